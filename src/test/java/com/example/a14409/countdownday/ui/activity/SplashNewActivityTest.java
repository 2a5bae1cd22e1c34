/*
 * Checks that the splash activity stays open after its immediate startup work runs on the main
 * looper, and finishes once the looper clock is advanced by SplashNewActivity.SHOW_MILLIS.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashNewActivityTest {

    @Test
    public void theSplashShowsThenFinishes() {
        SplashNewActivity activity = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        // Runs only the pending tasks, without moving the clock, so the screen must not close
        // before its delay.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(SplashNewActivity.SHOW_MILLIS, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }
}
