/*
 * Header names used by the API layer, including Location and the request-id header read by
 * redirect-only calls.
 */
package com.fennora.identity.internal.constants;

public final class HttpHeaders {
    public static final String ACCEPT = "Accept";
    public static final String AUTHORIZATION = "Authorization";
    public static final String LOCATION = "Location";
    public static final String UACF_REQUEST_ID = "UACF-Request-ID";
    public static final String USER_AGENT = "User-Agent";
}
