/*
 * Shows the user's challenges as a paged Compose list inside a parent challenge-home fragment, and
 * sends taps on them to other screens. This fragment's own view model supplies the paged items and
 * a loading flag. The loading flag is passed on to a view model shared with the parent fragment,
 * and that shared model sends refresh requests back down. A click on a challenge, the
 * friend-challenges entry or the history entry first tracks or reports the click, then asks the
 * hosting activity to show the target fragment. Observers are registered when the view is created,
 * so they follow the view's lifecycle rather than the fragment's.
 */
package com.velvadex.android.activity.challenge.challengehome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics
import com.velvadex.android.activity.challenge.analytics.ScreenAnalytics
import com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment
import com.velvadex.android.activity.challenge.challengehome.compose.MyChallengesScreen
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel
import com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesViewModel
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.UacfSdkConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppTheme

@AndroidEntryPoint
class MyChallengesFragment : Hilt_MyChallengesFragment(), ScreenAnalytics {

    @Inject
    lateinit var sdkConfig: UacfSdkConfig

    private val viewModel: MyChallengesViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so this is the same instance the parent holds.
     * requireParentFragment throws if this fragment is not hosted as a child.
     */
    private val challengeHomeViewModel: ChallengeHomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Also passed as the analytics screen when a brand challenge is opened in the web view.
     */
    override val screen: ChallengeAnalytics.Screen =
        ChallengeAnalytics.Screen.ChallengeHome(ChallengeAnalytics.Screen.ChallengeHome.Section.MY_CHALLENGES)
    override fun getAnalyticsManager(): AnalyticsManager = analytics
    override fun getAnalyticsKey(): String? = null

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        setupViewModelObservers()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, the same
            // lifecycle the LiveData observers are bound to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ComposeRootContent()
                }
            }
        }
    }

    @Composable
    private fun ComposeRootContent() {
        // Changes to the paged list's item count and load state are sent back to the view model
        // through the callbacks passed below.
        val myChallengeModels = viewModel.myChallengeModels.collectAsLazyPagingItems()

        // Reads false until the LiveData emits its first value.
        val isLoading by viewModel.isLoading.observeAsState(false)

        MyChallengesScreen(
            challenges = myChallengeModels,
            onChallengeClick = { myChallenge ->
                navigateToDetailScreenWithModel(myChallenge)
            },
            onItemCountChanged = { count ->
                viewModel.updateViewVisibilityForCount(count)
            },
            onLoadStateChanged = { loadState, appendLoadState ->
                viewModel.updateLoadState(loadState, appendLoadState)
            },
            getImage = { uri -> sdkConfig.getUserProfileImageUrl(uri) },
            onFriendChallengesClick = {
                navigateToFriendChallenges()
            },
            onViewHistoryClick = {
                navigateToViewHistory()
            },
        )
    }

    /**
     * Uses viewLifecycleOwner, so it runs during view creation. Each call adds new observers,
     * which is why it runs once per created view.
     */
    private fun setupViewModelObservers() {

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            challengeHomeViewModel.setMyChallengesSectionIsLoading(isLoading)
        }

        // Marks this section as visible to the parent each time the view is created.
        challengeHomeViewModel.setMyChallengesSectionIsGone(false)

        // Only a true value triggers a reload, and false emissions are ignored.
        challengeHomeViewModel.refreshEvent.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh) {
                viewModel.refresh()
            }
        }
    }

    /**
     * Navigate to detail pages
     * @param myChallengeModel The challenge model to display
     */
    private fun navigateToDetailScreenWithModel(myChallengeModel: MyChallengeModel) {

        // Tracking runs before navigation, even when a brand challenge has no uri and so nothing
        // is shown.
        trackCardTapForChallengeModel(myChallengeModel)

        // Friend challenges open a native details screen by id, and brand challenges open a web
        // view.
        when (val challengeType = myChallengeModel.challengeType) {
            is ChallengeModel.ChallengeType.Friend -> {
                (activity as? HostActivity)?.show(
                    FriendChallengeDetailsFragment::class.java,
                    FriendChallengeDetailsFragment.createArgs(myChallengeModel.challengeId),
                )
            }

            is ChallengeModel.ChallengeType.Brand -> {
                // The url is the configured base followed directly by the challenge uri, with no
                // separator added. A null uri skips navigation entirely.
                challengeType.challengeUri?.let { uri ->
                    ChallengeWebViewFragment.showChallenge(
                        hostActivity = activity as HostActivity,
                        url = "${sdkConfig.challengesBaseUrl}$uri",
                        shareContent = myChallengeModel.challengeShareCopy,
                        name = myChallengeModel.title,
                        joined = true,
                        challengeAnalyticsDetails = myChallengeModel.getAnalyticsDetails(),
                        challengeAnalyticsScreen = screen
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun navigateToFriendChallenges() {
        // The shared view model hears about the click before navigation. If the activity is not a
        // HostActivity, this call is the only effect.
        challengeHomeViewModel.handleFriendChallengesClick()

        (activity as? HostActivity)?.show(
            FriendChallengesFragment::class.java,
            FriendChallengesFragment.createArgs(),
        )
    }

    private fun navigateToViewHistory() {
        // Reports the click to the shared view model first, then shows history only when the
        // activity is a HostActivity.
        challengeHomeViewModel.handleViewHistoryClick()

        (activity as? HostActivity)?.show(
            ChallengeHistoryFragment::class.java,
            ChallengeHistoryFragment.createArgs(),
        )
    }
}
