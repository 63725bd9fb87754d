/*
 * Shows a horizontally scrolling, paged list of challenge invites with swipe-to-refresh. Tapping a
 * friend-challenge card opens that challenge's details, and a navigation event from the view model
 * opens the create-challenge screen. The injected managers feed the view model factory, and the
 * view model supplies the paged data and the loading flag. The adapter reports its load states and
 * item count back to the view model. The view must be built in onCreateViewSafe, which creates the
 * adapter, before onStartSafe refreshes it.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics
import com.velvadex.android.activity.challenge.analytics.ChallengeScrollListener
import com.velvadex.android.activity.challenge.challengehome.adapter.ChallengesLoadingStateAdapter
import com.velvadex.android.activity.challenge.challengehome.adapter.MyChallengesAdapter
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeInviteViewModel
import com.velvadex.android.activity.challenge.groupchallengecreate.view.ChallengeDetailsFragment
import com.velvadex.android.activity.challenge.groupchallengecreate.view.CreateChallengeFragment
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.FragmentFriendChallengeInviteBinding
import com.ua.zenvenix.premium.user.UserManager
import unnamed.ChallengesManager
import javax.inject.Inject

class FriendChallengeInviteFragment : BaseFragment(), ChallengeAnalytics {
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var challengesManager: ChallengesManager

    /**
     * Created lazily on first access, so inject() must already have set the injected managers;
     * otherwise reading the lateinit properties throws.
     */
    private val viewModel: FriendChallengeInviteViewModel by viewModels {
        FriendChallengeInviteViewModel.provideFactory(appContext, challengesManager, userManager)
    }

    private var _binding: FragmentFriendChallengeInviteBinding? = null
    /**
     * Valid only between onCreateViewSafe and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: MyChallengesAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun getAnalyticsKey(): String = "friend_challenge_invites"

    override val analyticsManager: AnalyticsManager
        get() = analytics
    override val screen: ChallengeAnalytics.Screen = ChallengeAnalytics.Screen.FriendChallengeInvite()

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        hostActivity?.setContentTitle(getString(R.string.friend_challenge_create_title))
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets LiveData bound in the layout update only while the view
        // exists.
        _binding = FragmentFriendChallengeInviteBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FriendChallengeInviteFragment.viewModel
        }

        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        setupRecyclerView()
        setupObservers()
        return binding.root
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        // The binding is already released in onDestroyView; clearing it again here is harmless.
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView drop its reference to it before the binding
        // is cleared.
        _binding?.friendChallengeInviteRecyclerView?.adapter = null
        _binding = null
    }

    override fun onStartSafe() {
        super.onStartSafe()
        // Depends on the adapter created in setupRecyclerView and reloads the list each time the
        // screen starts again.
        adapter.refresh()
    }

    private fun setupObservers() {
        with(binding) {
            friendChallengeInviteSwipeRefreshLayout.setOnRefreshListener {
                adapter.refresh()
            }

            viewModel.isLoading.observe(viewLifecycleOwner) {
                friendChallengeInviteSwipeRefreshLayout.isRefreshing = it
            }

            viewModel.createChallengeNavigationEvent.observe(viewLifecycleOwner) {
                hostActivity?.show(
                    CreateChallengeFragment::class.java,
                    CreateChallengeFragment.createArgs()
                )
                // Analytics is recorded after the create screen is shown, once for each emitted
                // event.
                trackChallengeCreated()
            }

            // cachedIn keeps the loaded pages in the given lifecycle's scope, so the data is kept
            // across new collections instead of being loaded again.
            viewModel.friendChallenges.cachedIn(lifecycle)
                .observe(viewLifecycleOwner) { list ->
                    adapter.submitData(lifecycle, list)
                }
        }
    }

    private fun setupRecyclerView() {
        adapter = MyChallengesAdapter { myChallengeModel ->
            navigateToDetailScreenWithModel(myChallengeModel)
        }

        // The view model receives the refresh and append states on every load-state change.
        adapter.addLoadStateListener { loadState ->
            viewModel.updateLoadState(loadState.refresh, loadState.append)
        }

        // Runs after each page update and passes the current item count, for example 0 when no
        // invites were loaded.
        adapter.addOnPagesUpdatedListener {
            viewModel.updateViewVisibilityForCount(adapter.itemCount)
        }

        // The adapter receives its own injected dependencies before it is attached to the list.
        fragmentComponent.inject(adapter)

        with(binding) {
            friendChallengeInviteRecyclerView.adapter =
                adapter.withLoadStateFooter(ChallengesLoadingStateAdapter())
            friendChallengeInviteRecyclerView.layoutManager = layoutManager
            friendChallengeInviteRecyclerView.addOnScrollListener(ChallengeScrollListener(this@FriendChallengeInviteFragment))
        }
    }

    private fun navigateToDetailScreenWithModel(myChallengeModel: MyChallengeModel) {
        trackCardTapForChallengeModel(myChallengeModel)

        // Taps on any challenge type other than Friend are still tracked above, but the method
        // returns here without navigating.
        val challengeType =
            myChallengeModel.challengeType as? ChallengeModel.ChallengeType.Friend ?: return
        (activity as? HostActivity)?.show(
            ChallengeDetailsFragment::class.java,
            ChallengeDetailsFragment.createArgs(
                challengeType.detailGroupRef,
                myChallengeModel.analyticsDetails,
                screen
            ),
        )
    }

    companion object {
        /**
         * The screen takes no arguments, so an empty bundle is enough.
         */
        @JvmStatic
        fun createArgs(): Bundle = Bundle()
    }
}
