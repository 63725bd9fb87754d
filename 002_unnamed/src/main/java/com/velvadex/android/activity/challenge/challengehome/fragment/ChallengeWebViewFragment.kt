/*
 * Shows a challenge page in a web view, either from a URL given in the arguments or from a
 * challenge id that the view model resolves into a detail URL later. onCreateViewSafe reads the
 * arguments, passes them to ChallengeWebDetailViewModel and then attaches observers. Those
 * observers load the page, send a "challenge_viewed" event, set the title, leave the screen on
 * error, toggle the inline loader and start sharing. The share menu item uses either the view
 * model's share flow or a plain-text send built from the share copy and the current page URL. The
 * companion object builds the argument bundles for both entry modes.
 */
package com.velvadex.android.activity.challenge.challengehome.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics.ChallengeAnalyticsDetails
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics.Screen
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalyticsProvider
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeWebDetailViewModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.pelritor.workout.share.presentation.ChallengeShareActivity
import unnamed.ChallengeShareContent

/**
 * Web view fragment that shows challenge details, with sharing and analytics tracking.
 */
class ChallengeWebViewFragment : WebViewFragment(), ChallengeAnalyticsProvider {

    /**
     * Set only in onCreateViewSafe. Every use goes through a safe call, so anything that runs
     * before the view is created skips the view model.
     */
    private var viewModel: ChallengeWebDetailViewModel? = null

    override fun shouldHandleLinksWithExternalBrowser(): Boolean = true

    /**
     * Returns null in every case. As a side effect, it sends a "viewed" event with the "name"
     * argument, but only when the "joined" argument is true. Each call sends the event again.
     */
    override fun getAnalyticsKey(): String? {
        arguments?.let { args ->
            if (args.getBoolean("joined")) {
                val name = args.getString("name")
                analytics.trackGenericEvent(
                    AnalyticsManager.EventCategory.CHALLENGES, "viewed", name
                )
            }
        }
        return null
    }

    override fun getAnalyticsManager(): AnalyticsManager = analytics

    override fun onCreateOptionsMenuSafe(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.challenge_menu, menu)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The instance comes from this fragment's own viewModelStore, so each later lookup from
        // that store returns the same object.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )[ChallengeWebDetailViewModel::class.java]

        arguments?.let { args ->
            val challengeId = args.getString("challenge_id")
            // The URL-mode createArgs stores the text "null" when there are no analytics details,
            // so this check passes for both argument builders. Only a bundle with no
            // "challenge_id" key skips the view model.
            if (challengeId != null) {
                val url = args.getString("url")
                val name = args.getString("name")
                val shareContent = args.getString("share_content")
                // The id-only bundle has no "joined" key, so joined is null there. This separates
                // unknown from false.
                val joined = if (args.containsKey("joined")) {
                    args.getBoolean("joined")
                } else null

                val challengeAnalyticsDetails = args.getParcelable<ChallengeAnalyticsDetails>(
                    "challenge_analytics_details",
                )

                // Pass info to view model
                viewModel?.handleChallengeData(
                    challengeId = challengeId,
                    url = url,
                    name = name,
                    shareCopy = shareContent,
                    joined = joined,
                    analyticsDetails = challengeAnalyticsDetails,
                )
            }
        }

        // The observers are bound to viewLifecycleOwner, so they stop when this view is destroyed.
        setupObservers()
        return super.onCreateViewSafe(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        when (item.itemId) {
            // The improved share needs three things: a view model, the feature flag and a real id.
            // An empty id or the literal "null" falls back to the plain-text share.
            R.id.challenge_share -> {
                val challengeId = arguments?.getString("challenge_id")
                    ?.takeIf { it.isNotEmpty() && it != "null" }
                val vm = viewModel
                if (vm != null && vm.isImprovedShareEnabled() && challengeId != null) {
                    analytics.trackShareTapped("challenge_details")
                    // No share starts here. The result arrives later through the
                    // challengeShareEvent observer.
                    vm.prepareShare(challengeId)
                } else {
                    startLegacyShare(getShareContent())
                }
                return true
            }

            // The menu result is whatever onBackPressed reports.
            android.R.id.home -> return onBackPressed()
        }
        return false
    }

    override fun onResumeSafe() {
        super.onResumeSafe()
        // Runs on every resume, so returning from another screen hides the bottom navigation
        // again.
        hostActivity?.setShowBottomNav(false)
        hostActivity?.showBackArrow()
    }

    override fun onStartSafe() {
        // The challengeDetails observer also sets this again once details arrive.
        setHasOptionsMenu(true)
    }

    override fun showBottomNavigation(): Boolean = false

    /**
     * Joins the share text and link with one blank line between them. Blank text gives the link
     * alone, or "" when the link is null. A blank link gives the text alone.
     */
    private fun bodyFor(content: ChallengeShareContent): String {
        val link = content.linkUrl
        val text = content.text
        return when {
            text.isBlank() -> link.orEmpty()
            link.isNullOrBlank() -> text
            else -> "$text\n\n$link"
        }
    }

    /**
     * Share copy from the server is preferred over the "share_content" argument. An empty server
     * value falls through to the argument. With no content at all, only the link is returned,
     * which is "" when the web view or its URL is null.
     */
    private fun getShareContent(): String {
        val args = arguments
        val url = getShareLink(webView?.url)

        val vm = viewModel
        val serverContent = vm?.challengeDetails?.value?.challengeShareCopy
            ?.takeIf { it.isNotEmpty() }
        val content = serverContent ?: args?.getString("share_content")

        return if (content.isNullOrEmpty()) {
            url
        } else {
            "$content\n\n$url"
        }
    }

    /**
     * A null URL becomes "". The replacement runs only when the link starts with "mobile/", but it
     * then removes every occurrence. For example, "mobile/a/mobile/b" becomes "a/b". A link that
     * starts with a scheme is returned unchanged.
     */
    private fun getShareLink(url: String?): String {
        var safeLink = url ?: ""

        // Removes the "mobile/" segment from the link
        try {
            if (safeLink.startsWith("mobile/")) {
                safeLink = safeLink.replace("mobile/", "")
            }
        } catch (exception: StringIndexOutOfBoundsException) {
            // Falls back to the link as it is
        }

        return safeLink
    }

    private fun setupObservers() {
        // A null detail value is ignored, so nothing loads or gets tracked until real details
        // arrive.
        viewModel?.challengeDetails?.observe(viewLifecycleOwner) { webDetails ->
            val challengeWebDetails = webDetails ?: return@observe
            loadUrl(challengeWebDetails.challengeDetailUrl)

            // Determine section name: prefer the referral source argument over the screen's section
            val arguments = arguments
            val referralSourceFromArgs = arguments?.getString("referral_source")
            val analyticsScreen = arguments?.getParcelable<Screen>("challenge_analytics_screen")
            // Example: referral_source "home" wins even when the screen argument has its own
            // section name. With neither present, the section is null.
            val finalSectionName = referralSourceFromArgs ?: analyticsScreen?.sectionName

            trackChallengeDetails(
                challengeWebDetails.analyticsDetails,
                challengeWebDetails.joined,
                finalSectionName, // Pass the final determined section name
            )
            setHasOptionsMenu(true)
            // Without a host activity, the page still loads but no title is set.
            if (hostActivity != null) {
                hostActivity?.setContentTitle(challengeWebDetails.challengeTitle)
            }
        }

        viewModel?.challengeErrorNavigationEvent?.observe(viewLifecycleOwner) {
            // An empty back stack means this fragment is the activity's root, so the whole
            // activity closes. Otherwise only this entry is popped.
            if (parentFragmentManager.backStackEntryCount == 0) {
                requireActivity().finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        }

        viewModel?.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoadingInline()
            } else {
                hideLoadingInline()
            }
        }

        // Drops the event when there is no host activity, because it is the context for both share
        // paths.
        viewModel?.challengeShareEvent?.observe(viewLifecycleOwner) { request ->
            val context = hostActivity ?: return@observe
            when {
                // A non-empty artwork URL opens ChallengeShareActivity with the headline, text,
                // link and artwork. Without artwork, the request is turned into plain text by
                // bodyFor.
                !request.content.shareImageUrl.isNullOrEmpty() -> {
                    val headline = request.headline
                    val content = request.content
                    val intent = Intent(context, ChallengeShareActivity::class.java).apply {
                        putExtra(
                            "EXTRA_HEADLINE",
                            headline.name,
                        )
                        putExtra(
                            "EXTRA_SHARE_TEXT",
                            content.text,
                        )
                        putExtra(
                            "EXTRA_LINK_URL",
                            content.linkUrl,
                        )
                        putExtra(
                            "EXTRA_ARTWORK_URL",
                            content.shareImageUrl,
                        )
                    }
                    context.startActivity(intent)
                }

                else -> startLegacyShare(bodyFor(request.content))
            }
        }
    }

    /**
     * Sends a plain-text ACTION_SEND straight to startActivity, with no chooser. Nothing happens
     * when the host activity is null.
     */
    private fun startLegacyShare(text: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        hostActivity?.startActivity(shareIntent)
    }

    companion object {

        fun showChallenge(
            hostActivity: HostActivity,
            url: String?,
            shareContent: String?,
            name: String?,
            joined: Boolean,
            challengeAnalyticsDetails: ChallengeAnalyticsDetails?,
            challengeAnalyticsScreen: Screen?,
        ) {
            // Opens this fragment in the host using the URL-mode arguments below.
            hostActivity.show(
                ChallengeWebViewFragment::class.java,
                createArgs(
                    url,
                    shareContent,
                    name,
                    joined,
                    challengeAnalyticsDetails,
                    challengeAnalyticsScreen,
                ),
                false,
            )
        }

        /**
         * Creates args for a deferred challenge load by id, with a referral source.
         */
        fun createArgs(
            challengeId: String,
            referralSource: String?,
        ): Bundle = createArgs(challengeId).apply {
            // Read by the challengeDetails observer, where it takes priority over the screen's
            // section name.
            putString("referral_source", referralSource)
        }

        /**
         * Creates args for a deferred challenge load by id.
         */
        fun createArgs(challengeId: String): Bundle = WebViewFragment.createArgs(
            null,
            null,
            true,
            WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
            WebViewFragment.MenuKeyAction.DEFAULT_MENU,
            true,
            false,
            null,
            true,
        ).apply {
            // The base arguments carry a null URL, so the page is loaded only when the
            // challengeDetails observer calls loadUrl with the URL from the view model.
            putBoolean("delayed_url_load", true)
            putString("challenge_id", challengeId)
        }

        /**
         * Creates args for showing a challenge page by URL.
         */
        fun createArgs(
            url: String?,
            shareContent: String?,
            name: String?,
            joined: Boolean,
            challengeAnalyticsDetails: ChallengeAnalyticsDetails?,
            challengeAnalyticsScreen: Screen?,
        ): Bundle {
            // Passes name to the base builder and also stores it under "name", which
            // getAnalyticsKey and onCreateViewSafe read.
            return WebViewFragment.createArgs(
                url,
                name,
                true,
                WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
                WebViewFragment.MenuKeyAction.DEFAULT_MENU,
                true,
                false,
                null,
                true,
            ).apply {
                putString("name", name)
                // Always written here, so getAnalyticsKey can send its "viewed" event for pages
                // opened by URL.
                putBoolean("joined", joined)
                // Used as the fallback share copy when the view model has no server copy.
                putString("share_content", shareContent)
                putParcelable("challenge_analytics_details", challengeAnalyticsDetails)
                putParcelable("challenge_analytics_screen", challengeAnalyticsScreen)

                // Set analytics id; "null" when there are no analytics details
                putString("challenge_id", challengeAnalyticsDetails?.challengeId.toString())
            }
        }
    }

    /**
     * Builds the "challenge_viewed" properties. The id, name, state, joined flag and referral
     * source are always present, and the referral source may be null. challenge_kpi is added
     * whenever it is present.
     */
    override fun trackChallengeDetails(
        challengeAnalyticsDetails: ChallengeAnalyticsDetails,
        joined: Boolean,
        sectionName: String?,
    ) {
        // Use a mutable map for the properties
        val properties: MutableMap<String, Any?> = mutableMapOf(
            "challenge_id" to challengeAnalyticsDetails.challengeId,
            "challenge_name" to challengeAnalyticsDetails.challengeName,
            "challenge_state" to challengeAnalyticsDetails.challengeState.rawValue,
            "user_joined" to joined,
            "referral_source" to sectionName,
        )

        // Add optional progress/KPI info if present
        challengeAnalyticsDetails.challengeKpi?.let { properties["challenge_kpi"] = it }

        // Goal total and promo info are only added along with goal progress
        challengeAnalyticsDetails.goalProgress?.let { progress ->
            properties["goal_progress"] = progress
            // Goal total and promo fields depend on goal progress. For example, goalProgress null
            // with goalTotal 10 omits goal_total entirely.
            challengeAnalyticsDetails.goalTotal?.let { total -> properties["goal_total"] = total }
            challengeAnalyticsDetails.challengePromo?.let { properties["challenge_promo"] = it }
            challengeAnalyticsDetails.challengePromoCode?.let { properties["challenge_promo_code"] = it }
        }

        // Log the event
        analyticsManager.trackGenericEvent("challenge_viewed", properties)
    }
}
