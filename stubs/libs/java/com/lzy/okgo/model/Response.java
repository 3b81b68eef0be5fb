// Stands in for OkGo's com.lzy.okgo.model.Response: the converted body of an answer.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
