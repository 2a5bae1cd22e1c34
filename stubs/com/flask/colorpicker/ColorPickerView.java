// Stand-in for QuadFlask colorpicker (com.flask.colorpicker), not served by a registry this build
// uses: only the wheel type the app names.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
