package com.fennora.core.mock.interceptor.simple;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The process-wide hook for answering requests locally; nothing in the program sets up answers, so
 * every request goes on to the network.
 */
public class SimpleRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
