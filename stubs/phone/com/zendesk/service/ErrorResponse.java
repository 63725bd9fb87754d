/*
 * Stand-in for the Zendesk SDK's error (com.zendesk.service.ErrorResponse), which no registry here serves: what a help
 * centre provider of the stand-in (zendesk.support) refuses, with its reason; no HTTP call is made, so it is no HTTP error.
 */
package com.zendesk.service;

public class ErrorResponse {
    private final String reason;
    private final String url;

    public ErrorResponse(String reason, String url) {
        this.reason = reason;
        this.url = url;
    }

    public boolean isHttpError() {
        return false;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return -1;
    }

    public String getReason() {
        return reason;
    }

    public String getResponseBody() {
        return "";
    }
}
