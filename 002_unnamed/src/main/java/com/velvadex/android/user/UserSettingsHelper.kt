/*
 * Clears and records per-user state when the signed-in user changes, spreading each step across
 * the injected managers, stores and data sources. onLogout tears down sensors, messaging, signup,
 * consent, workout, device, gear, route, training plan, caches and cookies in a fixed sequence.
 * onStartup and onLogin share one private SharedPreferences file holding the last user ID and
 * login time. onLogin compares the stored ID against the current user to decide whether remembered
 * BLE gear must be forgotten. onStartup and onLogin must run off the main thread, because both
 * assert a background thread first.
 */
package com.velvadex.android.user

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.common.MfpApiManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.common.UserLogoutPreferencesManager
import com.velvadex.android.common.Utils
import com.velvadex.android.common.util.MmfDateTime
import com.velvadex.android.dal.routes.UserRoutePreferenceManager
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.WorkoutManager
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.gymworkouts.GymWorkoutManager
import com.velvadex.android.messaging.CloudMessagingManager
import com.velvadex.android.messaging.onesignal.OneSignalManager
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.record.prefs.CoachingInsightStorage
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.registration.UserCreationModelManager
import com.velvadex.android.sensor.HwSensorManager
import com.velvadex.android.trainingplan.TrainingPlanSettings
import com.ua.zenvenix.user.UserManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import io.uacf.core.auth.UacfAuthProvider
import unnamed.RecentlyDeletedDao
import com.ua.zenvenix.premium.user.UserManager
import unnamed.WorkoutInfoDao
import unnamed.ActivityTypeException

/**
 * Various methods used around the app when operations happen around the user profile
 * (user switch, user login/logout, etc)
 */
class UserSettingsHelper @Inject constructor() {

    /**
     * All fields are field-injected after construction, so they may only be used once injection
     * has run.
     */
    @Inject
    lateinit var authManager: AuthenticationManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var workoutDataSource: WorkoutDataSource

    @Inject
    lateinit var workoutInfoDao: WorkoutInfoDao

    @Inject
    lateinit var recentlyDeletedDao : RecentlyDeletedDao

    @Inject
    lateinit var gymWorkoutManager: GymWorkoutManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var authProvider: UacfAuthProvider

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var userCreationModelManager: UserCreationModelManager

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    @Inject
    lateinit var userRoutePreferenceManager: UserRoutePreferenceManager

    @Inject
    lateinit var workoutManager: WorkoutManager

    @Inject
    lateinit var dataPrivacyConsentsManager: DataPrivacyConsentsManager

    @Inject
    lateinit var gearSettingsDatasource: GearSettingsDatasource

    @Inject
    lateinit var selectedGearManager: SelectedGearManager

    @Inject
    lateinit var gcmManager: CloudMessagingManager

    @Inject
    lateinit var mfpApiManager: MfpApiManager

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var atlasShoeManager: AtlasShoeManagerImpl

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var mmfDateTime: MmfDateTime

    @Inject
    lateinit var atlasFirmwareUpdateManager: AtlasFirmwareUpdateManager

    @Inject
    lateinit var systemFeatures: SystemFeatures

    @Inject
    lateinit var hwSensorManager: HwSensorManager

    @Inject
    lateinit var userLogoutPreferencesManager: UserLogoutPreferencesManager

    @Inject
    lateinit var oneSignalManager: OneSignalManager

    @Inject
    lateinit var coachingInsightStorage: CoachingInsightStorage

    /**
     * Application context, used for the preferences file and TrainingPlanSettings.
     */
    @Inject
    @ApplicationContext
    lateinit var context: Context

    companion object {
        /**
         * Preference key holding the ID of the user last seen by onStartup or onLogin.
         */
        private const val CURRENT_USER_ID_KEY = "currentUserId"
        /**
         * Name of the preferences file, which is the same string as the user ID key.
         */
        private const val CURRENT_USER_PREFS = "currentUserId"

        /**
         * Key for the login time written in onLogin from mmfDateTime.systemTime.
         */
        private const val USER_LOGIN_DATE_KEY = "userLoginDate"
    }

    /**
     * Clears the user-specific state on logout.
     */
    fun onLogout() {
        // The sensor is disconnected only if one is connected.
        if (hwSensorManager.isSensorConnected()) {
            hwSensorManager.disconnectSensor()
        }

        // Only ActivityTypeException is caught and logged, letting logout continue; any other
        // exception thrown here ends onLogout before the remaining steps.
        try {
            gcmManager.disconnectFromFirebaseCloudMessaging();
        } catch (e: ActivityTypeException) {
            MmfLogger.error(UserSettingsHelper::class.java, "Could not unregister app/device for GCM Notifications", e);
        }


        oneSignalManager.logout()

        // Reset the current Premium nag impression count
        premiumManager.resetNagImpressionCount()

        MmfLogger.info(UserSettingsHelper::class.java, "User has logged out via the settings screen")
        authManager.onLogout()

        //Reset all transient signup information.
        userCreationModelManager.resetTransientSignupState()

        //Clear cached consent status
        dataPrivacyConsentsManager.clearCachedConsentStatus()

        // Reset profile prompt setting
        recordSettingsStorage.setSkipProfilePrompt(false)

        val recentlyDeletedWorkoutList = recentlyDeletedDao.getAllRecentDeletedWorkouts()
        for (delete in recentlyDeletedWorkoutList) {
            // If no workout info remains for the local ID, the fitness session deletion is
            // skipped, but the time series is still deleted.
            val workoutInfo = workoutInfoDao.getWorkoutInfoByLocalId(delete.workoutInfoLocalId)
            if(workoutInfo != null){
                // Null contexts become an empty list.
                gymWorkoutManager.deleteFitnessSession(workoutInfo.contexts.orEmpty())
            }
            workoutDataSource.deleteTimeSeries(delete.workoutInfoLocalId)
        }

        workoutDataSource.deleteAllWorkoutInfoNotPendingWorkout()
        recentlyDeletedDao.deleteAllRecentlyDeletedWorkout()

        // Now disconnect devices
        deviceManagerWrapper.clearConnections()

        // Clear sensors
        selectedGearManager.clearConnectedGear()

        userRoutePreferenceManager.clearUserRoute()

        // Reset the selected record activity type
        activityTypeManagerHelper.setSelectedRecordActivityType(0)

        // Reset the training plan settings
        val trainingPlanSettings = TrainingPlanSettings.getInstance(context)
        // Clears the active-plan flag, the recurring plan count and the fetched flag back to their
        // defaults.
        trainingPlanSettings.setHasActiveDynamicPlan(false)
        trainingPlanSettings.setRecurringPlanCount(0)
        trainingPlanSettings.setFetchedActivePlans(false)

        workoutManager.deleteAllLocalWorkoutInfo()

        gearSettingsDatasource.resetAll()
        mfpApiManager.disconnect()
        // Runs after the connections are cleared, yet still walks the remembered Atlas devices.
        clearCaches()
        activityTypeManagerHelper.clearActivityTypeCache()

        // Clear all height/weight preferences
        userLogoutPreferencesManager.heightWeightDialogPreferences.clear()

        // same with any cached UAIDs
        analyticsManager.clearUaIds()

        // and any coaching insight preferences
        coachingInsightStorage.clear()

        //Clear cookies
        val cookieManager = CookieManager.getInstance()
        // A null callback means the caller is not told when the removal finishes.
        cookieManager.removeAllCookies(null)
    }

    /**
     * Drops only the cached life stats of each remembered Atlas device; the devices stay
     * remembered.
     */
    private fun clearCaches() {
        val rememberedAtlasDevices = deviceManagerWrapper.rememberedAtlasDevices
        for (atlasDevice in rememberedAtlasDevices) {
            atlasDevice.deviceWrapperCache.clearCachedLifeStats()
        }
    }

    /**
     * Looked up again on each access, always the same private file, so every reader and writer in
     * this class shares one store.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(CURRENT_USER_PREFS, Context.MODE_PRIVATE)

    /**
     * Saves the current user's ID so a later onLogin has something to compare against; apply
     * writes asynchronously. The cast throws if userManager is not a UserManagerImpl.
     */
    fun onStartup() {
        Utils.assertBackgroundThread()
        preferences.edit().putString(CURRENT_USER_ID_KEY, (userManager as UserManagerImpl).currentUser.id).apply()
    }

    /**
     * Compares the stored ID with the current user's ID to decide whether the gear must be
     * cleared, then stores the new ID and the login time.
     */
    fun onLogin() {
        // Compare the new user ID to the stored one to see if we need to clear gear or not
        Utils.assertBackgroundThread()
        // Null when neither onStartup nor onLogin has saved an ID yet.
        val oldUId = preferences.getString(CURRENT_USER_ID_KEY, null)
        val newUId = (userManager as UserManagerImpl).currentUser.id

        // */now* we can compare the old userId to the new userId and clear gear as needed
        if (newUId != oldUId && systemFeatures.hasBleSupport()) {
            deviceManagerWrapper.forgetAllRememberedDevices()
            selectedGearManager.clearSelectedGear()
            atlasShoeManager.clearAtlasShoes()
        }

        // Save the current user ID and the login time
        preferences.edit()
                .putString(CURRENT_USER_ID_KEY, newUId)
                .putLong(USER_LOGIN_DATE_KEY, mmfDateTime.systemTime)
                .apply()
        // Runs after the new user ID and login time are saved.
        atlasFirmwareUpdateManager.setupAtlasUpgradePaths()
    }

    /**
     * Gets the epoch time at which the user logged in
     */
    fun getUserLoginDate ():Long {
        // Returns 0 when no login time has been stored.
        return preferences.getLong(USER_LOGIN_DATE_KEY, 0)
    }

    /**
     * Set the time at which the user last logged in.
     */
    fun setUserLoginDate (loginDate: Long) {
        // Overwrites the value onLogin stored; apply writes asynchronously.
        preferences.edit().putLong(USER_LOGIN_DATE_KEY, loginDate).apply()
    }

}
