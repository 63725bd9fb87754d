/*
 * Runs Retrofit calls synchronously and turns failures into UacfApiException. An IOException from
 * execute is wrapped, and a response with status 400 or above becomes an exception carrying the
 * message, the code and the error body text. execute returns the decoded body, while
 * executeForRedirectOnly returns the Location and request-id headers instead. Non-successful codes
 * below 400, such as a 3xx when redirects are off, pass through without an exception.
 */
package com.fennora.identity.internal.api;

import com.fennora.core.util.Tuple2;
import com.fennora.identity.internal.constants.HttpHeaders;
import com.fennora.identity.sdk.model.UacfApiException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public final class UacfRetrofitHelper {
    public static <T> T execute(Call<T> call) throws UacfApiException {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new UacfApiException(e);
        }

        if (!response.isSuccessful()) {
            // A non-2xx code below 400 is not treated as an error, so execute returns body(),
            // which Retrofit leaves null for such responses.
            if (response.code() >= 400) {
                String errorBody = null;
                try {
                    // If reading the error body fails, errorBody stays null and the exception is
                    // still thrown with the status and message.
                    errorBody = response.errorBody().string();
                } catch (IOException e) {
                    // ignore
                }
                throw new UacfApiException(response.message(), response.code(), errorBody);
            }
        }

        return response.body();
    }

    /**
     * For calls built with redirects off: returns the Location header of the response (null when
     * it has none) and its request id.
     */
    public static <T> Tuple2<String, String> executeForRedirectOnly(Call<T> call) throws UacfApiException {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new UacfApiException(e);
        }

        if (!response.isSuccessful()) {
            if (response.code() >= 400) {
                String errorBody = null;
                try {
                    errorBody = response.errorBody().string();
                } catch (IOException e) {
                    // ignore
                }
                throw new UacfApiException(response.message(), response.code(), errorBody);
            }
        }

        // Headers.get returns null for an absent header, so either element can be null. For
        // example, a 302 with a Location header yields that URL and the request id.
        return Tuple2.create(response.headers().get(HttpHeaders.LOCATION), response.headers().get(HttpHeaders.UACF_REQUEST_ID));
    }
}
