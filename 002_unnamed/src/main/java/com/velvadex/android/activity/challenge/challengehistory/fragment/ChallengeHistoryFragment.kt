/*
 * Shows the user's challenge history as a paged, pull-to-refresh list and opens a challenge when
 * its card is tapped. Pages come from the view model's myChallengeModels. They are cached in the
 * fragment's lifecycle scope, turned into LiveData and submitted to the adapter. Adapter load
 * states and item counts go back to the view model, which drives the refresh spinner and the empty
 * state through isLoading and isEmptyStateGone. setupRecyclerView must run before setupObservers,
 * because the observers add a listener to the adapter that setupRecyclerView creates.
 */
package com.velvadex.android.activity.challenge.challengehistory.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryListItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics
import com.velvadex.android.activity.challenge.analytics.ChallengeScrollListener
import com.velvadex.android.activity.challenge.analytics.ScreenAnalytics
import com.velvadex.android.activity.challenge.challengehistory.adapter.ChallengeHistoryAdapter
import com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryViewModel
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeWebViewFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.challenge.model.MyHistoryChallengeModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.LoadingStateAdapter
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.databinding.FragmentChallengeHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChallengeHistoryFragment : Hilt_ChallengeHistoryFragment(), ScreenAnalytics {

    companion object {
        /**
         * The fragment takes no arguments, so the bundle is always empty.
         */
        fun createArgs(): Bundle = Bundle()
    }

    private lateinit var adapter: ChallengeHistoryAdapter

    override val screen: ChallengeAnalytics.Screen = ChallengeAnalytics.Screen.ChallengeHistory()

    @Inject
    lateinit var imageCache: ImageCache

    @Inject
    lateinit var sdkConfig: UacfSdkConfig

    private var _binding: FragmentChallengeHistoryBinding? = null

    /**
     * Throws if read before onCreateViewSafe inflates the layout or after the view has been torn
     * down.
     */
    private val binding get() = _binding!!

    private val viewModel: ChallengeHistoryViewModel by viewModels()

    /**
     * Lazy, so the view model is first touched in setupObservers. The cache is scoped to the
     * fragment's lifecycle, not the view's, so a recreated view gets the cached pages instead of a
     * fresh load.
     */
    private val cachedChallengeModels by lazy { viewModel.myChallengeModels.asFlow().cachedIn(lifecycle.coroutineScope) }

    private lateinit var layoutManager: LinearLayoutManager

    override fun showBottomNavigation() = false

    override fun getAnalyticsKey() = "challenge_history"

    override fun getAnalyticsManager(): AnalyticsManager = analytics

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        hostActivity?.setContentTitle(getString(R.string.challenge_history_title))
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentChallengeHistoryBinding.inflate(inflater, container, false)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Change the swipe refresh layout color.
        val typedValue = TypedValue()
        // Resolves baselayer_ua against the Ua style, and the resolved value in typedValue.data
        // becomes the spinner colour.
        val mContext = ContextThemeWrapper(context, R.style.Ua)
        mContext.theme
            .resolveAttribute(R.attr.baselayer_ua, typedValue, true)
        binding.challengeHistorySwipeRefreshLayout.setColorSchemeColors(typedValue.data)
        setupRecyclerView()
        setupObservers()
        // When the view lifecycle ends, the RecyclerView is detached from its adapter and the
        // binding is dropped, so no view references outlive the view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding.challengeHistoryRecyclerView.adapter = null
                _binding = null
            }
        })
        return binding.root
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        // Clears the binding again in case the view-lifecycle observer did not run. It has no
        // effect if the binding is already null.
        _binding = null
    }

    override fun onResumeSafe() {
        super.onResumeSafe()
        // Hides the bottom navigation on every resume, not once, so it stays hidden after
        // returning from another screen.
        hostActivity?.setShowBottomNav(false)
    }

    private fun setupObservers() {
        // Observed with the view lifecycle owner, so emissions stop while the view is gone.
        cachedChallengeModels.asLiveData().observe(viewLifecycleOwner) {
            adapterSubmitData(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { updateRefreshing(it) }
        viewModel.isEmptyStateGone.observe(viewLifecycleOwner) { updateEmptyState(it) }
        binding.challengeHistorySwipeRefreshLayout.setOnRefreshListener { refreshAdapter() }
        adapter.addLoadStateListener { combinedLoadState ->
            onLoadStateChanged(combinedLoadState)
        }

    }

    private fun adapterSubmitData(pagingData: PagingData<ChallengeHistoryListItem>) {
        // Each new PagingData replaces the one the adapter was showing.
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }

    private fun updateRefreshing(isLoading: Boolean) {
        binding.challengeHistorySwipeRefreshLayout.isRefreshing = isLoading
    }

    private fun updateEmptyState(gone: Boolean) {
        binding.challengeHistoryEmptyStateContainer.visibility = if (gone) View.GONE else View.VISIBLE
    }

    private fun refreshAdapter() {
        adapter.refresh()
    }

    private fun onLoadStateChanged(loadState: CombinedLoadStates) {
        // Only the source refresh and append states reach the view model. Prepend and mediator
        // states are dropped.
        viewModel.updateLoadState(loadState.source.refresh, loadState.source.append)
    }

    private fun setupRecyclerView() {
        adapter = ChallengeHistoryAdapter(imageCache) { anyActiveChallengeModel ->
            navigateToDetailScreenWithModel(anyActiveChallengeModel)
        }
        adapter.addOnPagesUpdatedListener {
            // Reports the number of loaded items after every page update, giving the view model
            // the count it needs for list-dependent state.
            viewModel.handlePagesUpdated(adapter.itemCount)
        }

        val loadingAdapter = LoadingStateAdapter(LoadingStateAdapter.LoaderType.WIDE)
        // The footer adapter is concatenated after the list and shows the loader while more pages
        // are being fetched.
        binding.challengeHistoryRecyclerView.adapter = adapter.withLoadStateFooter(loadingAdapter)
        binding.challengeHistoryRecyclerView.layoutManager = layoutManager
        // The listener receives this fragment as its ScreenAnalytics source.
        binding.challengeHistoryRecyclerView.addOnScrollListener(ChallengeScrollListener(this))
    }

    private fun navigateToDetailScreenWithModel(myHistoryChallengeModel: MyHistoryChallengeModel) {
        // The tap is tracked before branching, so it is recorded even when no screen opens.
        trackCardTapForChallengeModel(myHistoryChallengeModel)
        // A Brand challenge with a null challengeUri opens nothing. For a Brand challenge, the URL
        // is the configured base URL and the uri joined as they are, with no separator added.
        when (val challengeType = myHistoryChallengeModel.challengeType) {
            is ChallengeModel.ChallengeType.Brand -> challengeType.challengeUri?.let { challengeUri ->
                val challengeUrl = sdkConfig.challengesBaseUrl + challengeUri
                // Here the activity is cast directly, so a host that is not a HostActivity throws.
                // The Friend branch uses a safe cast instead, and does nothing in that case.
                ChallengeWebViewFragment.showChallenge(
                    activity as HostActivity,
                    challengeUrl,
                    myHistoryChallengeModel.challengeShareCopy,
                    myHistoryChallengeModel.title,
                    joined = true,
                    challengeAnalyticsDetails = myHistoryChallengeModel.getAnalyticsDetails(),
                    challengeAnalyticsScreen = screen
                )
            }

            is ChallengeModel.ChallengeType.Friend -> (activity as? HostActivity)?.show(
                FriendChallengeDetailsFragment::class.java,
                FriendChallengeDetailsFragment.createArgs(myHistoryChallengeModel.challengeId)
            )
        }
    }

}
