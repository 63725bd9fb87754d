package com.velvadex.android.common.log;

import com.velvadex.android.common.MmfLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes each web call of the app's shared OkHttpClient to the app's log: the request, then the
 * answer's code and how long it took, or the failure.
 */
public class MmfLoggerHttpInterceptor implements Interceptor {

    @Inject
    public MmfLoggerHttpInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        MmfLogger.debug(MmfLoggerHttpInterceptor.class, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            MmfLogger.debug(MmfLoggerHttpInterceptor.class, "<-- failed " + request.method() + " " + request.url(), e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        MmfLogger.debug(MmfLoggerHttpInterceptor.class, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
