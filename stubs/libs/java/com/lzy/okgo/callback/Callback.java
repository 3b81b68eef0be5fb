// Stands in for OkGo's com.lzy.okgo.callback.Callback: converts an OkHttp answer and receives the result.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Exception;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
