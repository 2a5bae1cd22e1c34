// Stand-in for okhttputils (com.zhy.http.okhttp.request.RequestCall), not served by a registry this
// build uses: runs the request on OkHttp and hands the answer to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike okhttputils, a null callback is not replaced by a default one, and no onBefore or onAfter
 * call is made.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(Callback<T> callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.runOnMain(() -> callback.onError(c, e, 0));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        IOException e = new IOException("HTTP " + r.code());
                        utils.runOnMain(() -> callback.onError(c, e, 0));
                        return;
                    }
                    T result = callback.parseNetworkResponse(r, 0);
                    utils.runOnMain(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    utils.runOnMain(() -> callback.onError(c, e, 0));
                }
            }
        });
    }
}
