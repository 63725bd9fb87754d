package com.velvadex.android.analytics

import android.os.Bundle
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventFlusher
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.common.AnalyticsDebugCache
import com.velvadex.android.common.HashUtils
import androidx.collection.ArrayMap
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOptionsBuilder
import com.amplitude.android.Configuration
import com.amplitude.android.TrackingOptions
import com.amplitude.common.Logger
import com.amplitude.core.events.Identify
import com.amplitude.core.events.IdentifyEvent
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.identity.sdk.UacfUserIdentitySdk
import kotlinx.coroutines.SupervisorJob
import org.joda.time.DateTime
import org.joda.time.Days
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.worker.AmplitudeQueueFlushWorker
import com.ua.zenvenix.activitystory.ActivityStory
import java.math.BigInteger
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.LegacyEventApi
import unnamed.ThreadUtils
import com.ua.zenvenix.premium.user.UserManager

/**
 * The main class to interact with the analytics feature
 */
@Singleton
class AnalyticsManager @Inject constructor() {
    private var mmfUserId: String? = null
    private var emailAddress: String? = null
    private var ecommUserId: String? = null
    private var uacfUserId: String? = null
    private var mfpUserId: String? = null

    @Inject
    lateinit var analyticsDebugCache: AnalyticsDebugCache

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var context: BaseApplication

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var uacfSdkConfig: UacfSdkConfig

    @Inject
    lateinit var appsFlyerManager: AppsFlyerManager

    @Inject
    lateinit var uacfIdentitySdk: UacfUserIdentitySdk

    @Inject
    lateinit var uacfSessionTracker: UacfSessionTracker

    @Inject
    lateinit var pendingAmplitudeEventStore: PendingAmplitudeEventStore

    @Inject
    lateinit var pendingAmplitudeEventFlusher: PendingAmplitudeEventFlusher

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    lateinit var amplitude: Amplitude

    @Volatile
    private var amplitudeInitialized = false

    @Volatile
    private var comscoreInitialized = false

    // Pending consent updates deferred until the corresponding SDK is installed.
    // Guarded by consentLock so the install path and the consent path can't race
    // and lose an update.
    private val consentLock = Any()
    @Volatile
    private var pendingAmplitudeConsent: Boolean? = null
    @Volatile
    private var pendingComscoreConsent: Boolean? = null

    // Session timeout requested before Amplitude was installed.
    @Volatile
    private var pendingSessionTimeout: Long? = null

    /**
     * Scope used to flush buffered Amplitude events off the caller thread.
     */
    private val analyticsScope: CoroutineScope by lazy {
        // `io` work runs on this scope, which is created on first use so that `dispatcherProvider`
        // has already been injected.
        CoroutineScope(SupervisorJob() + dispatcherProvider.io)
    }

    /**
     * Installs the analytics SDKs and then updates the tracked user ids.
     */
    suspend fun initAsync() {
        // This must not run on the main thread. The work that needs the main thread is moved there
        // inside `installAmplitude`.
        ThreadUtils.assertNotMainThread()
        MmfLogger.debug(javaClass, "Init Analytics SDKs..")

        // Amplitude is installed first so that `updateTrackingInfo` sees `amplitudeInitialized`
        // and can pass the user id to it.
        installAmplitude()
        updateTrackingInfo()
    }

    /**
     * This runs on the main dispatcher even though `initAsync` asserts it is called off the main
     * thread.
     */
    private suspend fun installAmplitude() = withContext(dispatcherProvider.main) {
        try {
            // The production key is chosen only when the saved environment key is exactly "prod".
            // Any other value, including null, selects the other key.
            val amplitudeApiKey: String = appConfig.getAmplitudeKey(uacfSdkConfig.savedApiEnvironmentKey == "prod")
            val userId = userManager.currentUserRef?.id

            amplitude = Amplitude(Configuration(amplitudeApiKey, context, autocapture = AutocaptureOptionsBuilder().build()))
            amplitude.setUserId(userId)

            if (!appConfig.isRelease) {
                amplitude.logger.logMode = Logger.LogMode.DEBUG
            }

            // Replay any consent/session timeout set before Amplitude was ready.
            // The flag is flipped inside the lock so a concurrent update can't be
            // applied to a half-initialized SDK and then overwritten by the replay.
            synchronized(consentLock) {
                amplitudeInitialized = true
                pendingAmplitudeConsent?.let {
                    applyAmplitudeConsent(it)
                    pendingAmplitudeConsent = null
                }
                pendingSessionTimeout?.let {
                    applySessionTimeout(it)
                    pendingSessionTimeout = null
                }
            }

            // Draining starts only after the flag is set, so events sent from now on go straight
            // to Amplitude and are not added to the store while it is being flushed.
            drainPendingAmplitudeEvents()
        } catch (ex: Exception) {
            // If any step fails, including before the flag is set, Amplitude stays uninitialized
            // and later events keep being buffered.
            MmfLogger.reportError(AnalyticsManager::class.java, "Amplitude failed to setup.", ex)
        }
    }

    /**
     * Clear user identifier values for tracking
     */
    fun clearUaIds() {
        // Only the cached ids are cleared. The user id already set on Amplitude, Crashlytics and
        // AppsFlyer is left as it is.
        mmfUserId = null
        mfpUserId = null
        emailAddress = null
        ecommUserId = null
        uacfUserId = null
    }

    /**
     * @param amplitudeInitialized the [Boolean] to set
     */
    fun setAmplitudeInitialized(amplitudeInitialized: Boolean) {
        // This sets the flag directly without taking `consentLock`, so values that are still
        // pending are not replayed.
        this.amplitudeInitialized = amplitudeInitialized
    }

    /**
     * Capture the values of user IDs since we may need them in future tracking
     */
    private fun populateUserIds() {
        // MMF user id
        mmfUserId = userManager.currentUser?.id

        val uacfSdkUser = uacfIdentitySdk.getCurrentUser()
        uacfSdkUser?.let { user ->
            uacfUserId = user.userId?.toString()

            emailAddress = user.primaryEmail

            // Null links are reported but skipped. When a domain appears more than once, the last
            // link wins.
            for (userAccountLink in user.userAccountLinks) {
                if (userAccountLink != null) {
                    when (userAccountLink.domain) {
                        UacfUserAccountDomain.MFP -> mfpUserId = userAccountLink.domainUserId
                        UacfUserAccountDomain.ECOMM_NA -> ecommUserId = userAccountLink.domainUserId
                        else -> MmfLogger.debug(javaClass, "No op for uacfAccountLink.domain")
                    }
                } else {
                    MmfLogger.reportError(javaClass, "Using Identity SDK; User $uacfUserId has no account link", NullPointerException("Using Identity SDK; User $uacfUserId has no account link"))
                }
            }

        }
    }

    /**
     * Sends the user properties, together with the known user ids, to Amplitude
     * @param userProperties the [Map] of [String]s to Any's to send
     */
    fun setAmplitudeUserProperties(userProperties: MutableMap<String, Any?>) {
        // Unlike events and screens, user properties sent before Amplitude is ready are not
        // buffered. They are dropped after logging.
        if (!amplitudeInitialized) {
            MmfLogger.error(javaClass, "amplitude not initialized.")
            return
        }

        // The known user ids are merged into the caller's own map, so the caller sees those extra
        // entries after this returns. They overwrite any caller entries with the same keys.
        userProperties.putAll(getUAIdAsMap())

        // Collect every non-null property into a single $set operation
        val inner = Identify()
        userProperties.forEach {
            val value = it.value
            // Null values are skipped entirely, so a null cannot be used here to unset a property.
            if (value != null) {
                val key = it.key
                // An empty or already used key is logged as a warning and ignored rather than sent.
                inner.set(key, value)
            }
        }

        val event = IdentifyEvent()
        // The operations map and each nested map such as `$set` are copied under the same lock, so
        // the event holds its own maps and not the builder's live ones.
        val properties = synchronized(inner) {
            val copy = inner.properties.toMutableMap()
            for ((key, value) in copy) {
                if (value is Map<*, *>) {
                    copy[key] = value.toMutableMap()
                }
            }
            copy
        }
        event.userProperties = properties
        amplitude.track(event)

        //add to user prop cache reported by in-app debugger
        analyticsDebugCache.addAmplitudeEvent("user_properties", "User Properties Update", userProperties)
    }

    private fun createDimensions(category: String, action: String, label: String?): MutableMap<String, Any?> {
        return mapOf("category", category, "event", "action_event", "action", action, "label", label)
    }

    // user id's as map (after login)
    private fun getUAIdAsMap() : MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()

        mmfUserId?.let { map["mmf_user_id"] = it }
        uacfUserId?.let { map["uacf_user_id"] = it }
        emailAddress?.let { map["email"] = it }

        return map
    }

    /**
     * Forward the event to Amplitude
     * @param eventName the [String] for the Name of the Event
     */
    fun trackGenericEvent(eventName: String) {
        trackGenericEvent(eventName, null)
    }

    /**
     * Forward the event to Amplitude
     * @param eventName the [String] for the Name of the Event
     * @param customDimensions the [Map] of [String]s to Any's to send
     */
    fun trackGenericEvent(eventName: String, customDimensions: Map<String, Any?>?) {
        sendAmplitudeEvent(eventName, customDimensions)
    }

    /**
     * Forward the event to Amplitude
     *
     * @param category the [EventCategory] of the Event
     * @param action the [String] for the Action of the Event
     * @param label the [String] for the Label of the Event
     */
    @LegacyEventApi
    fun trackGenericEvent(category: EventCategory, action: String, label: String?,
                          customDimensions: Map<String, Any?>?) {
        // The label may be null. The event name is "category/action", for example
        // "account/registration".
        val dimensions = createDimensions(category.toString(), action, label)
        customDimensions?.let { dimensions.putAll(it) }
        // The caller's dimensions are copied into a new map after the defaults, so keys such as
        // "action" or "label" override them.
        sendAmplitudeEvent("$category/$action", dimensions)
    }

    fun trackGenericEvent(category: EventCategory, action: String, label: String?) {
        trackGenericEvent(category, action, label, null)
    }

    /**
     * Forward the event to Amplitude.
     * This is for screen tracking. Supports custom dimensions (event params).
     * @param view the [String] for the View name
     * @param customProperties the [Map] of [String]s to Any's to send
     */
    fun trackView(view: String?, customProperties: Map<String, Any?>?) {
        view?.let {
            // Custom properties are added after `screen_name`, so a `screen_name` key in them
            // replaces the view name.
            val properties = mapOf("screen_name", it).apply {
                customProperties?.let { props ->
                    putAll(props)
                }
            }

            sendAmplitudeScreen(properties)
        }
    }

    /**
     * Forward the event to Amplitude.
     * This is for screen tracking.
     * @param view the [String] for the View name
     */
    fun trackView(view: String?) {
        view?.let {
            val properties = mapOf("screen_name", it)

            sendAmplitudeScreen(properties)
        }
    }

    /**
     * Sends the given user properties to Amplitude.
     * @param properties to send
     */
    fun trackUserProperties(properties: MutableMap<String, Any?>) {
        setAmplitudeUserProperties(properties)

    }

    /**
     * Track attempted login
     * @param attemptResults the list of [String] the attempt result
     * @param view the [String] for the View name
     * @param authProvider the [String] value of the provider name
     */
    fun trackLoginAttempted(attemptResults: List<String>?, view: String?, authProvider: String) {
        val properties = mapOf(
                "attempt_result", attemptResults,
                "user_type", "existing",
                "screen_name", view,
                "auth_provider", authProvider
        )
        trackGenericEvent("login_attempted", properties)
    }

    fun trackLoginAttempted(action: String, view: String?, authProvider: String) {
        val list = listOf(action)
        trackLoginAttempted(list, view, authProvider)
    }

    fun trackLoginTapped(userType:String?, view: String?) {
        val properties = mapOf(
                "user_type", userType,
                "screen_name", view
        )
        trackGenericEvent("login_tapped", properties)
    }

    fun trackSignupAttempted(result: List<String>?, view: String?) {
        val properties = mapOf(
                "attempt_result", result,
                "user_type", "new",
                "screen_name", view
        )
        trackGenericEvent("signup_attempted", properties)
    }

    fun trackCompleteAccountFlowSignupAttempted(result: List<String>?, view: String?) {
        val properties = mapOf(
                "attempt_result", result,
                "user_type", "account_exists",
                "screen_name", view
        )
        trackGenericEvent("signup_attempted", properties)
    }

    fun trackSignupAttemptedSuccess(view: String?) {
        val properties = mapOf(
                "attempt_result", "success",
                "user_type", "new",
                "screen_name", view
        )
        trackGenericEvent("signup_attempted", properties)
    }

    fun trackCompleteAccountFlowSignupAttemptedSuccess(view: String?) {
        val properties = mapOf(
                "attempt_result", "success",
                "user_type", "account_exists",
                "screen_name", view
        )
        trackGenericEvent("signup_attempted", properties)
    }

    fun trackForgotPasswordTapped(view: String?) {
        val properties = mapOf(
                "user_type", "existing",
                "screen_name", view
        )
        trackGenericEvent("forgot_pw_tapped", properties)
    }

    fun trackResetPasswordAttempted(result: String?, view: String?) {
        val properties = mapOf(
                "attempt_result", result,
                "user_type", "existing",
                "screen_name", view
        )
        trackGenericEvent("reset_pw_attempted", properties)
    }

    fun trackContactSupportTapped(view: String?) {
        val properties = mapOf(
                "user_type", "existing",
                "screen_name", view
        )
        trackGenericEvent("contact_support_tapped", properties)
    }

    fun trackMvpViewEvent(event: String,
                          screenName: String?,
                          entryPoint: String?,
                          freeTrailStatus: Boolean,
                          freeTrialDuration: Int?,
                          upsellFrequency: Int?,
                          upsellVersion: Int
                          )
    {
        //build map
        val map = mapOf(
            "screen_name", screenName,
            "entry_point", entryPoint,
            "free_trial_status", freeTrailStatus,
            "free_trial_duration", freeTrialDuration,
            "upsell_frequency", upsellFrequency,
            "upsell_version", upsellVersion
        )

        // This re-puts a value the map already holds, so the result is the same either way.
        upsellFrequency?.let { map["upsell_frequency"] = it }

        trackGenericEvent(event, map)
    }

    fun trackMvpUpsellEvent(event: String,
                            entryPoint: String?)
    {
        val properties = mapOf(
                "entry_point", entryPoint
        )
        trackGenericEvent(event, properties)
    }

    fun trackMvpUpsellEvent(event: String,
                            entryPoint: String?,
                            screenName: String?,
                            freeTrailStatus: Boolean,
                            freeTrialDuration: Int?) {

        val properties = mapOf(
                "entry_point", entryPoint,
                "screen_name", screenName,
                "free_trial_status", freeTrailStatus,
                "free_trial_duration", freeTrialDuration
        )
        trackGenericEvent(event, properties)
    }

    fun trackMvpPurchaseEvent(event: String,
                              entryPoint: String?,
                              subscriptionType: String?,
                              freeTrialStatus: Boolean,
                              freeTrialDuration: Int?,
                              subscriptionId: String?) {

        val properties = mapOf(
                "entry_point", entryPoint,
                "subscription_type", subscriptionType,
                "free_trial_status", freeTrialStatus,
                "free_trial_duration", freeTrialDuration,
                "subscription_id", subscriptionId
        )
        trackGenericEvent(event, properties)
    }

    fun trackTransactionFailed(reason: String?) {

        val properties = mapOf(
                "reason", reason
        )
        trackGenericEvent(EventCategory.ACCOUNT, "mvp_purchased", "failed", properties)
    }

    fun sendDeviceConnectionAttemptedEvent(connectionType: String) {
        val properties = mapOf("device_type", connectionType)
        trackGenericEvent("device_connection_attempted", properties)
    }

    fun trackDeviceConnected(connectedSensorManufacture: String?, connectedSensorModel: String?) {
        val properties = mapOf(
                "connected_sensor_manufacture", connectedSensorManufacture,
                "connected_sensor_model", connectedSensorModel
        )
        trackGenericEvent("device_connected", properties)
    }

    /** A sensor or remote app connected: its dimensions (label, connection, maker, model) and the class that saw it. */
    fun trackSensorConnected(customDimensions: Map<String, Any?>, view: String?) {
        trackGenericEvent("sensor_connected", customDimensions + ("view" to view))
    }

    fun trackWorkoutSyncAttempted(customDimensions: Map<String, Any?>?) {
        trackGenericEvent("workout_sync_attempted", customDimensions)
    }

    fun trackSocialAddFriend(customDimensions: MutableMap<String, Any?>) {
        // This writes into the caller's map, so the caller's map keeps the "event" entry
        // afterwards.
        customDimensions.put("event", "social_add_friends")
        trackGenericEvent(EventCategory.SOCIAL, "invite_friend", "", customDimensions)
    }

    fun trackSocialFriendRequest(customDimensions: MutableMap<String, Any?>) {
        customDimensions.put("event", "friend_request")
        trackGenericEvent(EventCategory.SOCIAL, "mmf_user_added_as_friend", "", customDimensions)
    }

    fun sendBranchCampaign(campaignId: String?) {
        // A null or empty campaign id sends nothing.
        if (campaignId?.isNotEmpty() == true) {
            val properties = object : HashMap<String, Any?>() {
                init {
                    put("branch_campaignid", campaignId)
                }
            }
            trackGenericEvent("branch_io_session_started", properties)
        }
    }

// region ATLAS

    fun trackAtlasBatteryStat(value: Int) {
        trackEventForFirebase("atlas_battery_stat", "Battery Level", value.toString())
    }
    // endregion

    // Social Tab Analytics
    fun sendSocialAnalytics(activityStory: ActivityStory?, eventName: String, screenName: String?) {
        activityStory?.let {
            val now = DateTime()
            val published = DateTime(it.publishedTime)
            // This is the story's age in whole days between its published time and now.
            val storyAgeInDays = Days.daysBetween(published, now).days

            val properties = hashMapOf(
                    "screen_name" to screenName,
                    "likes" to it.likeCount,
                    "comments" to it.commentCount,
                    "photos" to it.attachmentCount,
                    "story_age_in_days" to storyAgeInDays)

            trackGenericEvent(eventName, properties)
        }
    }

    fun clearUserProperties() {
        // These are set to the literal string "null" because null values are skipped by
        // `setAmplitudeUserProperties`.
        val properties = mapOf(
                "utm_medium", "null",
                "utm_source", "null",
                "utm_content", "null",
                "deeplink_source", "null",
                "deeplink_value", "null"
        )

        setAmplitudeUserProperties(properties)
    }

    fun trackPendingWorkoutProcessor(result: String?) {
        trackEventForFirebase("pending_workout_processor_result", "result", result)
    }

    fun trackLocationManagerGpsReset() {
        trackEventForFirebase("location_manager_gps_reset")
    }

    fun trackLocationManagerGpsHealthCheck() {
        trackEventForFirebase("location_manager_health_check")
    }

    fun trackProfileEdited(attributesEdited: List<String>?, pictureUpdated: String?) {
        val customDimensions = HashMap<String, Any?>()
        customDimensions.put("attributes_edited", attributesEdited)
        pictureUpdated?.let {
            customDimensions.put("picture_updated", it)
        }
        trackGenericEvent("profile_edited", customDimensions)
    }

    fun trackProfileEditDismissed(attributesEdited: List<String>?, pictureUpdated: String?) {
        val customDimensions = HashMap<String, Any?>()
        customDimensions.put("attributes_edited", attributesEdited)
        pictureUpdated?.let {
            customDimensions.put("picture_updated", it)
        }
        trackGenericEvent("profile_edit_dismissed", customDimensions)
    }

     fun trackWorkoutFinishToSaveElapsedTime(elapsedTime: Long) {
         val properties = hashMapOf(
             "type" to "workout_finished",
             "duration" to elapsedTime
         )
         trackGenericEvent("performance_monitor", properties)
     }

    fun trackAppLaunchToRecordElapsedTime(elapsedTime: Long) {
        val properties = hashMapOf(
            "type" to "app_launch",
            "duration" to elapsedTime
        )
        trackGenericEvent("performance_monitor", properties)
    }

    fun updateTrackingInfo() {
        val user = userManager.currentUser
        // Ids are refreshed before the user is pushed to the SDKs. A null current user also clears
        // the Amplitude and AppsFlyer user ids.
        populateUserIds()

        if (user != null) {
            firebaseCrashlytics.setCustomKey("userName", user.username)
            firebaseCrashlytics.setUserId(user.id)
            // Before installation, the user id is not set here. `installAmplitude` sets it itself.
            if (amplitudeInitialized) {
                amplitude.setUserId(user.id)
            }
            appsFlyerManager.setCustomerUserId(user.id)
        } else {
            if (amplitudeInitialized) {
                amplitude.setUserId(null)
            }
            appsFlyerManager.setCustomerUserId(null)
        }
    }

    fun clearAppsFlyerCustomerUserId() {
        appsFlyerManager.setCustomerUserId(null)
    }

    private fun sendAmplitudeEvent(event: String, customDimensions: Map<String, Any?>?) {
        if (!amplitudeInitialized) {
            MmfLogger.debug(javaClass, "amplitude not initialized. buffering event=$event")
            // An event is buffered only when the store accepts it, and a flush worker is scheduled
            // only in that case. A rejected event is dropped.
            if (pendingAmplitudeEventStore.enqueue(event, customDimensions)) {
                AmplitudeQueueFlushWorker.enqueue(context)
            }
            return
        }
        amplitude.track(event, customDimensions)
        analyticsDebugCache.addAmplitudeEvent("event", event, customDimensions)

        // Events are mirrored to AppsFlyer only after Amplitude has sent them, so buffered events
        // are not mirrored here.
        appsFlyerManager.mirrorAmplitudeEvent(event, customDimensions)
    }

    private fun sendAmplitudeScreen(customDimensions: Map<String, Any?>) {
        if (!amplitudeInitialized) {
            MmfLogger.debug(javaClass, "amplitude not initialized. buffering event=screen_viewed")
            if (pendingAmplitudeEventStore.enqueue("screen_viewed", customDimensions)) {
                AmplitudeQueueFlushWorker.enqueue(context)
            }
            return
        }

        if (!customDimensions.containsKey("screen_name")) {
            MmfLogger.warn(javaClass, "Amplitude event=screen_viewed without screen_name")
        }
        // A missing `screen_name` is recorded in the debug cache as "". A present but null value
        // is passed on as null.
        val screenName = if (customDimensions.containsKey("screen_name")) {
            customDimensions["screen_name"] as String?
        } else {
            ""
        }
        amplitude.track("screen_viewed", customDimensions)
        analyticsDebugCache.addAmplitudeEvent("view", screenName, customDimensions)

        appsFlyerManager.mirrorAmplitudeEvent("screen_viewed", customDimensions)
    }

    /**
     * Track an event for firebase analytics with a dynamic/flexible number of
     * parameters.
     */
    fun trackEventForFirebase(event: String?, key: String? = null, value: String? = null) {
        val params = HashMap<String, String>()
        // A parameter is added only when both key and value are non-null. Otherwise the event is
        // logged with an empty bundle.
        key?.let {
            value?.let {
                params[key] = value
            }
        }

        trackEventForFirebase(event, params)
    }

    fun trackEventForFirebase(event: String?, params: Map<String, String>?) {
        val bundle = Bundle()
        params?.let {
            it.keys.forEach { key ->
                bundle.putString(truncateStringForFirebase(key), truncateStringForFirebase(it[key]))
            }
        }
        // A null event name throws a NullPointerException here.
        firebaseAnalytics.logEvent(event!!, bundle)
    }

    fun trackShareTapped(screenName: String?, workoutPrivacy: String? = null) {
        val properties = mapOf(
                "screen_name", screenName
        ).also { properties ->
            workoutPrivacy?.let {
                properties["workout_privacy"] = it
            }
        }

        trackGenericEvent("share_tapped", properties)
    }

    fun trackAuthenticationFailure(event: String?, error: Exception) {
        trackEventForFirebase("authentication_result", event, error.message)
    }

    fun trackAuthenticationSuccess(event: String?) {
        trackEventForFirebase("authentication_result", event, "SUCCESS")
    }

    fun trackInitializationEvent(customDimensions: MutableMap<String, Any?>) {
        customDimensions.put("event", "init_cd_event")
        trackUserProperties(customDimensions)
    }

    fun trackRegistrationSuccess(customDimensions: MutableMap<String, Any?>) {
        customDimensions.put("event", "registration_success")
        trackGenericEvent(EventCategory.ACCOUNT, "registration", "success", customDimensions)
    }

    fun trackLogWorkout(customDimensions: MutableMap<String, Any?>) {
        customDimensions.put("event", "log_workout")
        customDimensions.put("screen_name", "log_workout")
        customDimensions.put("action", "save_workout")
        customDimensions.put("category", "log_workout")
        trackGenericEvent("workout_logged", customDimensions)
    }

    /**
     * Enables or disables Amplitude's `adid` device-id collection depending on the
     * user's consent. When Amplitude hasn't been installed yet, the consent is
     * buffered and applied during the install path inside [initAsync].
     */
    fun updateAmplitudeConsent(isGranted: Boolean) {
        synchronized(consentLock) {
            // The value is stored before checking the flag, so an install running at the same
            // moment either replays it or has already finished. Once applied, the pending value is
            // cleared so it is not applied a second time.
            pendingAmplitudeConsent = isGranted
            if (amplitudeInitialized) {
                applyAmplitudeConsent(isGranted)
                pendingAmplitudeConsent = null
            }
        }
    }

    private fun applyAmplitudeConsent(isGranted: Boolean) {
        val policy = TrackingOptions()
        // When consent is denied, "adid" is added to a fresh policy. When it is granted, the
        // fresh, empty policy replaces any earlier one, so the omission is lifted again.
        if (!isGranted) {
            policy.disableAdid() // omit adid from this user's payloads
        }
        (amplitude.configuration as Configuration).trackingOptions = policy
    }

    /**
     * Set Amplitude's session timeout. When Amplitude hasn't been installed yet,
     * the value is buffered and applied in the install path inside [installAmplitude].
     */
    fun setSessionTimeout(timeout: Long) {
        synchronized(consentLock) {
            if (amplitudeInitialized) {
                applySessionTimeout(timeout)
            } else {
                MmfLogger.debug(javaClass, "amplitude not initialized. deferring sessionTimeout=$timeout")
                // Only the latest timeout is kept. Earlier deferred values are overwritten.
                pendingSessionTimeout = timeout
            }
        }
    }

    private fun applySessionTimeout(timeout: Long) {
        (amplitude.configuration as Configuration).minTimeBetweenSessionsMillis = timeout
    }

    /**
     * Flush Amplitude events buffered before the SDK was ready. Runs on
     * [analyticsScope] and waits until Amplitude has finished building.
     */
    private fun drainPendingAmplitudeEvents() {
        analyticsScope.launch {
            try {
                // This waits until Amplitude has finished building before reading the device id or
                // flushing.
                amplitude.isBuilt.await()
                // Without a device id yet, the identity is remembered with a null device id.
                val deviceId = amplitude.getDeviceId()
                pendingAmplitudeEventStore.rememberIdentity(deviceId, userManager.currentUserRef?.id)
                pendingAmplitudeEventFlusher.flush()
            } catch (e: Exception) {
                // Errors are logged and swallowed, so any events still buffered are left in the
                // store.
                MmfLogger.error(AnalyticsManager::class.java, "failed to flush buffered Amplitude events", e)
            }
        }
    }

    /**
     * Records the user's consent for comScore as the "cs_ucfr" persistent label
     * ("1" when granted, "0" otherwise).
     *
     * When comScore hasn't been initialized yet the consent is buffered and applied
     * in [initComscore].
     *
     * @param isGranted whether the user gave consent
     */
    fun updateComscoreConsent(isGranted: Boolean) {
        synchronized(consentLock) {
            // The same store-then-check pattern as for Amplitude consent: a value set before
            // `initComscore` finishes is kept until it is replayed there.
            pendingComscoreConsent = isGranted
            if (comscoreInitialized) {
                applyComscoreConsent(isGranted)
                pendingComscoreConsent = null
            }
        }
    }

    private fun applyComscoreConsent(isGranted: Boolean) {
        val ucfr = if (isGranted) "1" else "0"
        // If no publisher configuration exists for this id, the safe call makes this a no-op.
        Analytics.getConfiguration()
                .getPublisherConfiguration(appConfig.comscorePublisherId)
                ?.addPersistentLabels(mutableMapOf("cs_ucfr" to ucfr))
    }

    /**
     * Registers the comScore publisher client, starts the SDK and applies any
     * consent that was buffered before.
     */
    fun initComscore() {
        Analytics.getConfiguration().addClient(
                PublisherConfiguration.Builder()
                        .publisherId(appConfig.comscorePublisherId)
                        .persistentLabels(mutableMapOf("cs_ucfr" to ""))
                        .build()
        )
        Analytics.start(context)

        // Replay any consent update that arrived before the client/SDK was ready.
        // The flag is flipped inside the lock so a concurrent updateComscoreConsent
        // can't slip between and have its value overwritten or lost.
        synchronized(consentLock) {
            // The SDK is started before the flag is flipped, so any consent applied from now on
            // goes to a running client.
            comscoreInitialized = true
            pendingComscoreConsent?.let {
                applyComscoreConsent(it)
                pendingComscoreConsent = null
            }
        }
    }

    private fun truncateStringForFirebase(str: String?): String? {
        // Keys and values longer than 100 characters are cut to their first 100. For example, a
        // 150 character value keeps characters 0 to 99. Null stays null.
        return if (str?.length ?: 0 > 100) {
            str?.substring(0, 100)
        } else str
    }

    enum class EventCategory(private val eventName: String) {
        ACCOUNT("account"),
        ACTIVITY_FEED("activity_feed"),
        CHALLENGES("challenges"),
        FRIEND_CHALLENGES("friend_challenges"),
        REPORT_PROBLEM("settings_report_problem"),
        MARKETING("marketing"),
        MEDIA("media"),
        SOCIAL("social"),
        RECORD_WORKOUT("record_workout"),
        LOG_WORKOUT("log_workout"),
        WORKOUT("workout"),
        USER("user"),
        GOAL("goals"),
        TRAINING_PLANS("training_plans"),
        ACTIONABLE_NOTIFICATION("actionable_notification"),
        INTENSITY("intensity"),
        WEEKLY_SUMMARY("weekly_summary"),
        ATLAS_INTENSITY_NO_MVP("intensity_no_mvp"),
        SETTINGS_PRIVACY("settings_privacy"),
        FOOTWEAR_INTERSTITIAL("footwear_interstitial"),
        ATLAS_SETTINGS("atlas_settings"),
        ATLAS_JUMP_TEST_REMINDER("atlas_jump_test_reminder"),
        SENSOR("sensor");

        override fun toString(): String {
            return eventName
        }
    }

    companion object {

        fun calculateFeatureTestCohort(userId: String?, totalCohorts: Int): String {

            // Only the upper bound is checked. A count of zero or less makes the modulo throw.
            if (totalCohorts > 26) {
                // cohorts are named by a single letter A-Z
                throw IllegalArgumentException("Too many total cohorts")
            }

            // The same user id always maps to the same cohort. For example, with 3 cohorts, a hash
            // value of 7 gives index 1, which is "B".
            val hash: String = HashUtils.md5(userId)
            val cohort: BigInteger = BigInteger(hash, 16)
            val index: Int = cohort.mod(BigInteger.valueOf(totalCohorts.toLong())).toInt()
            return ("ABCDEFGHIJKLMNOPQRSTUVWXYZ").substring(index, index+1)
        }

        /**
         * Create a map from the passed in values
         * @param args `n` pairs of key and values, i.e. `mapOf("key1", value1, ["key2", value2] .., ["keyn", valuen])`
         */
        @JvmStatic
        fun mapOf(vararg args: Any?): MutableMap<String, Any?> {
            // An odd number of arguments would leave a key without a value, so it is rejected.
            if (args.size % 2 != 0) {
                throw IllegalArgumentException("Arguments must be passed in pairs.")
            }

            val result = ArrayMap<String, Any?>(args.size / 2)
            var index = 0
            while (index < args.size) {
                // Each key must be a String, otherwise the cast throws. A repeated key keeps its
                // last value.
                val key = args[index++] as String
                result[key] = args[index++]
            }

            return result
        }
    }
}
