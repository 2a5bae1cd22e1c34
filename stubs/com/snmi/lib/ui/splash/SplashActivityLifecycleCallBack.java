// Stand-in for the maker's splash-ad lifecycle hook (com.snmi.lib.ui.splash), not served by any
// registry: it keeps the flags the app sets; no splash ad is ever shown.
package com.snmi.lib.ui.splash;

public class SplashActivityLifecycleCallBack {
    /** Whether a splash ad may show when the app comes back to the front. */
    public static boolean showAd = true;
    /** Set by apuseLoop: the splash ad loop is paused. */
    public static boolean paused;

    public static void apuseLoop() {
        paused = true;
    }
}
