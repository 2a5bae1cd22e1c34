package com.example.a14409.countdownday.utils;

/**
 * Copies text to the system clipboard (InviteActivity copies the invite code with it).
 */
public class ClipboardUtils {

    /** A null text, e.g. an invite code not loaded yet, copies "". */
    public static void copyText(String text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text == null ? "" : text);
    }
}
