// Stands in for OkGo's com.lzy.okgo.request.base.Request: params, headers, and an OkHttp call whose
// result is delivered on the Android main thread (onError on IO failure or a non-2xx status).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder newBuilder();

    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            request = newBuilder().headers(headers.build()).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> callback.onError(new Response<>(null)));
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                // Any status outside 200 to 299 goes to onError in this stub, while OkGo sends
                // only 404 and 5xx there and converts the rest.
                boolean ok = response.isSuccessful();
                try {
                    body = callback.convertResponse(response);
                } catch (Exception e) {
                    ok = false;
                } finally {
                    response.close();
                }
                Response<T> result = new Response<>(body);
                boolean success = ok;
                main.post(() -> {
                    if (success) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                });
            }
        });
    }
}
