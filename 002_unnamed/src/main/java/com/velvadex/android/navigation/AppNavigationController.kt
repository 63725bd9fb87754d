/*
 * Routes navigation events from a shared event bus to whichever Activity was last registered as
 * current. Construction subscribes to the bus on the main dispatcher, and each destination is
 * offered to the injected feature controllers. The first controller whose canHandle accepts the
 * destination performs the navigation; otherwise a fallback handles external destinations by
 * starting HostActivity with a fragment class name and arguments. The current Activity is shared
 * state set and cleared from outside through setCurrentActivity and clearCurrentActivity, and
 * events that arrive while it is null are logged and skipped.
 */
package com.velvadex.android.navigation

import android.app.Activity
import android.content.Intent
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.web.DeleteAccountWebViewFragment
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.url.WebViewUrlBuilder
import com.velvadex.android.support.SupportManager
import com.velvadex.android.support.ZendeskMenuFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ConsentLearnMoreDestination
import unnamed.ContactSupportDestination
import unnamed.DeleteAccountDestination
import unnamed.ExportDataHelpDestination
import unnamed.ExternalDestination
import unnamed.FeatureController
import unnamed.NavigationDestination
import unnamed.NavigationEventBus
import unnamed.PrivacyCenterHelpDestination
import unnamed.RecordDestination
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Global navigation controller that observes navigation events and delegates to appropriate handlers.
 */
@Singleton
class AppNavigationController @Inject constructor(
    private val navigationEventBus: NavigationEventBus,
    private val featureControllers: Set<@JvmSuppressWildcards FeatureController>,
    private val supportManager: SupportManager,
    private val webViewUrlBuilder: WebViewUrlBuilder
) {

    /**
     * Strong reference held by a singleton, so the Activity stays referenced until
     * clearCurrentActivity runs or a later setCurrentActivity replaces it.
     */
    private var currentActivity: Activity? = null

    /**
     * Subscribing from init means observation starts as soon as the singleton is constructed; the
     * constructor properties it reads are already assigned by then.
     */
    init {
        // Start observing navigation events
        startObserving()
    }

    companion object {
        /**
         * Fixed address used as is, unlike the privacy center help page, whose URL is resolved per
         * environment through webViewUrlBuilder.
         */
        private const val EXPORT_DATA_HELP_URL = "https://help.tracker-app.example/hc/articles/36760891103639"
    }

    /**
     * Handles external destinations such as help pages, support and account deletion.
     */
    private fun handleExternalNavigation(activity: Activity, destination: ExternalDestination) {
        // Each branch logs and then starts one screen from the given Activity; a destination that
        // matches none of these branches does nothing.
        when (destination) {
            is ConsentLearnMoreDestination -> {
                MmfLogger.debug(this::class.java, "Opening consent learn more in WebViewFragment: ${destination.url}")
                launchWebViewForConsent(activity, destination)
            }
            is ExportDataHelpDestination -> {
                MmfLogger.debug(this::class.java, "Opening export data help")
                launchExportDataHelp(activity)
            }
            is PrivacyCenterHelpDestination -> {
                MmfLogger.debug(this::class.java, "Opening privacy center help")
                launchPrivacyCenterHelp(activity)
            }
            is ContactSupportDestination -> {
                MmfLogger.debug(this::class.java, "Opening contact support flow")
                launchContactSupport(activity)
            }
            is DeleteAccountDestination -> {
                MmfLogger.debug(this::class.java, "Opening delete account flow")
                launchDeleteAccount(activity)
            }
        }
    }

    /**
     * Handle a navigation event by delegating to the appropriate controller.
     */
    private fun handleNavigation(event: NavigationDestination) {
        // Copying the mutable property into a local lets the null check smart-cast, and keeps this
        // call on one Activity even if clearCurrentActivity runs meanwhile.
        val activity = currentActivity
        if (activity == null) {
            MmfLogger.warn(this::class.java, "No current activity available for navigation to ${event::class.simpleName}")
            return
        }

        MmfLogger.debug(this::class.java, "Handling navigation to ${event::class.simpleName} with activity ${activity::class.simpleName}")

        // Find the controller that can handle this destination
        val controller = featureControllers.find { it.canHandle(event) }

        // find returns the first matching controller in the Set's iteration order, so when several
        // can handle a destination only one is used. A false return from that controller is only
        // logged and never falls back to handleSystemOrExternalNavigation.
        if (controller != null) {
            MmfLogger.debug(this::class.java, "Delegating to ${controller::class.simpleName}")
            val handled = controller.handleNavigation(activity, event)
            if (!handled) {
                MmfLogger.warn(this::class.java, "Controller ${controller::class.simpleName} failed to handle destination")
            }
        } else {
            MmfLogger.debug(this::class.java, "No feature controller found, handling as system/external")
            handleSystemOrExternalNavigation(activity, event)
        }
    }

    /**
     * Handle navigation for destinations that don't have feature controllers.
     * External destinations are handled here; Settings and Record destinations only log an error.
     */
    private fun handleSystemOrExternalNavigation(activity: Activity, destination: NavigationDestination) {
        // Only reached when no feature controller claimed the destination, which for Settings and
        // Record destinations means their controller is absent from the injected set.
        when (destination) {
            is ExternalDestination -> {
                handleExternalNavigation(activity, destination)
            }
            is NavigationDestination.Settings -> {
                MmfLogger.error(this::class.java, "Settings destination reached fallback handler - SettingsNavigationController not registered!")
            }
            is RecordDestination -> {
                MmfLogger.error(this::class.java, "Record destination reached fallback handler - RecordNavigationController not registered!")
            }
        }
    }

    private fun launchContactSupport(activity: Activity) {
        // Inside HostActivity the support chatbot is shown in place; from any other Activity a
        // HostActivity is started with ZendeskMenuFragment and FLAG_ACTIVITY_NO_HISTORY, so that
        // host is not kept in the back stack once the user leaves it.
        if (activity is HostActivity) {
            supportManager.showSupportChatbotScreen(activity, null, null)
        } else {
            val intent = Intent(activity, HostActivity::class.java).apply {
                // Every launch in this class passes the fragment to HostActivity by class name
                // under "fragmentClass", with its arguments bundle under "fragmentArgs".
                putExtra("fragmentClass", ZendeskMenuFragment::class.java.name)
                putExtra("fragmentArgs", ZendeskMenuFragment.createArgs(true))
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Unlike the other launches, no "fragmentArgs" extra is added here.
     */
    private fun launchDeleteAccount(activity: Activity) {
        val intent = Intent(activity, HostActivity::class.java).apply {
            putExtra("fragmentClass", DeleteAccountWebViewFragment::class.java.name)
        }
        activity.startActivity(intent)
    }

    private fun launchExportDataHelp(activity: Activity) {
        // The three WebView launches pass the same positional flags and actions and differ only in
        // URL, title and the string identifier argument.
        val args = WebViewFragment.createArgs(
            EXPORT_DATA_HELP_URL,
            activity.getString(R.string.export_data_help),
            true,
            WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
            WebViewFragment.MenuKeyAction.DEFAULT_MENU,
            true,
            false,
            "webview_export_data_help",
            false
        )
        val intent = Intent(activity, HostActivity::class.java).apply {
            putExtra("fragmentClass", WebViewFragment::class.java.name)
            putExtra("fragmentArgs", args)
        }
        activity.startActivity(intent)
    }

    private fun launchPrivacyCenterHelp(activity: Activity) {
        // The relative path is turned into a full URL for the current environment by
        // webViewUrlBuilder.
        val args = WebViewFragment.createArgs(
            webViewUrlBuilder.getUrlForCurrentEnvironment("/mobile/privacy_center/help"),
            activity.getString(R.string.help),
            true,
            WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
            WebViewFragment.MenuKeyAction.DEFAULT_MENU,
            true,
            false,
            "privacy_help",
            false
        )
        val intent = Intent(activity, HostActivity::class.java).apply {
            putExtra("fragmentClass", WebViewFragment::class.java.name)
            putExtra("fragmentArgs", args)
        }
        activity.startActivity(intent)
    }

    /**
     * Launches HostActivity with WebViewFragment for consent content.
     */
    private fun launchWebViewForConsent(activity: Activity, destination: ConsentLearnMoreDestination) {
        // URL and title come from the destination itself rather than from constants or resources.
        val args = WebViewFragment.createArgs(
            destination.url,
            destination.title,
            true,
            WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
            WebViewFragment.MenuKeyAction.DEFAULT_MENU,
            true,
            false,
            "consent_learned",
            false
        )
        val intent = Intent(activity, HostActivity::class.java).apply {
            putExtra("fragmentClass", WebViewFragment::class.java.name)
            putExtra("fragmentArgs", args)
        }
        MmfLogger.debug(this::class.java, "Starting HostActivity with WebViewFragment for consent: ${destination.title}")
        activity.startActivity(intent)
    }

    /**
     * Start observing navigation events from the bus.
     */
    private fun startObserving() {
        // The size and per-controller logs let a maintainer check which destination classes are
        // claimed before any event arrives.
        MmfLogger.debug(this::class.java, "Starting global navigation observation with ${featureControllers.size} controllers")

        // Log all registered controllers
        featureControllers.forEach { controller ->
            MmfLogger.debug(this::class.java, "Registered controller: ${controller::class.simpleName} handles ${controller.handledDestinationClass.simpleName}")
        }

        // filterIsInstance drops bus events that are not NavigationDestination. The collection
        // runs in a new scope on Dispatchers.Main, so startActivity is called on the main thread;
        // the scope is not stored, so nothing in this class cancels it.
        navigationEventBus.eventFlow.filterIsInstance<NavigationDestination>()
            .onEach { event ->
                handleNavigation(event)
            }
            .launchIn(CoroutineScope(Dispatchers.Main + SupervisorJob()))
    }

    /**
     * Clear the current activity reference (for cleanup).
     */
    fun clearCurrentActivity() {
        MmfLogger.debug(this::class.java, "Clearing current activity")
        // After this, handleNavigation logs and skips every event until setCurrentActivity is
        // called again.
        currentActivity = null
    }

    /**
     * Set the current activity from which navigations originate.
     */
    fun setCurrentActivity(activity: Activity) {
        MmfLogger.debug(this::class.java, "Setting current activity: ${activity::class.simpleName}")
        // Replaces any earlier Activity without checking it, so the most recent caller always
        // wins.
        currentActivity = activity
    }

}
