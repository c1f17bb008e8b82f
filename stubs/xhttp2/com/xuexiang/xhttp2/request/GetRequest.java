/*
 * Stand-in for XHttp2's GetRequest: a GET whose params go into the query string.
 */
package com.xuexiang.xhttp2.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder method(Request.Builder builder, HttpUrl.Builder url) {
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() != null) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return builder.url(url.build()).get();
    }
}
