package com.ua.zenvenix.activitytype;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ua.zenvenix.EntityListRef;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import unnamed.ActivityTypeException;
import unnamed.CachePolicy;
import unnamed.CacheResult;
import unnamed.EntityListFetcher;
import unnamed.ListFetchException;
import unnamed.SdkInitializer;

/**
 * Fetches an entity list with a conditional GET and returns a CacheResult, either marked not
 * modified or built from the parsed body.
 */
class ConditionalFetchTask implements Callable {
    final EntityListFetcher fetcher;
    final EntityListRef ref;
    final String etag;
    final String lastModified;

    public ConditionalFetchTask(EntityListFetcher fetcher, EntityListRef ref, String etag, String lastModified) {
        this.fetcher = fetcher;
        this.ref = ref;
        this.etag = etag;
        this.lastModified = lastModified;
    }

    @Override
    public final Object call() throws IOException, ListFetchException, ActivityTypeException  {
        URL url = fetcher.buildUrl(ref);

        // NETWORK_ONLY keeps a stored response from answering, so a 304 can only come from the
        // server.
        Request.Builder request = fetcher.newRequestBuilder(url, fetcher.getConfig(), CachePolicy.NETWORK_ONLY);

        // Each validator is sent only when known; with neither, the request is a plain GET.
        if (etag != null) {
            request.header("If-None-Match", etag);
        }

        if (lastModified != null) {
            request.header("If-Modified-Since", lastModified);
        }

        request.get();

        Response response = FirebasePerfOkHttpClient.execute(EntityListFetcher.getHttpClient(fetcher).newCall(request.build()));

        try {
            Long maxAge = CacheResult.parseMaxAge(response.header("Cache-Control"));

            // Age stays 0 when the header is missing, blank, not a number or not positive.
            long age = 0;
            String ageHeader = response.header("Age");
            if (ageHeader != null) {
                try {
                    long ageSeconds = Long.parseLong(ageHeader.trim());
                    if (ageSeconds > 0) {
                        // Age header is in seconds
                        age = 1000L * ageSeconds;
                    }
                } catch (NumberFormatException ignore) {
                }
            }

            // A 304 has no body to parse, so it is checked before the 200 check, which would
            // reject it.
            if(response.code() == 304) {
                return CacheResult.notModified(response.header("ETag"), response.header("Last-Modified"), maxAge, age);
             }

            SdkInitializer.checkResponseCode(response, 200);

            return CacheResult.fromResponse(EntityListFetcher.getParser(fetcher).parse(response.body().byteStream()), response.header("ETag"), response.header("Last-Modified"), maxAge, age);
        } finally {
            // Runs on every path, including parse or status failures, so the response is always
            // released.
            Util.closeQuietly(response);
        }
    }
}
