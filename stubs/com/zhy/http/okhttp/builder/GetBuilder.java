// Stand-in for okhttputils (com.zhy.http.okhttp.builder.GetBuilder), not served by a registry this
// build uses: collects the URL and query parameters of a GET request. A request for a host other than
// this machine goes to this machine instead: to the base URL in the system property
// "okhttputils.server" (default http://127.0.0.1:8765/), keeping its path and query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {
    public static final String SERVER_PROPERTY = "okhttputils.server";
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        String host = HttpUrl.get(url).host();
        if (!host.equals("127.0.0.1") && !host.equals("localhost")) {
            HttpUrl local = HttpUrl.get(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8765/"));
            httpUrl.scheme(local.scheme()).host(local.host()).port(local.port());
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(new Request.Builder().url(httpUrl.build()).get().build());
    }
}
