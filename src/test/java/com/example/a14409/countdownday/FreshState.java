package com.example.a14409.countdownday;

import com.blankj.utilcode.util.SPStaticUtils;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * State that outlives a Robolectric test: blankj keeps the SPStaticUtils file open, and ButterKnife
 * closes its click debounce until a posted runnable reopens it, which Robolectric drops at a test's
 * end.
 */
public final class FreshState {

    public static void reset() {
        SPStaticUtils.clear();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
