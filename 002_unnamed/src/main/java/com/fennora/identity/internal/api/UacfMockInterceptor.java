package com.fennora.identity.internal.api;

import com.fennora.identity.internal.module.Statics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands each request to the process-wide request interceptor, which answers it when a response was
 * set up for it and lets it through otherwise.
 */
public class UacfMockInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return Statics.GlobalRequestInterceptor.intercept(chain);
    }
}
