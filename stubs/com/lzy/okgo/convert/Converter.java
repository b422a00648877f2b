// Stand-in for OkGo 3 (not served): turns an OkHttp response into the request's result.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertResponse(Response response) throws Exception;
}
