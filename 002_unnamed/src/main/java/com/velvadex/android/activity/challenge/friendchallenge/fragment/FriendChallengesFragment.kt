/*
 * Shows the friend challenges screen as a Compose hierarchy inside a fragment, feeding it paged
 * invited and joined challenge lists plus an invite count from FriendChallengesViewModel. Taps and
 * button clicks go from the screen's callbacks into the view model, which emits navigation events
 * that the fragment observes to open the create or details fragments through the host activity.
 * The create screen is opened with request code 12, and onActivityResultSafe reads the created
 * challenge's id from that result to open its details. Card taps and challenge creation are also
 * reported to analytics.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems

import com.velvadex.android.R
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics
import com.velvadex.android.activity.challenge.analytics.ScreenAnalytics
import com.velvadex.android.activity.challenge.friendchallenge.compose.FriendChallengesScreen
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengesViewModel
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.UacfSdkConfig

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.AppTheme

@AndroidEntryPoint
class FriendChallengesFragment : unnamed.FriendChallengesFragmentBase(), ScreenAnalytics {

    @Inject
    lateinit var sdkConfig: UacfSdkConfig

    /**
     * Supplies the screen_name value sent by trackChallengeCreated.
     */
    override val screen: ChallengeAnalytics.Screen = ChallengeAnalytics.Screen.FriendChallengeInvite()
    override fun getAnalyticsKey() = "friend_challenge_invites"

    override fun getAnalyticsManager(): AnalyticsManager = analytics

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration changes
     * and backs both the observers and the Compose content.
     */
    private val viewModel: FriendChallengesViewModel by viewModels()

    companion object {
        // The screen takes no arguments, so the bundle is always empty.
        @JvmStatic
        fun createArgs(): Bundle = Bundle()
    }

    private fun navigateToDetailScreenWithModel(model: MyChallengeModel) {
        //  [trackCardTapForChallengeModel(model)] function comes from ScreenAnalytics interface
        trackCardTapForChallengeModel(model)

        // The tap is tracked for every model, but only Friend challenges open a details screen;
        // any other type stops after tracking.
        when (model.challengeType) {
            is ChallengeModel.ChallengeType.Friend ->
                (activity as? HostActivity)?.show(
                    FriendChallengeDetailsFragment::class.java,
                    FriendChallengeDetailsFragment.createArgs(model.challengeId)
                )
            else -> Unit
        }
    }

    /**
     * Set observers for the view model's navigation state change events
     */
    private fun setupViewModelObservers() {
        // Bound to viewLifecycleOwner, so these observers are removed when the fragment's view is
        // destroyed and re-added on the next onCreateViewSafe.
        viewModel.getCreateChallengeNavigationEvent().observe(viewLifecycleOwner) {
            // Passing this fragment and request code 12 routes the create screen's result back to
            // onActivityResultSafe below.
            hostActivity?.show(
                FriendChallengeCreateFragment::class.java,
                FriendChallengeCreateFragment.createArgs(null, null),
                this,
                // request code checked in onActivityResultSafe
                12
            )
            // Fires as soon as the create screen is shown, independent of the result that later
            // arrives.
            trackChallengeCreated()
        }
        viewModel.getNavigateToChallengeDetailsEvent().observe(viewLifecycleOwner) { myChallengeModel ->
            navigateToDetailScreenWithModel(myChallengeModel)
        }
    }

    fun trackChallengeCreated() {
        val map = mapOf(
            "challenge_type" to "friend_challenge",
            "screen_name" to screen.rawValue
        )
        analyticsManager.trackGenericEvent("friend_challenge_created", map)
    }

    /**
     * Opens the details of the challenge that [FriendChallengeCreateFragment] reports as created
     */
    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            12 -> {
                // The safe cast yields null when extras are missing or the value is not an Int,
                // for example a Long, and then nothing opens; an Int extra of 42 opens details for
                // challenge 42.
                val challengeId = data?.extras?.get("CREATED_CHALLENGE_ID") as? Int
                if (challengeId != null) {
                    hostActivity?.show(
                        FriendChallengeDetailsFragment::class.java,
                        FriendChallengeDetailsFragment.createArgs(challengeId)
                    )
                }
            }
            // nothing to do here
            else -> Unit
        }
    }

    override fun onCreateSafe(bundle: Bundle?) {
        super.onCreateSafe(bundle)
        // The title is set once when the fragment is created, not each time the view is rebuilt.
        hostActivity?.setContentTitle(getString(R.string.friend_challenge_create_title))
    }

    /**
     * Hosts the Composable hierarchy of this screen in a [ComposeView]
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {

        // Observers are registered before the Compose content exists, so navigation events
        // triggered by its callbacks are already handled.
        setupViewModelObservers()

        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the ComposeView detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    val inviteChallenges = viewModel.getInvitedFriendChallenges().collectAsLazyPagingItems()
                    val joinedChallenges = viewModel.getJoinedFriendChallenges().collectAsLazyPagingItems()
                    // observeAsState(0) supplies 0 until the LiveData first emits, and that value
                    // is passed as initialPage.
                    val inviteCount = viewModel.getInviteCount().observeAsState(0).value
                    // remember keeps one function reference across recompositions, so getImage
                    // keeps the same identity and does not change the screen's inputs on every
                    // recomposition.
                    val resolveAvatarUrl = remember { sdkConfig::getUserProfileImageUrl }
                    // The section callbacks forward each list's item count and paging load state
                    // back to the view model.
                    FriendChallengesScreen(
                        invitedChallenges = inviteChallenges,
                        joinedChallenges = joinedChallenges,
                        initialPage = inviteCount,
                        onChallengeClick = { navigateToDetailScreenWithModel(it) },
                        onCreateChallenge = { viewModel.handleCreateChallengeButtonClick() },
                        onInviteSectionItemCountChanged = viewModel::updateInviteSectionVisibilityForCount,
                        onJoinedSectionItemCountChanged = viewModel::updateJoinedSectionVisibilityForCount,
                        onInviteSectionLoadStateChanged = viewModel::updateInviteSectionLoadState,
                        onJoinedSectionLoadStateChanged = viewModel::updateJoinedSectionLoadState,
                        getImage = resolveAvatarUrl
                    )
                }
            }
        }
        return composeView
    }
}
