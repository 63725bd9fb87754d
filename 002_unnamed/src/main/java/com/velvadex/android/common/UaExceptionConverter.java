/*
 * Classifies an API error by its status code. A zero code with a cause goes through fromThrowable,
 * the five listed client codes map to their own error codes, and other 4xx and 5xx codes map to
 * general client or server errors. Anything else falls back to a message check and then UNKNOWN.
 */
package com.velvadex.android.common;

import java.net.HttpURLConnection;

import com.fennora.identity.sdk.model.UacfApiException;

import unnamed.ActivityTypeException;
import unnamed.HttpResponseException;

/**
 * Maps the identity service's UacfApiException to an ActivityTypeException; the result is never null.
 */
public abstract class UaExceptionConverter {

    public static ActivityTypeException convert(UacfApiException e) {
        ActivityTypeException aue = null;

        int code = e.getStatusCode();
        // A status code of zero with a cause means the request failed without a response;
        // the cause then tells what went wrong.
        if(code == 0 && e.getCause() != null) {
            aue = ActivityTypeException.fromThrowable(e);
        } else {
            // A zero code without a cause also reaches this switch and ends in the default branch.
            switch(code) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    aue = new HttpResponseException(ActivityTypeException.ErrorCode.BAD_REQUEST);
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    aue = new HttpResponseException(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED);
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    aue = new HttpResponseException(ActivityTypeException.ErrorCode.FORBIDDEN);
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    aue = new HttpResponseException(ActivityTypeException.ErrorCode.NOT_FOUND);
                    break;
                case HttpURLConnection.HTTP_CONFLICT:
                    aue = new HttpResponseException(ActivityTypeException.ErrorCode.CONFLICT);
                    break;
                default:
                    // Catches 4xx codes not listed above, so 422, for example, gives CLIENT_ERROR;
                    // 400, 401, 403, 404 and 409 never reach this branch.
                    if (code >= HttpURLConnection.HTTP_BAD_REQUEST && code <= 499) {
                        aue = new HttpResponseException(ActivityTypeException.ErrorCode.CLIENT_ERROR);
                    } else if (code >= HttpURLConnection.HTTP_INTERNAL_ERROR && code <= 599) {
                        // Any code from 500 to 599, such as 503, becomes SERVER_ERROR.
                        aue = new HttpResponseException(ActivityTypeException.ErrorCode.SERVER_ERROR);
                    } else if("access_denied".equalsIgnoreCase(e.getMessage())) {
                        // Only codes outside 400 to 599, such as 0 without a cause or 302, reach
                        // this check, which compares the message to access_denied ignoring case.
                        aue = new HttpResponseException(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED);
                    } else {
                        // Keeps the response body, with the original exception as the cause.
                        aue = new ActivityTypeException(ActivityTypeException.ErrorCode.UNKNOWN, e.getBody(), e);
                    }
                    break;
            }
        }

        return aue;
    }
}
