/*
 * Shows a paged list of explore challenges as a Compose screen inside a parent fragment, and keeps
 * that parent's shared view model told about this section's loading and hidden state. When the
 * view is created, observers are registered and a paging differ is built. Each PagingData the view
 * model emits goes to the differ, whose change callbacks copy the current items into a Compose
 * state list that the screen reads. Tapping a brand challenge opens a web view, and a refresh
 * event from the parent reloads the list.
 */
package com.velvadex.android.activity.challenge.challengehome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics
import com.velvadex.android.activity.challenge.analytics.ScreenAnalytics
import com.velvadex.android.activity.challenge.challengehome.compose.ExploreChallengeScreen
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ExploreChallengeViewModel
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.UacfSdkConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppTheme

@AndroidEntryPoint
class ExploreChallengeFragment : unnamed.ExploreChallengeFragmentBase(), ScreenAnalytics {
    @Inject
    lateinit var sdkConfig: UacfSdkConfig

    private val viewModel by viewModels<ExploreChallengeViewModel>()

    /**
     * Scoped to the parent fragment, so this model is the same instance the parent and its other
     * sections use; requireParentFragment throws if this fragment has no parent.
     */
    private val challengeHomeViewModel by viewModels<ChallengeHomeViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Compose state, so each new list assigned here recomposes ExploreChallengeScreen.
     */
    private var challengesList by mutableStateOf(listOf<ChallengeModel>())

    override val screen: ChallengeAnalytics.Screen =
        ChallengeAnalytics.Screen.ChallengeHome(ChallengeAnalytics.Screen.ChallengeHome.Section.EXPLORE_CHALLENGES)

    override fun getAnalyticsKey(): String? = null

    override fun getAnalyticsManager(): AnalyticsManager = analytics

    private fun collectChallenges() {
        // Declared before it is set because the callback below needs to refer to it; the callbacks
        // only fire after submitData, which runs once differ has been assigned.
        lateinit var differ: AsyncPagingDataDiffer<ChallengeModel>
        // Every list change copies the differ's current items into the compose state.
        val updateCallback = object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                challengesList = differ.snapshot().items
            }

            override fun onInserted(position: Int, count: Int) {
                challengesList = differ.snapshot().items
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                challengesList = differ.snapshot().items
            }

            override fun onRemoved(position: Int, count: Int) {
                challengesList = differ.snapshot().items
            }
        }
        differ = AsyncPagingDataDiffer(
            diffCallback = object : DiffUtil.ItemCallback<ChallengeModel>() {
                // Matching on challengeId means an item whose fields change but whose id stays the
                // same is reported as a change, not as a removal and an insert.
                override fun areItemsTheSame(oldItem: ChallengeModel, newItem: ChallengeModel): Boolean =
                    oldItem.challengeId == newItem.challengeId

                override fun areContentsTheSame(oldItem: ChallengeModel, newItem: ChallengeModel): Boolean =
                    oldItem == newItem
            },
            updateCallback = updateCallback,
            mainDispatcher = Dispatchers.Main,
            workerDispatcher = Dispatchers.Default,
        )
        // Each emission starts a coroutine in the view lifecycle scope, so submission stops when
        // the view is destroyed.
        viewModel.challenges.observe(viewLifecycleOwner) { pagingData ->
            viewLifecycleOwner.lifecycleScope.launch {
                differ.submitData(pagingData)
            }
        }
    }

    private fun onChallengeClick(challenge: ChallengeModel) {
        // Tracked for every tap, including challenge types that the when below ignores.
        trackCardTapForChallengeModel(challenge)
        when (val challengeType = challenge.challengeType) {
            is ChallengeModel.ChallengeType.Brand -> {
                // No separator is added between the base URL and challengeUri, so any slash must
                // come from one of the two values; the cast throws if the host activity is not a
                // HostActivity.
                ChallengeWebViewFragment.showChallenge(
                    activity as HostActivity,
                    "${sdkConfig.challengesBaseUrl}${challengeType.challengeUri}",
                    challenge.challengeShareCopy,
                    challenge.title,
                    false,
                    challenge.getAnalyticsDetails(),
                    screen,
                )
            }
            else -> Unit
        }
    }

    private fun setupViewModelObservers() {
        // Both values are forwarded to the parent model, which owns how the section is shown.
        viewModel.isLoading.observe(viewLifecycleOwner) { challengeHomeViewModel.setExploreSectionIsLoading(it) }
        viewModel.isSectionHidden.observe(viewLifecycleOwner) { challengeHomeViewModel.setExploreSectionIsGone(it) }
        // Only a true value reloads; false emissions are ignored.
        challengeHomeViewModel.refreshEvent.observe(viewLifecycleOwner) { refresh ->
            if (refresh) {
                viewModel.refresh()
            }
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        // Both calls register against viewLifecycleOwner, so their observers are dropped with the
        // view and set up again each time a view is created.
        setupViewModelObservers()
        collectChallenges()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The reported item count goes to the view model, which decides from it
                    // whether the section is visible.
                    ExploreChallengeScreen(
                        challengeList = challengesList,
                        onItemClicked = { onChallengeClick(it) },
                        onItemCountChanged = { viewModel.updateViewVisibilityForCount(it) },
                    )
                }
            }
        }
    }
}
