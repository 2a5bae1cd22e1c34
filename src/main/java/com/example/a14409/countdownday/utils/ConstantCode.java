package com.example.a14409.countdownday.utils;

/**
 * Result code and extra keys of the image and text-colour pickers.
 */
public class ConstantCode {
    /** Result code of a picker that chose an image and/or a text colour (not RESULT_OK). */
    public static final int IMAGE_RESULE_CODE = 2001;
    /** Extra: the chosen image, an asset URL or a file path. */
    public static final String IMAGE_RESULE_STRING = "image_resule_string";
    /** Extra: the chosen text colour, a decimal ARGB int. */
    public static final String TEXT_COLOR_RESULE_STRING = "text_color_resule_string";
}
