// Stand-in for the maker's express ad SDK (com.snmi.lib.ad), not served by any registry: ads show nothing.
package com.snmi.lib.ad;

import android.app.Activity;

public class NewInteractionExpressUtils {

    public static void showExpressAdByDay(Activity activity, boolean force) {
    }
}
