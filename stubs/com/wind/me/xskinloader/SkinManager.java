// Stand-in for the XSkinLoader skin engine (com.wind.me.xskinloader.SkinManager), not served here.
// The engine is not rebuilt: it records the skin package that was loaded (SharedPreferences
// "xskinloader") so the choice survives a restart; views keep the built-in look.
package com.wind.me.xskinloader;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();

    public static SkinManager get() {
        return INSTANCE;
    }

    public void loadSkin(String skinApkPath) {
        Utils.getApp().getSharedPreferences("xskinloader", Context.MODE_PRIVATE).edit()
                .putString("skin_path", skinApkPath).apply();
    }

    public void restoreToDefaultSkin() {
        loadSkin("");
    }

    /** The recorded skin package path, "" for the built-in skin. */
    public String getCurrentSkinPath() {
        return Utils.getApp().getSharedPreferences("xskinloader", Context.MODE_PRIVATE).getString("skin_path", "");
    }
}
