// Stand-in for the uni-MP SDK v1 (io.dcloud.feature.sdk.DCUniMPSDK), not served by any registry.
// The mini-program runtime is not rebuilt: startApp opens a plain screen for the app id that asks
// the host for its info ("getInfoFromCenter") and shows the answer; its close button sends
// "backHost", and closeCurrentApp closes it.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the uni-MP SDK, no mini program runs here, so "getInfoFromCenter" and "backHost" are the
 * only events ever passed to the host callback, each with null data.
 */
public class DCUniMPSDK {

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback);
    }

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    IOnUniMPEventCallBack callBack;
    Activity current;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void startApp(Context context, String appId) throws Exception {
        Intent intent = new Intent(context, UniMPActivity.class).putExtra("appId", appId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.callBack = callBack;
    }

    public void closeCurrentApp() {
        if (current != null) {
            current.finish();
            current = null;
        }
    }

    public static class UniMPActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            INSTANCE.current = this;
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            TextView title = new TextView(this);
            title.setText("小程序 " + getIntent().getStringExtra("appId"));
            TextView info = new TextView(this);
            Button close = new Button(this);
            close.setText("返回");
            close.setOnClickListener(v -> {
                if (INSTANCE.callBack != null) {
                    INSTANCE.callBack.onUniMPEventReceive("backHost", null, data -> { });
                } else {
                    finish();
                }
            });
            layout.addView(title);
            layout.addView(info);
            layout.addView(close);
            setContentView(layout);
            if (INSTANCE.callBack != null) {
                INSTANCE.callBack.onUniMPEventReceive("getInfoFromCenter", null,
                        data -> runOnUiThread(() -> info.setText(String.valueOf(data))));
            }
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (INSTANCE.current == this) {
                INSTANCE.current = null;
            }
        }
    }
}
