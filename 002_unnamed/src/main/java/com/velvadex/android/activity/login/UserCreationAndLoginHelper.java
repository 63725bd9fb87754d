/*
 * Builds analytics dimension maps for login and registration results. For a reconciled user, it
 * records registration success and then opens the account-completion fragment with that user and
 * the collected UserModel. Dependencies arrive by field injection through the empty injected
 * constructor, so the fields stay null until injection runs.
 */
package com.velvadex.android.activity.login;

import android.content.Context;
import android.os.Bundle;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.login.view.CompleteAccountFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.core.di.scope.ForFragment;
import com.ua.zenvenix.user.User;

import java.util.HashMap;

import javax.inject.Inject;

public class UserCreationAndLoginHelper {
    /**
     * Must be the hosting HostActivity, because handleReconciliationUser casts it and throws
     * ClassCastException otherwise.
     */
    @ForFragment
    @Inject
    Context appContext;
    @Inject
    AnalyticsManager analytics;
    @Inject
    AppConfig appConfig;

    @Inject
    public UserCreationAndLoginHelper() {
    }

    /**
     * Each call returns a new map; for example, false gives label "failed", the brand name and
     * platform "Android".
     */
    protected HashMap<String, Object> buildTrackLoginDimensions(boolean isSuccess) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("label", isSuccess ? "success" : "failed");
        data.put("registration_site", appConfig.getBrandName());
        data.put("registration_platform", "Android");
        return data;
    }

    /**
     * Produces the same entries as the login builder.
     */
    protected HashMap<String, Object> buildTrackRegistrationDimensions(boolean isSuccess) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("label", isSuccess ? "success" : "failed");
        data.put("registration_site", appConfig.getBrandName());
        data.put("registration_platform", "Android");
        return data;
    }

    public void handleReconciliationUser(User finalUser, UserModel model) {
        analytics.trackRegistrationSuccess(buildTrackRegistrationDimensions(true));
        HostActivity hostActivity = (HostActivity) appContext;
        Bundle createArgs = CompleteAccountFragment.createArgs(model, finalUser);
        hostActivity.show(CompleteAccountFragment.class, createArgs);
    }
}
