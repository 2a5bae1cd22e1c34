package com.example.a14409.countdownday;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.countdownday.utils.NetUtils;
import com.snmi.login.ui.utils.LocalAccount;
import com.zhy.http.okhttp.builder.GetBuilder;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer;

/**
 * Starts the app in its host: the backend stand-in on 127.0.0.1 (a free port, or -Dbackend.port=N)
 * with NetUtils and okhttputils pointed at it, the Application (with a stored login of the sign-in
 * stand-in for -Dlogin=PHONE), then the manifest's launcher activity (or the activity named by
 * -Dactivity=...), and prints the texts the screen shows, top to bottom.
 * Run: mvn test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=CLASS] [-Dlogin=PHONE]
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:" + backend.getPort() + "/");
        System.setProperty(GetBuilder.SERVER_PROPERTY, System.getProperty(NetUtils.SERVER_PROPERTY));
        android.content.Context app = RuntimeEnvironment.getApplication();
        if (System.getProperty("login") != null) {
            LocalAccount.login(app, System.getProperty("login"), "");
        }
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + cls.getName());
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        texts.sort(Comparator.comparingInt((TextView v) -> top(v)).thenComparingInt(AppHost::left));
        for (TextView v : texts) {
            System.out.println(v.getText());
        }
    }

    private static void collect(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static int top(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy[1];
    }

    private static int left(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy[0];
    }
}
