package com.velvadex.android.commands.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import io.branch.referral.Branch
import java.util.Arrays
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import unnamed.BranchInitCallback
import unnamed.BranchInitError
import unnamed.BranchLog
import unnamed.BranchRequest
import unnamed.DispatcherProvider
import unnamed.LogEventRequest
import unnamed.RequestPaths
import unnamed.RequestQueue
import unnamed.RequestWaitLock
import unnamed.StringUtils

@Singleton
class BranchManager @Inject constructor() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    fun initBranchNoDeeplink() {
        Branch.sessionBuilder(null).init()
    }

    @SuppressLint("MissingPermission")
    fun initializeBranchIo(
        activity: HostActivity,
        intent: Intent,
        callback: BranchInitCallback,
    ) {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Only Wi-Fi or cellular transport counts as online; no active network or any other
        // transport reports an init error instead of starting the SDK.
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            val branch = Branch.getInstance()
            branch.initState = 3
            Branch.sessionBuilder(activity)
                .withCallback { referringParams, error -> onBranchInitResult(callback, this, referringParams, error) }
                .withData(intent.data)
                .init()

        } else {
            // Branch is not started at all when offline, so the callback hears of the failure
            // right away.
            MmfLogger.info(
                BranchManager::class.java,
                "Trying to invoke Branch without internet which is a bug in their sdk - ABORTING as error"
            )
            callback.onBranchInitError()
        }
    }

    /**
     * Returns the first match in order: +non_branch_link, $android_deeplink_path, $deeplink_path,
     * ~referring_link; null when params are null, none match or a read throws JSONException.
     */
    fun parseBranchDeeplink(referringParams: JSONObject?): String? {
        if (referringParams != null) {
            try {
                // The native deep link takes precedence over the Branch paths
                val nativeDeeplink = referringParams.optString("+non_branch_link")
                if (!nativeDeeplink.isNullOrEmpty()) {
                    return nativeDeeplink
                }
                val jsonString = referringParams.toString()
                // Keys are found by searching the serialized JSON text, so a key name appearing
                // inside some value also matches and getString may then throw.
                when {
                    jsonString.contains("\$android_deeplink_path") -> {
                        return referringParams.getString("\$android_deeplink_path")
                    }

                    jsonString.contains("\$deeplink_path") -> {
                        return referringParams.getString("\$deeplink_path")
                    }

                    jsonString.contains("~referring_link") -> {
                        var referringLink = referringParams.getString("~referring_link")

                        // Routine links are mapped to the native routine deep link using their id
                        if (referringLink.contains("/routine")) {
                            // indexOf gives -1 when "id=" is missing, and substring(-1) then
                            // throws, which the JSONException handler does not catch.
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
        // Accepts the native mmapps scheme or any URL under the Branch link domain.
        return (link.startsWith("mmapps:") || link.startsWith(getBranchDomain()))
    }

    private fun getBranchDomain(): String {
        val prodDomain = "https://links.example/"
        val domain = prodDomain
        return domain
    }

    fun sendBranchAnalytics(referringParams: JSONObject?) {
        if (referringParams != null) {
            val jsonString = referringParams.toString()
            // Only sends a campaign when the serialized params mention "~id".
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
        if (context == null) {
            return
        }
        val metadata = HashMap<String, String>()
        val contentMetadata = JSONObject()
        val customMetadata = JSONObject()

        // Checks whether the name is one of Branch's standard event names
        var knownEventFound = false
        // A name that matches one of the standard event names is logged as a standard event (6);
        // any other name is logged as custom (7).
        for (eventOrdinal in StringUtils.enumOrdinals(25)) {
            val standardEventName = when (eventOrdinal) {
                1 -> "ADD_TO_CART"
                2 -> "ADD_TO_WISHLIST"
                3 -> "VIEW_CART"
                4 -> "INITIATE_PURCHASE"
                5 -> "ADD_PAYMENT_INFO"
                6 -> "PURCHASE"
                7 -> "SPEND_CREDITS"
                8 -> "SEARCH"
                9 -> "VIEW_ITEM"
                10 -> "VIEW_ITEMS"
                11 -> "RATE"
                12 -> "SHARE"
                13 -> "INITIATE_STREAM"
                14 -> "COMPLETE_STREAM"
                15 -> "COMPLETE_REGISTRATION"
                16 -> "COMPLETE_TUTORIAL"
                17 -> "ACHIEVE_LEVEL"
                18 -> "UNLOCK_ACHIEVEMENT"
                19 -> "INVITE"
                20 -> "LOGIN"
                21 -> "RESERVE"
                22 -> "SUBSCRIBE"
                23 -> "START_TRIAL"
                24 -> "CLICK_AD"
                25 -> "VIEW_AD"
                else -> throw NullPointerException()
            }
            if (customEventName == standardEventName) {
                knownEventFound = true
                break
            }
        }

        val customerEvent = ArrayList<Any>()
        if (properties != null) {
            for (key in properties.keys) {
                val value = properties[key]
                try {
                    // Null map values are put as is; a put that throws is printed and that key is
                    // skipped.
                    customMetadata.put(key, value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        val standardInteractedWith: Int = if (knownEventFound) 6 else 7

        // Nothing is queued when the Branch instance is absent.
        if (Branch.getInstance() != null) {
            val event: BranchRequest = LogEventRequest(context, standardInteractedWith, customEventName, metadata, contentMetadata, customMetadata, customerEvent)
            BranchLog.verbose("Preparing V2 event, user agent is " + Branch.userAgentString)
            // Until a user agent string is known, the event waits on the user agent lock.
            if (TextUtils.isEmpty(Branch.userAgentString)) {
                BranchLog.verbose("handleNewRequest adding process wait lock USER_AGENT_STRING_LOCK")
                event.waitLocks.add(RequestWaitLock.USER_AGENT_STRING_LOCK)
            }
            val requestQueue = Branch.getInstance().requestQueue
            BranchLog.debug("handleNewRequest $event")
            if (Branch.getInstance().isTrackingDisabled) {
                BranchLog.debug("Requested operation cannot be completed since tracking is disabled [" + RequestPaths.nameOf(standardInteractedWith) + "]")
                return
            }
            // Any session state other than 1 makes the event wait for SDK init.
            if (Branch.getInstance().initState != 1) {
                BranchLog.debug("handleNewRequest $event needs a session")
                event.waitLocks.add(RequestWaitLock.SDK_INIT_WAIT_LOCK)
            }
            // Queue the request, dropping the second entry once the queue is full
            synchronized(RequestQueue.lock) {
                requestQueue.queue.add(event)
                // Index 1 is removed, not 0, so the head entry stays; the cap keeps the queue at
                // 24 after each add.
                if (requestQueue.size() >= 25) {
                    requestQueue.queue.removeAt(1)
                }
                requestQueue.persist()
            }
            System.currentTimeMillis()
            requestQueue.processNext("handleNewRequest")
        }
    }

    fun trackPurchaseCompletedEvent(context: Context?, properties: Map<String, String>?) {
        sendCustomBranchEvent("purchase_completed", context, properties)
    }

    fun trackRoutineDeeplinkEvaluated(routineId: String) {
        // Strips the template prefix so only the bare routine id goes into "routine?id=<id>".
        val addedRoutine = "${routineId.replace("underarmour:fitness-session-template:", "")}"
        val params = AnalyticsManager.mapOf(
            "deeplink_value", String.format("%sroutine?id=%s", "", addedRoutine)
        )
        analyticsManager.trackGenericEvent("deeplink_evaluated", params)
    }

    companion object {
        /**
         * Not read anywhere in this class.
         */
        private val BRANCH_COUNTRIES = Arrays.asList("US", "CA", "GB", "AU", "IE", "DE", "BR", "IN", "MX", "FR", "KR", "NZ")


        /**
         * Error, or success with no usable deep link, both end in onBranchInitError;
         * onBranchInitComplete always gets a non-empty link.
         */
        private fun onBranchInitResult(
            callback: BranchInitCallback,
            manager: BranchManager,
            referringParams: JSONObject?,
            error: BranchInitError?,
        ) {
            if (error != null) {
                MmfLogger.error(
                    BranchManager::class.java,
                    "Branch init error: " + String.format("%s - %s", error.errorMessage, error.errorCode)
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
