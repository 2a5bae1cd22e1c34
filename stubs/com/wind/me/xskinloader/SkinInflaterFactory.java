// Stand-in for the XSkinLoader inflater hook (com.wind.me.xskinloader.SkinInflaterFactory), not
// served here: the skin engine is not rebuilt, so the activity keeps the platform's inflater.
package com.wind.me.xskinloader;

import android.app.Activity;

public class SkinInflaterFactory {

    public static void setFactory(Activity activity) {
    }
}
