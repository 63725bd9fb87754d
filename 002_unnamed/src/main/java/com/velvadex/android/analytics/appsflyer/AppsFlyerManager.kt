package com.velvadex.android.analytics.appsflyer

import android.app.Application
import android.content.Context
import android.content.Intent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.exceptions.SDKMissingException
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import com.ua.zenvenix.premium.user.UserManager

/**
 * Manages the AppsFlyer SDK: initialization (preInit), the AppsFlyer Purchase
 * Connector, consent updates, the customer user id and OneLink deep links.
 */
@Singleton
class AppsFlyerManager @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appConfig: AppConfig,
    private val userManager: UserManager,
    private val deepLinkRouter: AppsFlyerDeepLinkRouter,
) {

    @Volatile private var initialized = false
    @Volatile private var started = false
    @Volatile private var purchaseConnectorStarted = false

    @Volatile private var currentCuid: String? = null
    @Volatile private var cachedCountry: String? = null
    @Volatile private var consentSettled: Boolean = false
    @Volatile private var consentGranted: Boolean = false
    @Volatile private var advertisingIdsDisabled: Boolean = false

    data class PendingConsent(val isGranted: Boolean, val isSettled: Boolean)
    data class PendingCuid(val userId: String?)
    private var pendingConsent: PendingConsent? = null
    private var pendingCuid: PendingCuid? = null

    /** Purchase Connector client, kept once it has started observing transactions. */
    private var purchaseConnector: PurchaseClient? = null

    /** Summary of the most recent OneLink deep-link result, shown in [debugSnapshot]. */
    @Volatile
    private var lastDeepLinkSummary: String = "None"

    /**
     * Maps an Amplitude event to an AppsFlyer event and logs it with the default
     * properties (app_name/platform/country); non-null mapped properties override
     * the defaults.
     */
    fun mirrorAmplitudeEvent(eventName: String, dimensions: Map<String, Any?>?) {
        // Events are dropped, not queued, until both preInit() and the first updateConsent() have
        // run, because only updateConsent() sets started.
        if (!initialized || !started) return
        val mapped = AppsFlyerEventMapper.map(eventName, dimensions) ?: return
        val props = defaultProperties()
        // A mapped property with a null value keeps the default under that key instead of removing
        // it; non-null values replace the defaults.
        for ((key, value) in mapped.properties) {
            if (value != null) {
                props[key] = value
            }
        }
        AppsFlyerLib.getInstance().logEvent(appContext, mapped.name, props)
    }

    /**
     * Initializes the AppsFlyer SDK with the dev key and registers the deep-link
     * and conversion listeners, then replays any consent or customer user id
     * received earlier. Idempotent.
     */
    @Synchronized
    fun preInit(application: Application) {
        // Repeat calls return here, so listeners are subscribed and init() runs only once.
        if (initialized) return
        val devKey = appConfig.appsFlyerDevKey
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(false)
        // The deep-link listener is subscribed before init(), so it is already registered when
        // start() later runs from updateConsent().
        appsFlyer.subscribeForDeepLink(MyDeepLinkListener())
        appsFlyer.init(devKey, MyConversionListener(), application.applicationContext)
        // This is set before the replay below so that updateConsent() and setCustomerUserId() take
        // their initialized paths instead of stashing the values again.
        initialized = true
        MmfLogger.info(AppsFlyerManager::class.java, "AppsFlyer initialized")

        // Seed cached values + flush anything that arrived before preInit.
        refreshCachedCountry()
        // This must follow refreshCachedCountry(), since it reads cachedCountry to decide whether
        // to include "country".
        refreshAdditionalData()
        // Only the latest stashed consent survives, because each early call overwrites it. It is
        // cleared before the replay, and consent is applied before the customer user id.
        pendingConsent?.let {
            pendingConsent = null
            updateConsent(it.isGranted, it.isSettled)
        }
        // A stashed PendingCuid(null) is still replayed, which clears the id. The wrapper tells
        // "cleared" apart from "nothing pending".
        pendingCuid?.let {
            pendingCuid = null
            setCustomerUserId(it.userId)
        }
    }

    /**
     * Starts the AppsFlyer Purchase Connector for Google Play purchases, without
     * sandbox, with validation-result logging. Ignored before preInit() and once
     * already started.
     */
    @Synchronized
    fun initPurchaseConnector(application: Application) {
        if (!initialized) {
            MmfLogger.warn(
                AppsFlyerManager::class.java,
                "initPurchaseConnector called before preInit; ignoring",
            )
            return
        }
        // The flag is only set after a successful start. If the build throws SDKMissingException,
        // the flag stays false and a later call tries again.
        if (purchaseConnectorStarted) return
        try {
            val connector =
                PurchaseClient.Builder(application, Store.GOOGLE)
                    .logSubscriptions(true)
                    .autoLogInApps(true)
                    .setSandbox(false)
                    .setSubscriptionValidationResultListener(SubscriptionValidationLogger)
                    .setInAppValidationResultListener(InAppValidationLogger)
                    .build()
            connector.startObservingTransactions()
            // Both fields are assigned only after startObservingTransactions() returns, so the
            // debug row never reports observing for a connector that failed to start.
            purchaseConnector = connector
            purchaseConnectorStarted = true
            MmfLogger.info(
                AppsFlyerManager::class.java,
                "AppsFlyer Purchase Connector observing transactions (sandbox=false)",
            )
        } catch (e: SDKMissingException) {
            MmfLogger.warn(
                AppsFlyerManager::class.java,
                "AppsFlyer Purchase Connector build failed; SDK missing",
                e,
            )
        }
    }

    /**
     * Applies the partner sharing filter and advertising-id collection for the
     * given consent and starts the SDK on the first call. Calls made before
     * preInit() are stashed and replayed there.
     */
    @Synchronized
    fun updateConsent(isGranted: Boolean, isSettled: Boolean) {
        if (!initialized) {
            MmfLogger.debug(
                AppsFlyerManager::class.java,
                "updateConsent(granted=$isGranted, settled=$isSettled) called " +
                    "before preInit; stashing",
            )
            pendingConsent = PendingConsent(isGranted, isSettled)
            return
        }
        val appsFlyer = AppsFlyerLib.getInstance()
        // Settled, granted consent calls setSharingFilterForPartners() with no partners. Denied or
        // unsettled consent applies the filter to all partners.
        if (isSettled && isGranted) {
            appsFlyer.setSharingFilterForPartners()
        } else {
            appsFlyer.setSharingFilterForAllPartners()
        }
        // Advertising identifiers are disabled whenever consent is not granted, whether or not it
        // is settled.
        val disableAdIds = !isGranted
        appsFlyer.setDisableAdvertisingIdentifiers(disableAdIds)
        advertisingIdsDisabled = disableAdIds
        consentGranted = isGranted
        consentSettled = isSettled

        // The SDK starts on the first consent call even when consent is denied or unsettled. Later
        // calls only reapply the filter and ad-id settings.
        if (!started) {
            appsFlyer.start(appContext)
            started = true
            MmfLogger.info(
                AppsFlyerManager::class.java,
                "AppsFlyer started (granted=$isGranted, settled=$isSettled, " +
                    "advertisingIdsDisabled=$disableAdIds)",
            )
        } else {
            MmfLogger.info(
                AppsFlyerManager::class.java,
                "AppsFlyer consent updated (granted=$isGranted, settled=$isSettled, " +
                    "advertisingIdsDisabled=$disableAdIds)",
            )
        }
    }

    /**
     * Sets (or clears, when [userId] is null) the AppsFlyer customer user id and
     * refreshes the cached country. Caches the value if preInit() has not run yet.
     */
    @Synchronized
    fun setCustomerUserId(userId: String?) {
        // This is stored before the initialized check, so the debug panel shows the id even while
        // it is still pending.
        currentCuid = userId
        if (!initialized) {
            pendingCuid = PendingCuid(userId)
            return
        }
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        // A user change can change the country, so the country is re-resolved and the additional
        // data reinstalled, in that order.
        refreshCachedCountry()
        refreshAdditionalData()
        MmfLogger.info(
            AppsFlyerManager::class.java,
            "AppsFlyer CUID updated (cleared=${userId.isNullOrEmpty()})",
        )
    }

    /** Builds the rows describing the current AppsFlyer state for the debug panel. */
    fun debugSnapshot(): List<AppsFlyerDebugRow> {
        val appsFlyer = AppsFlyerLib.getInstance()
        // A failed UID read is logged and shown as "nil" rather than breaking the debug panel.
        val sdkUid: String? =
            try {
                appsFlyer.getAppsFlyerUID(appContext)
            } catch (e: Exception) {
                MmfLogger.warn(AppsFlyerManager::class.java, "Failed to read AppsFlyer UID", e)
                null
            }

        return listOf(
            AppsFlyerDebugRow("SDK Version", appsFlyer.sdkVersion ?: "nil"),
            AppsFlyerDebugRow("Start Status", startStatus()),
            AppsFlyerDebugRow("AppsFlyer UID", sdkUid ?: "nil"),
            AppsFlyerDebugRow("Customer User ID", currentCuid ?: "nil"),
            AppsFlyerDebugRow("Dev Key", maskSecret(appConfig.appsFlyerDevKey)),
            AppsFlyerDebugRow(
                "Application ID",
                "com.milenex.android2",
            ),
            AppsFlyerDebugRow("App Name", appContext.getString(R.string.app_name)),
            AppsFlyerDebugRow("Build Type", "release"),
            AppsFlyerDebugRow(
                "Purchase Sandbox",
                // Matches the setSandbox(false) in initPurchaseConnector.
                false.toString(),
            ),
            AppsFlyerDebugRow("Country", cachedCountry ?: "nil"),
            AppsFlyerDebugRow("Advertising IDs Collected", (!advertisingIdsDisabled).toString()),
            AppsFlyerDebugRow("AppsFlyer Vendor Consent", consentGranted.toString()),
            AppsFlyerDebugRow("Consent Settled (Didomi)", consentSettled.toString()),
            AppsFlyerDebugRow("Observing Purchases (ROI360)", purchaseConnectorStarted.toString()),
            AppsFlyerDebugRow("Last OneLink Deep Link", lastDeepLinkSummary),
        )
    }

    /**
     * Hands a OneLink intent to AppsFlyer via performOnDeepLinking once the SDK
     * has started; intents that are not OneLinks are ignored. The host activity
     * is remembered by [AppsFlyerDeepLinkRouter] for later routing.
     */
    fun handleDeepLinkIntent(
        intent: Intent,
        hostActivity: HostActivity,
    ) {
        // The host activity is remembered even before the SDK starts, so a result delivered later
        // to MyDeepLinkListener can still be routed.
        if (!deepLinkRouter.isOneLink(intent.data)) return
        deepLinkRouter.rememberDeepLinkHost(hostActivity)
        // Before start the intent is not passed to performOnDeepLinking.
        if (!initialized || !started) return
        MmfLogger.info(
            AppsFlyerManager::class.java,
            "Handing OneLink intent to AppsFlyer: ${intent.data}",
        )
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.performOnDeepLinking(intent, hostActivity)
    }

    /** Describes the SDK lifecycle state for the debug panel. */
    private fun startStatus(): String =
        when {
            !initialized -> "Not initialized"
            !started -> "Initialized (not started)"
            else -> "Started"
        }

    /** Logs AppsFlyer attribution and conversion callbacks. */
    inner class MyConversionListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any?>?) {
            MmfLogger.debug(AppsFlyerManager::class.java, "AppsFlyer conversion success")
        }
        override fun onConversionDataFail(error: String?) {
            MmfLogger.warn(AppsFlyerManager::class.java, "AppsFlyer conversion failed: $error")
        }
        override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            MmfLogger.debug(AppsFlyerManager::class.java, "AppsFlyer app open attribution")
        }
        override fun onAttributionFailure(error: String?) {
            MmfLogger.warn(AppsFlyerManager::class.java, "AppsFlyer attribution failed: $error")
        }
    }

    /**
     * OneLink deep link listener. Records each [DeepLinkResult] and routes found
     * deep links; any exception while handling a result is logged and swallowed.
     */
    inner class MyDeepLinkListener : DeepLinkListener {
        override fun onDeepLinking(result: DeepLinkResult) {
            // Any exception from handling a result is caught here, so it never propagates back
            // into the SDK's callback.
            try {
                handleResult(result)
            } catch (e: Exception) {
                MmfLogger.error(
                    AppsFlyerManager::class.java,
                    "Failed to handle an AppsFlyer deep link result",
                    e,
                )
            }
        }

        private fun handleResult(result: DeepLinkResult) {
            when (result.status) {
                DeepLinkResult.Status.FOUND -> handleFoundDeepLink(result.deepLink)
                DeepLinkResult.Status.NOT_FOUND -> {
                    lastDeepLinkSummary = "Not found"
                    MmfLogger.debug(AppsFlyerManager::class.java, "AppsFlyer OneLink deep link not found")
                }
                DeepLinkResult.Status.ERROR -> {
                    lastDeepLinkSummary = "Failed: ${result.error}"
                    MmfLogger.warn(
                        AppsFlyerManager::class.java,
                        "AppsFlyer OneLink resolution failed: ${result.error}",
                    )
                }
            }
        }
    }

    /**
     * A OneLink was found. Records direct vs deferred, converts the
     * `deep_link_value` into an in-app route via [AppsFlyerDeepLinkRouter] and
     * routes there.
     */
    private fun handleFoundDeepLink(deepLink: DeepLink?) {
        if (deepLink == null) {
            lastDeepLinkSummary = "Found (no deep link)"
            MmfLogger.warn(AppsFlyerManager::class.java, "AppsFlyer OneLink found without a payload")
            return
        }
        val deepLinkValue = deepLink.deepLinkValue
        if (deepLinkValue.isNullOrBlank()) {
            lastDeepLinkSummary = "Found (no deep_link_value)"
            MmfLogger.debug(
                AppsFlyerManager::class.java,
                "AppsFlyer reported a deep link with no deep_link_value; nothing to route",
            )
            return
        }
        // isDeferred is nullable, and null counts as direct.
        val deferred = deepLink.isDeferred == true
        // The summary is recorded before routing, so a value that cannot be routed still appears
        // in the debug panel.
        lastDeepLinkSummary = "${if (deferred) "Deferred" else "Direct"}: $deepLinkValue"

        // A null route means the value is logged and dropped, and no navigation happens.
        val routeUri = deepLinkRouter.toRouteUri(deepLinkValue)
        if (routeUri == null) {
            MmfLogger.warn(
                AppsFlyerManager::class.java,
                "AppsFlyer OneLink deep_link_value is not a routable in-app link: $deepLinkValue",
            )
            return
        }

        MmfLogger.info(
            AppsFlyerManager::class.java,
            "Routing OneLink deep link (deferred=$deferred) -> $routeUri",
        )
        deepLinkRouter.route(routeUri)
    }

    /** Re-resolves the country cached in memory for AppsFlyer properties. */
    private fun refreshCachedCountry() {
        cachedCountry = resolveCountry()
    }

    /**
     * Resolves the user's country from the UA SDK user location, falling back to
     * the device locale.
     */
    private fun resolveCountry(): String? {
        val userCountry =
            try {
                // A failure reading the user is treated as "no user country", and the device
                // locale is used instead.
                userManager.currentUser?.location?.country
            } catch (e: Exception) {
                MmfLogger.warn(AppsFlyerManager::class.java, "Failed to read user country", e)
                null
            }
        // An empty user country also falls back to the locale.
        if (!userCountry.isNullOrEmpty()) return userCountry
        // An empty locale country becomes null, so no "country" key is added to the additional
        // data or the event properties.
        return Locale.getDefault().country.ifEmpty { null }
    }

    /** Installs the default properties as AppsFlyer additional data. */
    private fun refreshAdditionalData() {
        val appsFlyer = AppsFlyerLib.getInstance()
        val data = HashMap<String, Any>()
        data["app_name"] = appContext.getString(R.string.app_name)
        data["platform"] = "Android"
        // resolveCountry() never returns an empty string, so a non-null cached country is always
        // usable here.
        cachedCountry?.let { data["country"] = it }
        appsFlyer.setAdditionalData(data)
    }

    /**
     * The default properties merged onto every mirrored event: app name, platform
     * and, when known, country.
     */
    private fun defaultProperties(): MutableMap<String, Any> {
        // A new map is built on each call, so the caller can merge mapped properties into it
        // without affecting other events.
        val props = HashMap<String, Any>()
        props["app_name"] = appContext.getString(R.string.app_name)
        props["platform"] = "Android"
        // The empty check guards against an empty value. resolveCountry() already maps empty to
        // null.
        cachedCountry?.let { if (it.isNotEmpty()) props["country"] = it }
        return props
    }

    /** Masks a secret for display, keeping only its first and last four characters. */
    private fun maskSecret(secret: String): String =
        if (secret.length <= 8) {
            "****"
        } else {
            "${secret.take(4)}…${secret.takeLast(4)}"
        }

    /** Logs AppsFlyer subscription purchase validation results. */
    object SubscriptionValidationLogger :
        PurchaseClient.SubscriptionPurchaseValidationResultListener {
        override fun onResponse(result: Map<String, SubscriptionValidationResult>?) {
            val total = result?.size ?: 0
            // A null result map is logged as 0 results and 0 failures. For example, three entries
            // with one unsuccessful give "3 result(s), 1 failure(s)".
            val failed = result?.count { (_, v) -> !v.success } ?: 0
            MmfLogger.info(
                AppsFlyerManager::class.java,
                "AppsFlyer subscription validation: $total result(s), $failed failure(s)",
            )
        }

        override fun onFailure(error: String, throwable: Throwable?) {
            MmfLogger.warn(
                AppsFlyerManager::class.java,
                "AppsFlyer subscription validation transport failure: $error",
                throwable,
            )
        }
    }

    /** Logs AppsFlyer in-app purchase validation results. */
    object InAppValidationLogger :
        PurchaseClient.InAppPurchaseValidationResultListener {
        override fun onResponse(result: Map<String, InAppPurchaseValidationResult>?) {
            val total = result?.size ?: 0
            // The same counting applies as for subscriptions. A null map gives 0 and 0.
            val failed = result?.count { (_, v) -> !v.success } ?: 0
            MmfLogger.info(
                AppsFlyerManager::class.java,
                "AppsFlyer in-app validation: $total result(s), $failed failure(s)",
            )
        }

        override fun onFailure(error: String, throwable: Throwable?) {
            MmfLogger.warn(
                AppsFlyerManager::class.java,
                "AppsFlyer in-app validation transport failure: $error",
                throwable,
            )
        }
    }
}
