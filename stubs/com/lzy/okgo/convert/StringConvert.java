// Stand-in for OkGo 3 (not served): the response body as a String.
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(Response response) throws Exception {
        return response.body().string();
    }
}
