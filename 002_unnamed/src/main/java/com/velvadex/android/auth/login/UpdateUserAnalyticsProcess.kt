/*
 * Gathers a flat map of user, device, consent and workout properties and sends it to the analytics
 * manager in up to two rounds. process clears earlier properties, then tracks a first map built
 * from the given or cached user with no stats, and stops there when nobody is logged in. For a
 * logged-in user it refetches the user from the network (only when none was passed in), requests
 * lifetime summary stats starting at the join date, and tracks a second, fuller map.
 * buildTrackUserProperties reads every manager afresh on each call, and getPairedDevices supplies
 * its device list; fetch errors are logged rather than thrown.
 */
package com.velvadex.android.auth.login

import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.config.AppConfig
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.email.EmailVerificationManager
import com.velvadex.android.messaging.CloudMessagingManager
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.remote.RemoteManager
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.sync.shealth.SHealthConnectManager
import com.velvadex.android.user.UserAgeUtil
import com.velvadex.android.user.UserLocationStore
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.Reference
import com.ua.zenvenix.user.Gender
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.stats.UserStats
import com.ua.zenvenix.user.stats.UserStatsRef
import com.pelritor.privacy.domain.consent.DeviceTrackingStatus
import unnamed.ActivityTypeException
import unnamed.CachePolicy
import unnamed.ConsentSdk
import unnamed.RemoteConnectionManager
import unnamed.UserManager2
import unnamed.UserStatsManager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.json.JSONArray

/**
 * All injected managers are only read while building the property map; the class keeps no state
 * between calls apart from the shared date formatter.
 */
class UpdateUserAnalyticsProcess @Inject constructor(
    private val appConfig: AppConfig,
    private val userManager: UserManager2,
    private val userStatsManager: UserStatsManager,
    private val analyticsManager: AnalyticsManager,
    private val premiumManager: PremiumManager,
    private val permissionsManager: PermissionsManager,
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val userLocationStore: UserLocationStore,
    private val gcmManager: CloudMessagingManager,
    private val sHealthConnectManager: SHealthConnectManager,
    private val remoteManager: RemoteManager,
    private val remoteConnectionManager: RemoteConnectionManager,
    private val systemSettings: SystemSettings,
    private val emailVerificationManager: EmailVerificationManager,
    private val consentSdk: ConsentSdk
) {

    /**
     * Used only for registration_date, producing values such as 2020-03-15 with US digits
     * regardless of the device locale.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Builds the collection of user properties that is tracked for analytics reporting
     */
    private fun buildTrackUserProperties(
        userId: String?, user: User?, userStats: UserStats?
    ): MutableMap<String, Any?> {
        // Values are of mixed types (Boolean, String, Int, JSONArray, List of String), and most
        // missing user fields are stored as an empty string so their keys are still present.
        val userAnalyticsMap = mutableMapOf<String, Any?>()

        userAnalyticsMap["app_name"] = appConfig.appName
        userAnalyticsMap["premium_user_status"] = premiumManager.isPremiumFeatureEnabled
        userAnalyticsMap["ad_free_user_status"] = premiumManager.isPremiumFeatureEnabled
        userAnalyticsMap["location_permission_status"] =
            permissionsManager.areLocationPermissionsGranted()
        userAnalyticsMap["postal_code"] = userLocationStore.postalCode
        userAnalyticsMap["timezone_name"] = TimeZone.getDefault().id
        // The offset is taken at the current instant, so daylight saving time is included; an
        // offset of -18000000 ms becomes "-5.0".
        userAnalyticsMap["timezone_offset"] =
            formatTimeZoneOffset(TimeZone.getDefault().getOffset(DateTime().timeInMillis))
        userAnalyticsMap["login_status"] = userManager.isUserLoggedIn()

        // Battery Optimization Check
        userAnalyticsMap["ignoring_battery_optimizations"] =
            systemSettings.areBatteryOptimizationsIgnored()

        // The key is added only when the consent SDK is ready and the status is not NONE;
        // otherwise it is left out of the map entirely.
        if (consentSdk.isReady()) {
            val deviceTrackingStatus = consentSdk.getDeviceTrackingStatus()
            if (deviceTrackingStatus !== DeviceTrackingStatus.NONE) {
                userAnalyticsMap["sell_share_personal_info"] = deviceTrackingStatus.value
            }
        }

        // Only set the user id properties when a user id is known
        if (userId != null) {
            userAnalyticsMap["user_id"] = userId
            // Set only together with user_id, from the id and the argument 10.
            userAnalyticsMap["mmf_user_segment"] =
                AnalyticsManager.calculateFeatureTestCohort(userId, 10)
        }

        if (user != null) {
            // Sets the gender for the current user
            userAnalyticsMap["gender"] = user.getGender()?.let {
                // Any non-null gender other than MALE maps to "female"; a null gender stores null
                // under the key rather than an empty string.
                if (it == Gender.MALE) "male" else "female"
            }

            // Sets the birth date for the current user
            userAnalyticsMap["birthdate"] = user.getBirthdate()?.toString() ?: ""

            // Sets the current users age based on birth date
            userAnalyticsMap["age"] = if (user.getBirthdate() != null) {
                // Age and age group are computed only when a birthdate exists; otherwise both keys
                // get an empty string.
                UserAgeUtil.getUserAge(user)
            } else {
                ""
            }
            // Sets the current users age group based on birth date
            userAnalyticsMap["age_group"] = if (user.getBirthdate() != null) {
                // The trailing elvis also turns a null result from the age group helper into an
                // empty string.
                UserAgeUtil.getAgeGroupForAnalytics(user)
            } else {
                ""
            } ?: ""

            // Sets the current users registration date
            userAnalyticsMap["registration_date"] = user.getDateJoined()?.let {
                dateFormat.format(it)
            } ?: ""

            // Sets the current users height
            userAnalyticsMap["user_height"] = user.getHeight()?.let {
                // Two decimals with a grouping separator in the default locale, so 1234.5 becomes
                // "1,234.50" under a US locale.
                String.format(
                    Locale.getDefault(), "%1$,.2f",
                    it
                )
            } ?: ""

            // Sets the current users weight
            userAnalyticsMap["user_weight"] = user.getWeight()?.let {
                // Weight is truncated, not rounded, so 72.9 is stored as 72.
                it.toInt()
            } ?: ""

            // Sets the users bmi
            userAnalyticsMap["user_bmi"] = UserAgeUtil.calculateBmi(user)

            // Sets user's location information
            userAnalyticsMap["user_city"] = user.getLocation()?.locality ?: ""
            userAnalyticsMap["user_region"] = user.getLocation()?.region ?: ""
            userAnalyticsMap["user_country"] = user.getLocation()?.country ?: ""

            // Email Verified Status
            userAnalyticsMap["email_verified"] = emailVerificationManager.isUserVerified

            // Atlas Device Information
            val atlasDevices: List<AtlasDeviceWrapper> = deviceManagerWrapper.rememberedAtlasDevices
            // The atlas keys appear only when remembered devices exist; both arrays are filled in
            // the same loop, so entry i of the firmware array belongs to the same device as entry
            // i of the serial array.
            if (!atlasDevices.isEmpty()) {
                val firmwareVersion = JSONArray()
                val serialNumber = JSONArray()

                for (atlasDevice in atlasDevices) {
                    firmwareVersion.put(atlasDevice.firmwareCache)
                    serialNumber.put(atlasDevice.serialNumber)
                }

                userAnalyticsMap["atlas_firmware_version"] = firmwareVersion
                userAnalyticsMap["atlas_serial_number"] = serialNumber
            }
        }

        // Get stats if available
        userStats?.getSummaryStats()?.let { stats ->
            if (stats.isNotEmpty()) {
                // Only the first summary stats entry is read; further entries are ignored.
                stats[0].run {
                    userAnalyticsMap["total_workout_distance"] = getDistance()
                    userAnalyticsMap["total_workout_count"] = getWorkoutCount()
                    userAnalyticsMap["total_workout_duration"] = getDuration()
                }
            }
        }

        // Paired devices are listed only for a logged-in user, since getPairedDevices also queries
        // the remote connection list.
        if (userManager.isUserLoggedIn()) {
            userAnalyticsMap["devices_paired"] = getPairedDevices()
        }

        userAnalyticsMap["android_wear"] = "false"
        userAnalyticsMap["push_notification_status"] =
            if (gcmManager.isCloudMessagingEnabled) "enabled" else "disabled"

        return userAnalyticsMap
    }

    /**
     * Converts milliseconds to hours with one decimal, e.g. 19800000 ms gives 5.5 and is formatted
     * as "5.5" in a US locale.
     */
    private fun formatTimeZoneOffset(timeZoneOffset: Int): String =
        String.format(
            Locale.getDefault(), "%1$,.1f",
            timeZoneOffset.toDouble() / (60.0 * 60.0 * 1000.0)
        )

    /**
     * @see .buildTrackUserProperties
     */
    private fun getPairedDevices(): List<String> {
        // Fixed labels are added in a set order, with the remote connection types appended after
        // them.
        val pairedDeviceList = mutableListOf<String>()

        if (deviceManagerWrapper.hasRememberedAtlasDevices()) {
            pairedDeviceList.add("atlas")
        }
        if (!deviceManagerWrapper.getRememberedDevices(HwSensorEnum.UA_HEARTRATE).isEmpty()) {
            pairedDeviceList.add("ua_hr_monitor")
        }
        if (!deviceManagerWrapper.getRememberedDevices(HwSensorEnum.HEART_RATE).isEmpty()) {
            pairedDeviceList.add("hr_monitor")
        }
        if (sHealthConnectManager.isSyncEnabled()) {
            pairedDeviceList.add("samsung_gear")
        }
        if (remoteManager.isWatchConnected) {
            pairedDeviceList.add("android_wear")
        }
        // If fetching remote connections throws ActivityTypeException, the error is logged and the
        // labels collected so far are still returned.
        try {
            for (remoteConnection in remoteConnectionManager.fetchRemoteConnectionList().getAll()) {
                pairedDeviceList.add(remoteConnection.getType())
            }
        } catch (e: ActivityTypeException) {
            MmfLogger.error(
                "UpdateUserAnalyticsProcess Ran into error retrieving remote connections: ", e
            )
        }

        return pairedDeviceList
    }

    /**
     * Sets the analytics user properties for the given or the current user
     */
    fun process(
        user: User? = null
    ) {
        try {
            val localUserRef: Reference?
            val localUserId: String?
            var fetchedUser: User? = user
            val isPersistentUser: Boolean

            // With a user passed in, its own ref and id are used and isPersistentUser is false,
            // which later skips the network refetch; otherwise the current user ref is used.
            if (user != null) {
                localUserRef = user.getRef()
                localUserId = user.getId()
                isPersistentUser = false
            } else {
                localUserRef = userManager.getCurrentUserRef()
                localUserId = localUserRef?.getId()
                isPersistentUser = true
            }

            if (user == null) {
                // Without a passed user, the cached current user fills the first round so user
                // fields can be tracked before any network call.
                fetchedUser = userManager.getCurrentUser()
            }

            // Clear any previously set property
            analyticsManager.clearUserProperties()

            // Track the basic properties right away, before the user and stats are fetched
            analyticsManager.trackInitializationEvent(
                buildTrackUserProperties(localUserId, fetchedUser, null)
            )

            // If user is not logged in, return
            if (!userManager.isUserLoggedIn()) {
                return
            }

            // Fetch the user from the network when none was passed in, then fetch the stats
            try {
                // A network-only fetch replaces fetchedUser; if it returns null, the stats round
                // is skipped and only the first map has been tracked.
                if (isPersistentUser && null != localUserRef) {
                    fetchedUser = userManager.fetchUser(localUserRef, CachePolicy.NETWORK_ONLY, true)
                }
                if (null != fetchedUser) {
                    // The join date sets the stats start date, and lifetime aggregation with
                    // summary stats yields the totals that buildTrackUserProperties reads from the
                    // first entry.
                    val creationDate = DateTime(fetchedUser.getDateJoined())
                    val statsRef: UserStatsRef =
                        UserStatsRef.getBuilder()
                            .setParam("id", fetchedUser.getRef().getId())
                            .setParam(
                                "aggregate_by_period", UserStatsRef.AggregatePeriod.LIFETIME.toString()
                            )
                            .setParam(
                                "include_summary_stats",
                                true.toString()
                            )
                            .setParam(
                                "start_date", LocalDate(
                                    creationDate.year,
                                    creationDate.month,
                                    creationDate.day
                                ).toString()
                            ).build()
                    val fetchedStats: UserStats? = userStatsManager.fetchUserStats(statsRef)
                    // The second round rebuilds the whole map with the fetched user and stats;
                    // clearUserProperties ran only once, before the first round.
                    analyticsManager.trackInitializationEvent(
                        buildTrackUserProperties(
                            localUserId,
                            fetchedUser,
                            fetchedStats
                        )
                    )
                }
            } catch (e: ActivityTypeException) {
                // A failed user or stats fetch is only logged as a warning; the first round's
                // properties remain tracked.
                MmfLogger.warn(
                    UpdateUserAnalyticsProcess::class.java,
                    " Unable to fetch user and stats for analytics. Abort"
                )
            }
        } catch (e: Exception) {
            // Any other exception, including one from the first round, is reported here, so
            // process never throws to its caller.
            MmfLogger.reportError(
                UpdateUserAnalyticsProcess::class.java,
                " unable to update user analytics!", e
            )
        }
    }

    companion object {
    }
}
