package com.example.a14409.countdownday.utils;

/**
 * SPStaticUtils keys of the sign-in dialogs.
 */
public class ServiceUtils {
    /** Days signed in a row (SignDialog reads the same key by its literal "sign_day_count"). */
    public static final String SP_KEY_SIGN_DAY_COUNT = "sign_day_count";
    /** Set once the seventh day's reward was taken. */
    public static final String SP_KEY_SIGN_SUCCESS = "sign_success";
}
