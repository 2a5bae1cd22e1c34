// Stand-in for the maker's express ad SDK (com.snmi.lib.ad), not served by any registry: ads show nothing.
package com.snmi.lib.ad;

public class InteractionExpressUtils {

    public static void onDestroy() {
    }
}
