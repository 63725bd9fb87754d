/*
 * Gson-mapped reply to starting account verification, exposing the passcode and request ID it
 * carries through getters only.
 */
package com.fennora.identity.internal.model;

import com.google.gson.annotations.Expose;

public class IdmAccountVerificationInitResponse
{
    @Expose
    private String passcode;

    @Expose
    private String requestId;

    public String getPasscode()
    {
        return passcode;
    }

    public String getRequestId()
    {
        return requestId;
    }
}
