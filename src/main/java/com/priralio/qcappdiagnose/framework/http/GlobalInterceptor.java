/*
 * Passes every request down the OkHttp chain unchanged and returns its response, so installing it
 * alters nothing.
 */
package com.priralio.qcappdiagnose.framework.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * 全局的拦截器
 */
public class GlobalInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        return chain.proceed(request);
    }

}
