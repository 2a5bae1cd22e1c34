// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), not served by any registry:
// events are written to the log and sent nowhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String event) {
        Log.d("MobclickAgent", event);
    }

    public static void onEvent(Context context, String event, String label) {
        Log.d("MobclickAgent", event + " " + label);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        Log.d("MobclickAgent", event + " " + map);
    }
}
