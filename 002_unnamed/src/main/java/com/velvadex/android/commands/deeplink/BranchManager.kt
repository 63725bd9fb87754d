/*
 * Wraps the Branch SDK for session start, deep link parsing, campaign analytics and event logging.
 * initializeBranchIo starts a session only on Wi-Fi or cellular transport, and Branch's result
 * comes back through the companion's onBranchInitResult, which sends the campaign id, parses the
 * link and calls one BranchInitCallback method. The three lateinit fields are set by field
 * injection after construction, so a method that reads one before then throws
 * UninitializedPropertyAccessException.
 */
package com.velvadex.android.commands.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.BranchEvent
import java.util.Arrays
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import unnamed.BranchInitCallback
import unnamed.DispatcherProvider

@Singleton
class BranchManager @Inject constructor() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Builds a session with a null activity and no callback or link data, so no BranchInitCallback
     * hears the outcome.
     */
    fun initBranchNoDeeplink() {
        Branch.sessionBuilder(null).init()
    }

    @SuppressLint("MissingPermission")
    fun initializeBranchIo(
        activity: HostActivity,
        intent: Intent,
        callback: BranchInitCallback,
    ) {
        // With no active network or no capabilities, the safe calls yield null, both comparisons
        // are false and the error branch runs; other transports such as Ethernet also fall there.
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            // The current Branch user session is reset, then a new session is built for this
            // activity with the intent's data URI as the link to resolve.
            Branch.getInstance().resetUserSession()
            Branch.sessionBuilder(activity)
                .withCallback { referringParams, error -> onBranchInitResult(callback, this, referringParams, error) }
                .withData(intent.data)
                .init()

        } else {
            MmfLogger.info(
                BranchManager::class.java,
                "Trying to invoke Branch without internet which is a bug in their sdk - ABORTING as error"
            )
            // The error callback runs here, before initializeBranchIo returns and without any
            // session being started.
            callback.onBranchInitError()
        }
    }

    /**
     * Picks a link from Branch's referring parameters in a fixed order: +non_branch_link, then
     * $android_deeplink_path, $deeplink_path and ~referring_link; null input, no match or a
     * JSONException gives null.
     */
    fun parseBranchDeeplink(referringParams: JSONObject?): String? {
        if (referringParams != null) {
            try {
                // The native deep link takes precedence over the Branch paths
                val nativeDeeplink = referringParams.optString("+non_branch_link")
                if (!nativeDeeplink.isNullOrEmpty()) {
                    return nativeDeeplink
                }
                // The key tests search the serialized JSON text, so a name appearing anywhere in
                // it matches; if the key itself is absent, getString throws and the catch leads to
                // null. The backslash keeps Kotlin from reading the dollar sign as a string
                // template.
                val jsonString = referringParams.toString()
                when {
                    jsonString.contains("\$android_deeplink_path") -> {
                        return referringParams.getString("\$android_deeplink_path")
                    }

                    jsonString.contains("\$deeplink_path") -> {
                        return referringParams.getString("\$deeplink_path")
                    }

                    jsonString.contains("~referring_link") -> {
                        var referringLink = referringParams.getString("~referring_link")

                        // Routine links with an id are mapped to the native routine deep link
                        if (referringLink.contains("/routine") && referringLink.contains("id=")) {
                            val startIndex = referringLink.indexOf("id=")
                            referringLink = referringLink.substring(startIndex).replace("id=", "")
                            return "mmapps://routine/$referringLink"
                        }
                        return referringParams.getString("~referring_link")
                    }
                }
            } catch (e: JSONException) {
                MmfLogger.warn(BranchManager::class.java, "Cannot retrieve Branch deeplink", e)
            }
        }
        return null
    }

    fun isBranchLinkOrDeepLink(link:String?): Boolean {
        if (link == null) return false
        // Custom-scheme links and Branch-domain links both count, matched by prefix only.
        return (link.startsWith("mmapps:") || link.startsWith(getBranchDomain()))
    }

    fun getBranchDomain(): String {
        val prodDomain = "https://links.example/"
        return prodDomain
    }

    fun sendBranchAnalytics(referringParams: JSONObject?) {
        if (referringParams != null) {
            val jsonString = referringParams.toString()
            // Only parameters containing ~id are reported, and that id goes to AnalyticsManager as
            // the Branch campaign.
            if (jsonString != null && jsonString.contains("~id")) {
                try {
                    analyticsManager.sendBranchCampaign(referringParams.getString("~id"))
                } catch (e: JSONException) {
                    MmfLogger.warn(BranchManager::class.java, "Cannot retrieve Branch Id", e)
                }
            }
        }
    }

    fun trackPremiumUpgradeViewed(context: Context?, screenName: String, entryPoint: String) {
        val customData: MutableMap<String, String> = HashMap()
        customData.put("entry_point", entryPoint)
        customData.put("screen_name", screenName)
        sendCustomBranchEvent("premium_upgrade_viewed", context, customData)
    }

    private fun sendCustomBranchEvent(customEventName: String, context: Context?, properties: Map<String, String>?) {
        // With a null context the event is dropped and nothing is logged.
        if (context == null) {
            return
        }
        // BranchEvent logs a name that is one of Branch's standard event names as a standard event, any
        // other as a custom one; Branch queues it until its session has started and drops it while
        // tracking is disabled.
        val event = BranchEvent(customEventName)
        // Each entry becomes a custom data property; a null map logs the event with none.
        if (properties != null) {
            for (key in properties.keys) {
                event.addCustomDataProperty(key, properties[key])
            }
        }
        event.logEvent(context)
    }

    fun trackPurchaseCompletedEvent(context: Context?, properties: Map<String, String>?) {
        sendCustomBranchEvent("purchase_completed", context, properties)
    }

    fun trackRoutineDeeplinkEvaluated(routineId: String) {
        // Strips the session-template prefix, so "<prefix>123" gives "123" and deeplink_value
        // becomes "routine?id=123", since the format's first argument is empty; an id without the
        // prefix passes through unchanged.
        val addedRoutine = "${routineId.replace("underarmour:fitness-session-template:", "")}"
        val params = AnalyticsManager.mapOf(
            "deeplink_value", String.format("%sroutine?id=%s", "", addedRoutine)
        )
        analyticsManager.trackGenericEvent("deeplink_evaluated", params)
    }

    companion object {
        private val BRANCH_COUNTRIES = Arrays.asList("US", "CA", "GB", "AU", "IE", "DE", "BR", "IN", "MX", "FR", "KR", "NZ")


        /**
         * On error it logs the message and code and reports failure; otherwise campaign analytics
         * go out before parsing, so they are sent even when no deep link is found and
         * onBranchInitError follows.
         */
        private fun onBranchInitResult(
            callback: BranchInitCallback,
            manager: BranchManager,
            referringParams: JSONObject?,
            error: BranchError?,
        ) {
            if (error != null) {
                MmfLogger.error(
                    BranchManager::class.java,
                    "Branch init error: " + String.format("%s - %s", error.message, error.errorCode)
                )
                callback.onBranchInitError()
            } else {
                manager.sendBranchAnalytics(referringParams)
                val deeplinked = manager.parseBranchDeeplink(referringParams)
                if (!deeplinked.isNullOrEmpty()) {
                    callback.onBranchInitComplete(deeplinked)
                } else {
                    MmfLogger.error(BranchManager::class.java, "Branch did not provide a deep link")
                    callback.onBranchInitError()
                }
            }
        }
    }

}
