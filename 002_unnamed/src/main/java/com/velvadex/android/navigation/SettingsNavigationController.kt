/*
 * Opens the terms-of-use or privacy-policy web page from settings. handleNavigation maps each of
 * these two destinations to a URL key, a title string resource and an analytics key. It then
 * starts HostActivity with WebViewFragment args built from those values. Any other Settings
 * destination is logged and reported unhandled with false. The work is synchronous, needs no
 * injected dependencies, and leaves the calling activity on the back stack.
 */
package com.velvadex.android.navigation

import android.app.Activity
import android.content.Intent
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.NavigationController
import unnamed.NavigationDestination.Settings as SettingsNavigationDestination
import unnamed.NavigationDestination.Settings.PrivacyPolicy as PrivacyPolicyDestination
import unnamed.NavigationDestination.Settings.TermsOfUse as TermsOfUseDestination

/**
 * Navigation controller for Settings-related navigation operations.
 * Handles TermsOfUse and PrivacyPolicy navigation using Fragment architecture.
 *
 * This controller handles SettingsNavigationDestination and its subclasses
 * (TermsOfUseDestination, PrivacyPolicyDestination).
 *
 * The controller uses HostActivity with WebViewFragment for displaying web content,
 * passing appropriate parameters for different legal documents.
 */
@Singleton
class SettingsNavigationController
    @Inject
    constructor() : NavigationController<SettingsNavigationDestination> {
        override val handledDestinationClass: Class<SettingsNavigationDestination> = SettingsNavigationDestination::class.java

        override fun handleNavigation(
            activity: Activity,
            destination: SettingsNavigationDestination,
        ): Boolean {
            MmfLogger.debug(SettingsNavigationController::class.java, "Handling navigation to: ${destination::class.simpleName}")
            return when (destination) {
                is TermsOfUseDestination -> {
                    // The unnamed second and fourth arguments are urlKey and analyticsKey. Mixing
                    // named and unnamed arguments compiles only because every argument stays in
                    // declaration order, so reordering the parameters would silently swap keys.
                    launchWebViewActivity(
                        activity = activity,
                        "tos",
                        titleResId = R.string.termsOfUse,
                        "webview_terms_of_use",
                    )
                    // This returns true as soon as the activity is started; whether the page loads
                    // is not reflected.
                    true
                }

                is PrivacyPolicyDestination -> {
                    launchWebViewActivity(
                        activity = activity,
                        "tosPrivacy",
                        titleResId = R.string.privacyPolicy,
                        "privacy_policy",
                    )
                    true
                }

                else -> {
                    // Settings subtypes other than these two end up here. Returning false tells
                    // the caller this controller did not handle the destination.
                    MmfLogger.debug(
                        SettingsNavigationController::class.java,
                        "Destination not handled by this controller: ${destination::class.simpleName}",
                    )
                    false
                }
            }
        }

        private fun launchWebViewActivity(
            activity: Activity,
            urlKey: String,
            titleResId: Int,
            analyticsKey: String,
        ) {
            // The title is read from resources here for the log and again for the args, so both
            // show the same string.
            MmfLogger.debug(SettingsNavigationController::class.java, "Launching WebViewActivity for urlKey=$urlKey, title=${activity.getString(titleResId)}")
            // Create fragment args using the factory method
            val fragmentArgs =
                WebViewFragment.createArgs(
                    urlKey,
                    activity.getString(titleResId),
                    true,
                    WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
                    WebViewFragment.MenuKeyAction.DEFAULT_MENU,
                    true,
                    false,
                    analyticsKey,
                    false,
                )

            // Launch HostActivity with WebViewFragment directly
            val intent =
                Intent(activity, HostActivity::class.java).apply {
                    // These extras use plain string keys, which HostActivity must read under the
                    // same names. RecordNavigationController instead builds its intent through
                    // HostActivity.createHostActivityIntent.
                    putExtra("fragmentClass", WebViewFragment::class.java.name)
                    putExtra("fragmentArgs", fragmentArgs)
                }

            MmfLogger.debug(SettingsNavigationController::class.java, "Starting HostActivity with WebViewFragment")
            // There is no finish or custom animation here, so Back from the web page returns to
            // the calling settings screen.
            activity.startActivity(intent)
        }

        companion object
    }
