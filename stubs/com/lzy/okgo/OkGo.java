// Stand-in for OkGo 3 (not served): starts a GET or POST request, sent through OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>(url, false);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>(url, true);
    }
}
