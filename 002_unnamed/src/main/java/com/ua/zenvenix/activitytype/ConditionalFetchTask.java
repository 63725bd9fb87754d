/*
 * Runs one conditional HTTP GET for an entity list and turns the reply into a CachedResponseInfo.
 * call() asks the endpoint for the list URL and a network-only request builder, and adds each
 * validator header only when its stored value is present. It then executes the request on the
 * endpoint's OkHttp client and derives max age from Cache-Control and age from the Age header. A
 * 304 returns a not-modified result, and any other reply must pass the 200 check before its body
 * is parsed. The finally block closes the response on every path, including when the check or the
 * parsing throws.
 */
package com.ua.zenvenix.activitytype;

import com.ua.zenvenix.EntityListRef;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

import unnamed.ActivityTypeException;
import unnamed.CachePolicy;
import unnamed.ActivityTypeEndpoint;
import unnamed.CachedResponseInfo;
import unnamed.SdkInitializer;

/**
 * Fetches an entity list with a conditional GET and returns a CachedResponseInfo, either marked not
 * modified or built from the parsed body.
 */
class ConditionalFetchTask implements Callable<CachedResponseInfo> {
    final ActivityTypeEndpoint fetcher;
    final EntityListRef ref;
    /**
     * Validators saved from an earlier response; either may be null, and then its conditional
     * header is left out.
     */
    final String etag;
    final String lastModified;

    public ConditionalFetchTask(ActivityTypeEndpoint fetcher, EntityListRef ref, String etag, String lastModified) {
        this.fetcher = fetcher;
        this.ref = ref;
        this.etag = etag;
        this.lastModified = lastModified;
    }

    @Override
    public final CachedResponseInfo call() throws IOException, ActivityTypeException {
        URL url = fetcher.getListUrl(ref);

        Request.Builder request = fetcher.newRequestBuilder(url, CachePolicy.NETWORK_ONLY);

        if (etag != null) {
            request.header("If-None-Match", etag);
        }

        if (lastModified != null) {
            request.header("If-Modified-Since", lastModified);
        }

        request.get();

        // execute() performs the call synchronously on the calling thread and returns only once
        // the response headers have arrived.
        Response response = ActivityTypeEndpoint.getOkHttpClient(fetcher).newCall(request.build()).execute();

        try {
            Long maxAge = CachedResponseInfo.parseMaxAge(response.header("Cache-Control"));

            // Age stays 0 when the header is missing, is not a whole number, or is zero or
            // negative; for example "Age: 30" becomes 30 * 1000 = 30000 ms.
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

            // A 304 carries no body, so only the returned validators and the freshness values are
            // kept.
            if(response.code() == 304) {
                return CachedResponseInfo.ofNotModified(response.header("ETag"), response.header("Last-Modified"), maxAge, age);
             }

            SdkInitializer.checkResponseCode(response, 200);

            // The parser reads the body stream before the finally block closes the response.
            return CachedResponseInfo.ofFresh(ActivityTypeEndpoint.getListParser(fetcher).parse(response.body().byteStream()), response.header("ETag"), response.header("Last-Modified"), maxAge, age);
        } finally {
            response.close();
        }
    }
}
