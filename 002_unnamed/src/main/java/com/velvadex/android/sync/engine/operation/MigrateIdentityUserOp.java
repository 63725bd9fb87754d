package com.velvadex.android.sync.engine.operation;

import android.text.TextUtils;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.login.UserLoginProcess;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.rollout.RolloutManager;
import com.fennora.identity.sdk.UacfIdentitySdk;
import com.fennora.sync.engine.SyncContext;
import com.fennora.sync.engine.SyncOp;

import io.uacf.identity.sdk.UacfTokenIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * It will:
 * - track which identity sdk is in use to analytics
 * - force user login (via process manager) from old user to new user
 * - force user login (via process manager) from new user to old user
 */
public class MigrateIdentityUserOp implements SyncOp {

    @Inject
    UacfIdentitySdk identitySdk;
    @Inject
    UacfUserIdentitySdk userIdentitySdk;
    @Inject
    UacfTokenIdentitySdk tokenIdentitySdk;
    @Inject
    RolloutManager rolloutManager;
    @Inject
    Provider<UserLoginProcess> userLoginProcessProvider;
    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    public MigrateIdentityUserOp() {
    }

    @Override
    public SyncOp.Result sync(SyncContext scheduleContext,
                       SyncOp.Progress progress) {

        Map<String, Object> eventProperties = new HashMap<>();
        // The detection event is sent on every run, before the rollout check, so it is tracked
        // even when no migration happens.
        if(RolloutManager.shouldUseNewIdentitySdk()) {
            eventProperties.put("sdk_name", "2019");
        } else {
            eventProperties.put("sdk_name", "pre-2019");
        }
        analyticsManager.trackGenericEvent("identity_sdk_detected", eventProperties);

        // Migration runs only for the "Enabled" variant. Any other variant skips straight to a
        // completed result.
        if (rolloutManager.variantNameEquals("mmf-and-idmsdk-rewrite", "Enabled")) {

            // Token of the user signed in with the old SDK.
            String oldToken = identitySdk.getCachedUserToken();
            String newToken = null;
            // With neither branch taken, shouldProcess stays false and no login is started. toUacf
            // stays false unless the old-to-new branch sets it.
            boolean shouldProcess = false, toUacf = false;

            // Old to new: the old SDK holds a non-empty token but the new user SDK has no cached
            // user. The old token is reused for the new login.
            if(!TextUtils.isEmpty(oldToken) && userIdentitySdk.getCachedUser() == null){
                MmfLogger.info(MigrateIdentityUserOp.class, "MIGRATING SSO User to IDENTITY");
                toUacf = true;
                newToken = oldToken;
                shouldProcess = true;
            } else if(identitySdk.getCurrentUserAccount() == null && tokenIdentitySdk.getCachedUserToken() != null){
                MmfLogger.info(MigrateIdentityUserOp.class, "MIGRATING IDENTITY User to SSO");
                newToken = tokenIdentitySdk.getCachedUserToken();
                shouldProcess = true;
            }

            // Log in with the chosen token in the chosen direction.
            if (shouldProcess) {
                // The login process comes from the provider only here, so runs that migrate
                // nothing never obtain one.
                userLoginProcessProvider.get().process(newToken, toUacf);
            }
        }
        // The op reports completed whether or not a migration ran.
        return SyncOp.Result.completed();
    }
}
