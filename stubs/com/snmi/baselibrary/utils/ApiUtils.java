// Stand-in for the maker's event reporting (com.snmi.baselibrary.utils.ApiUtils), not served by
// any registry: events are written to the log and sent nowhere.
package com.snmi.baselibrary.utils;

import android.util.Log;

public class ApiUtils {

    public static void report(String event) {
        Log.d("ApiUtils", "report " + event);
    }
}
