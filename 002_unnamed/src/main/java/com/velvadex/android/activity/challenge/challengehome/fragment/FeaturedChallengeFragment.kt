/*
 * Shows the featured challenges as a Compose list and connects it to the parent challenge home
 * screen. The list and loading flag come from this fragment's own view model, and each tap is
 * tracked before any navigation. Only brand challenges open a web view; other types do nothing.
 * Loading state is passed up to the parent's shared view model, and refresh events from the parent
 * reload this fragment's data.
 */
package com.velvadex.android.activity.challenge.challengehome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics
import com.velvadex.android.activity.challenge.analytics.ScreenAnalytics
import com.velvadex.android.activity.challenge.challengehome.compose.FeaturedChallengeScreen
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel
import com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.UacfSdkConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppTheme

@AndroidEntryPoint
class FeaturedChallengeFragment : unnamed.FeaturedChallengeFragmentHiltBase(), ScreenAnalytics {

    @Inject
    lateinit var sdkConfig: UacfSdkConfig

    /**
     * This view model is scoped to this fragment alone, so its data does not outlive the fragment.
     */
    private val viewModel: FeaturedChallengeViewModel by viewModels()
    // Shared with the parent challenge home fragment
    private val challengeHomeViewModel: ChallengeHomeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val screen: ChallengeAnalytics.Screen =
            ChallengeAnalytics.Screen.ChallengeHome(ChallengeAnalytics.Screen.ChallengeHome.Section.FEATURED_CHALLENGES)

    /**
     * With no key, screen tracking relies on the screen value above.
     */
    override fun getAnalyticsKey(): String? = null

    override fun getAnalyticsManager(): AnalyticsManager = analytics

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again each time the view is created.
        setupViewModelObservers()
        return ComposeView(requireContext()).apply {
            setContent { renderContent() }
        }
    }

    @Composable
    private fun renderContent() {
        AppTheme {
            renderChallengeList()
        }
    }

    @Composable
    private fun renderChallengeList() {
        // Until the LiveData values emit, the screen shows an empty list and is not loading.
        FeaturedChallengeScreen(
            challenges = viewModel.challenges.observeAsState(listOf()).value,
            isLoading = viewModel.isLoading.observeAsState(false).value,
            onItemSelected = ::handleChallengeClick
        )
    }

    private fun handleChallengeClick(challenge: ChallengeModel) {
        trackCardTapForChallengeModel(challenge)
        // The tap is tracked for every challenge type, but only brand challenges navigate.
        when (val challengeType = challenge.challengeType) {
            is ChallengeModel.ChallengeType.Brand -> {
                // The cast requires the host activity to be a HostActivity. The URL is plain
                // concatenation with no separator added, so a base ending in "/" and a URI "abc"
                // give ".../abc".
                ChallengeWebViewFragment.showChallenge(
                    activity as HostActivity,
                    "${sdkConfig.challengesBaseUrl}${challengeType.challengeUri}",
                    challenge.challengeShareCopy,
                    challenge.title,
                    false,
                    challenge.getAnalyticsDetails(),
                    screen
                )
            }
            else -> { // nothing to do
            }
        }
    }

    private fun setupViewModelObservers() {
        // Passes this section's loading state up so the parent screen can reflect it.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            challengeHomeViewModel.setFeaturedIsLoading(isLoading)
        }

        // Only a true event triggers a reload; false values are ignored.
        challengeHomeViewModel.refreshEvent.observe(viewLifecycleOwner) { refresh ->
            if (refresh) {
                viewModel.refreshData()
            }
        }
    }
}
