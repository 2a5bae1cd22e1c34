// Stand-in for the maker's interstitial ad SDK (com.snmi.lib.ad), not served by any registry:
// ads show nothing.
package com.snmi.lib.ad;

import android.app.Activity;

public class InsertAdUtils {
    public static final int AD_TYPE_GDT = 1;
    private static final InsertAdUtils INSTANCE = new InsertAdUtils();

    public static InsertAdUtils getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, int adType, int count) {
    }
}
