/*
 * Holds the managers that the workout settings row view holders read while binding, with one
 * mutable field and one getter/setter pair for each. The screen fills it through the setters. Each
 * row view holder gets it through its constructor and reads the managers as Kotlin properties, so
 * moduleHelper.premiumManager calls getPremiumManager. Every field is null until its setter runs,
 * so the screen must call the setters before it binds any row that reads that manager.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.formcoaching.FormCoachingManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.WorkoutSettingsHelper;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorManager;
import com.ua.zenvenix.premium.user.UserManager;

/**
 * The managers the workout settings rows use, handed in by the screen once it is injected.
 */
public class WorkoutSettingsModuleHelper {

    private ActivityTypeManagerHelper activityTypeManagerHelper;
    /**
     * The live tracking row uses this to record an upsell tap before it offers the upgrade to a
     * non-premium user.
     */
    private AnalyticsManager analyticsManager;
    /**
     * The list item row calls isAtlasV2Connected on this; without a connection, the form coaching
     * value shows a double dash.
     */
    private DeviceManagerWrapper deviceManagerWrapper;
    /**
     * Together with the user manager's current user, this tells the list item row whether the user
     * has the attributes that form coaching needs.
     */
    private FormCoachingManager formCoachingManager;
    private ImageCache imageCache;
    /**
     * Its isPremiumFeatureEnabled decides whether the coaching row opens the set-up screen or
     * offers the upgrade.
     */
    private PremiumManager premiumManager;
    private UserManager userManager;
    /**
     * Formats the coaching value and the delay start value that the list item row shows.
     */
    private WorkoutSettingsHelper workoutSettingsHelper;
    private HwSensorManager hwSensorManager;
    private HwSensorController hwSensorController;

    public ActivityTypeManagerHelper getActivityTypeManagerHelper() {
        return activityTypeManagerHelper;
    }

    public void setActivityTypeManagerHelper(ActivityTypeManagerHelper activityTypeManagerHelper) {
        this.activityTypeManagerHelper = activityTypeManagerHelper;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public void setAnalyticsManager(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    public DeviceManagerWrapper getDeviceManagerWrapper() {
        return deviceManagerWrapper;
    }

    public void setDeviceManagerWrapper(DeviceManagerWrapper deviceManagerWrapper) {
        this.deviceManagerWrapper = deviceManagerWrapper;
    }

    public FormCoachingManager getFormCoachingManager() {
        return formCoachingManager;
    }

    public void setFormCoachingManager(FormCoachingManager formCoachingManager) {
        this.formCoachingManager = formCoachingManager;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    public void setImageCache(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    public PremiumManager getPremiumManager() {
        return premiumManager;
    }

    public void setPremiumManager(PremiumManager premiumManager) {
        this.premiumManager = premiumManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    public WorkoutSettingsHelper getWorkoutSettingsHelper() {
        return workoutSettingsHelper;
    }

    public void setWorkoutSettingsHelper(WorkoutSettingsHelper workoutSettingsHelper) {
        this.workoutSettingsHelper = workoutSettingsHelper;
    }

    public HwSensorManager getHwSensorManager() {
        return hwSensorManager;
    }

    public void setHwSensorManager(HwSensorManager hwSensorManager) {
        this.hwSensorManager = hwSensorManager;
    }

    public HwSensorController getHwSensorController() {
        return hwSensorController;
    }

    public void setHwSensorController(HwSensorController hwSensorController) {
        this.hwSensorController = hwSensorController;
    }
}
