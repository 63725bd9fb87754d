/*
 * An IOException that can also carry a status code and a response body. The constructors chain so
 * that each one sets only what it is given. When a constructor is not given them, statusCode stays
 * 0 and body stays null.
 */
package com.fennora.identity.sdk.model;

import java.io.IOException;

@SuppressWarnings("unused")
public class UacfApiException extends IOException {

    private int statusCode;
    private String body;

    public UacfApiException(String detailMessage) {
        super(detailMessage);
    }

    public UacfApiException(String detailMessage, int statusCode) {
        this(detailMessage);
        this.statusCode = statusCode;
    }

    /**
     * initCause can run only once per throwable, so the cause cannot be set again after this.
     */
    public UacfApiException(String detailMessage, Throwable throwable, int statusCode) {
        super(detailMessage);
        super.initCause(throwable);
        this.statusCode = statusCode;
    }

    /**
     * With no message given, getMessage returns null here, while the Throwable-only constructor
     * takes its message from the cause.
     */
    public UacfApiException(Throwable throwable, int statusCode) {
        super.initCause(throwable);
        this.statusCode = statusCode;
    }

    public UacfApiException(String detailMessage, String body) {
        this(detailMessage);
        this.body = body;
    }

    public UacfApiException(String detailMessage, int statusCode, String body) {
        this(detailMessage, body);
        this.statusCode = statusCode;
    }

    public UacfApiException(Throwable throwable) {
        super(throwable);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
