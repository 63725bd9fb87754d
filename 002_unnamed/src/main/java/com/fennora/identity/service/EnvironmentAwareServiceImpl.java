/*
 * Base for async services that use a single worker thread and need a Context, a device id, a user
 * agent and the current API environment. The environment is read from the shared static field on
 * every call, so later calls see a newly assigned environment without rebuilding the service.
 */
package com.fennora.identity.service;

import android.content.Context;

import com.fennora.core.asyncservice.SimpleAsyncServiceBase;
import com.fennora.identity.internal.api.UserAgentProvider;
import com.fennora.identity.internal.module.Statics;
import com.fennora.identity.sdk.model.UacfIdentityApiEnvironment;

public abstract class EnvironmentAwareServiceImpl extends SimpleAsyncServiceBase {

    protected final Context context;
    protected final UserAgentProvider userAgentProvider;

    /**
     * Not final, unlike the other fields, so subclasses may replace it.
     */
    protected String deviceId;

    //----------------------------------------------------------------------------------------------
    // ctor
    //----------------------------------------------------------------------------------------------

    public EnvironmentAwareServiceImpl(Context context, String deviceId,
                                       UserAgentProvider userAgentProvider) {
        // Keeps the application context rather than the caller's, so holding it does not keep an
        // Activity alive. A null context throws NullPointerException here.
        this.context = context.getApplicationContext();
        this.deviceId = deviceId;
        this.userAgentProvider = userAgentProvider;
    }

    //----------------------------------------------------------------------------------------------
    // SimpleAsyncServiceBase
    //----------------------------------------------------------------------------------------------

    @Override
    protected String getThreadName() {
        return "EnvironmentAwareServiceImpl";
    }

    @Override
    protected int getMaxThreads() {
        return 1;
    }

    //----------------------------------------------------------------------------------------------
    // Helper Methods
    //----------------------------------------------------------------------------------------------

    protected UacfIdentityApiEnvironment getCurrentApiEnvironment() {
        return Statics.CurrentApiEnvironment;
    }
}
