/*
 * Every request goes through post, which joins getBaseUrl and the path, turns the body into JSON
 * with Gson and queues the call. report and reportPushToken add the device fields from device()
 * and pass no callback. A callback hears success only when the HTTP status is 2xx and the reply is
 * a JSON object whose code is 200.
 */
package com.example.a14409.countdownday.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.countdownday.entity.UploadCountDownBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.snmi.baselibrary.utils.AppUtils;
import com.snmi.baselibrary.utils.CommonUtils;
import com.umeng.analytics.AnalyticsConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the backend: page reports, countdown uploads and the push token, as JSON posted with
 * OkHttp. The base URL is a setting: the system property "countdown.server", else the
 * SPStaticUtils key "server_url", else http://127.0.0.1:8765/. Requests run in the background and
 * the callback is called from OkHttp's thread.
 */
public class NetUtils {
    public static final int REPORT_TYPE_SHOW = 1;
    public static final int REPORT_TYPE_CLICK = 2;
    public static final String SERVER_PROPERTY = "countdown.server";
    public static final String SP_KEY_SERVER = "server_url";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8765/";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client and one Gson are shared by all calls.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public interface ResponseCallBack {
        void onSucces(Object body);

        void onError(String msg);
    }

    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        // An empty property counts as unset, the same as a missing one.
        if (TextUtils.isEmpty(url)) {
            url = SPStaticUtils.getString(SP_KEY_SERVER, DEFAULT_SERVER);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** Reports that a page was shown (REPORT_TYPE_SHOW) or clicked (REPORT_TYPE_CLICK). */
    public static void report(String name, int type) {
        Map<String, Object> body = device();
        body.put("name", name);
        body.put("type", type);
        // With no callback the result is ignored apart from the failure log.
        post("report", body, null);
    }

    public static void addCountDown(UploadCountDownBean bean, ResponseCallBack callBack) {
        post("countdown/add", bean, callBack);
    }

    public static void batchAddCountDown(List<UploadCountDownBean> beans, ResponseCallBack callBack) {
        post("countdown/batchAdd", beans, callBack);
    }

    /** Sends this device's push token ("push_token", empty while no push service stores one). */
    public static void reportPushToken() {
        Map<String, Object> body = device();
        body.put("token", SPStaticUtils.getString("push_token"));
        post("pushToken", body, null);
    }

    private static Map<String, Object> device() {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceid", CommonUtils.getAndroidID());
        body.put("channel", AnalyticsConfig.getChannel(Utils.getApp()));
        body.put("versionname", AppUtils.getVersionName(Utils.getApp()));
        return body;
    }

    private static void post(String path, Object body, ResponseCallBack callBack) {
        Request request;
        try {
            request = new Request.Builder().url(getBaseUrl() + path)
                    .post(RequestBody.create(JSON, gson.toJson(body))).build();
        } catch (IllegalArgumentException e) {
            if (callBack != null) {
                callBack.onError(e.getMessage());
            }
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("NetUtils", path + " failed: " + e);
                if (callBack != null) {
                    // String.valueOf turns a null exception message into "null".
                    callBack.onError(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                // The try-with-resources closes the response on every path, including the early
                // return.
                try (Response r = response) {
                    // The body is read before the status check so the text is still available
                    // after the response is closed.
                    text = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) {
                        if (callBack != null) {
                            // For example, a 404 reply gives "HTTP 404", whatever its body.
                            callBack.onError("HTTP " + r.code());
                        }
                        return;
                    }
                }
                if (callBack == null) {
                    return;
                }
                try {
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    // An HTTP 200 reply such as {"code":500,"msg":"busy"} still ends in
                    // onError("busy"); without a msg the whole text is passed.
                    if (json.has("code") && json.get("code").getAsInt() == 200) {
                        // The callback gets the raw response text, not the parsed object.
                        callBack.onSucces(text);
                    } else {
                        callBack.onError(json.has("msg") ? json.get("msg").getAsString() : text);
                    }
                } catch (RuntimeException e) {
                    callBack.onError("bad answer: " + text);
                }
            }
        });
    }
}
