package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;
import com.velvadex.android.registration.UserCreationModelManager;

import javax.inject.Inject;

import unnamed.UserManager2;

/**
 * Base of the app's formats: the resources they read their labels from and the user whose units
 * they show. Before sign-in completes the user being created stands for the signed-in one.
 */
public class BaseFormat {

    @Inject
    Context applicationContext;

    @Inject
    Resources res;

    @Inject
    UserManager2 userManager;

    @Inject
    UserCreationModelManager userCreationModelManager;

    public String getString(int resId, Object... formatArgs) {
        return res.getString(resId, formatArgs);
    }

    /**
     * Distances, paces and speeds are imperial only for an IMPERIAL user: HYBRID reads kilometres.
     */
    public boolean useImperialForDistance() {
        return getMeasurementSystem() == MeasurementSystem.IMPERIAL;
    }

    /**
     * Weights are imperial for IMPERIAL and HYBRID users.
     */
    public boolean useImperialForWeight() {
        MeasurementSystem system = getMeasurementSystem();
        return system == MeasurementSystem.IMPERIAL || system == MeasurementSystem.HYBRID;
    }

    private MeasurementSystem getMeasurementSystem() {
        User user = userManager == null ? null : userManager.getCurrentUser();
        if (user == null && userCreationModelManager != null) {
            user = userCreationModelManager.getUser();
        }
        return user instanceof UserImpl ? ((UserImpl) user).getDisplayMeasurementSystem() : null;
    }
}
