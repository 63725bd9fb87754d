/*
 * Shows a paged list of suggested friends, with a loading footer, a progress bar and an empty
 * view. The view model drives the screen: paged data passes through the view lifecycle into the
 * adapter, and its LiveData streams toggle visibility, open profile or search screens, show a
 * snackbar after a friend request and redraw single rows. The adapter reports its load states and
 * page updates back to the view model. The binding and adapter must exist before the RecyclerView
 * setup and observer setup both use them.
 */
package com.velvadex.android.activity.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.components.showUaSnackBar
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.friend.model.FriendsConverter
import com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.LoadingStateAdapter
import com.velvadex.android.databinding.FriendcontactsearchBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SuggestedFriendsFragment : Hilt_SuggestedFriendsFragment() {
    /**
     * Scoped to this fragment, so it keeps its state across view recreation while the fragment
     * lives.
     */
    private val viewModel: SuggestedFriendsViewModel by viewModels()

    private var _binding: FriendcontactsearchBinding? = null
    /**
     * Non-null accessor over the backing field; reading it before inflation throws a
     * NullPointerException.
     */
    private val binding: FriendcontactsearchBinding
        get() = _binding!!

    private lateinit var friendAdapter: SuggestedFriendsAdapter

    @Inject
    lateinit var imageLoader: ImageCache

    override fun getAnalyticsKey(): String? = null
    /**
     * Holds the last value from appBarIsScrollable that was pushed to the host toolbar; other
     * classes can only read it.
     */
    var isScrollable = false
        private set

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FriendcontactsearchBinding.inflate(layoutInflater, container, false)
        // Built before the setup calls because the lateinit adapter would throw if either call
        // reached it first.
        friendAdapter = SuggestedFriendsAdapter(viewModel, imageLoader)
        setupRecyclerView()
        setupObservers()
        return binding.root
    }

    /**
     * Texts come from the state's resources; EmptyFriends gets a button that starts the
     * find-friends flow, while NoConnection clears the button with resource 0 and no action.
     */
    private fun setEmptyViewData(emptyState: SuggestedFriendsViewModel.EmptyViewData) {
        binding.emptyView.setMainAndInfoTextRes(emptyState.titleRes, emptyState.messageRes)
        when (emptyState) {
            is SuggestedFriendsViewModel.EmptyViewData.EmptyFriends -> {
                binding.emptyView.setButtonAction(emptyState.buttonTitle) {
                    viewModel.handleFindFriendsClicked()
                }
            }

            is SuggestedFriendsViewModel.EmptyViewData.NoConnection -> {
                binding.emptyView.setButtonAction(0, null)
            }
        }
    }

    private fun setupObservers() {
        // Cache the paged data in the fragment view lifecycle scope
        val friendsLiveData = viewModel.suggestedFriends
            .asFlow()
            .cachedIn(viewLifecycleOwner.lifecycle.coroutineScope)
            .asLiveData()
        // Passing the view lifecycle lets the adapter stop collecting paging data when the view is
        // destroyed.
        friendsLiveData.observe(viewLifecycleOwner, Observer {
            friendAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        })

        viewModel.showProgressController.observe(viewLifecycleOwner, Observer {
            if (it) {
                // Begin and end use the same ".create" key so each end matches its earlier begin.
                progressController.beginProgress(".create")
            } else {
                progressController.endProgress(".create")
            }
        })

        viewModel.showProfileEvent.observe(viewLifecycleOwner, Observer {
            val hostActivity: HostActivity? = hostActivity
            hostActivity?.show(ProfileFragment::class.java, ProfileFragment.createArgs(it), false)
        })

        viewModel.emptyViewData.observe(viewLifecycleOwner, Observer {
            setEmptyViewData(it)
        })

        viewModel.friendRequestSentEvent.observe(viewLifecycleOwner, Observer { friend ->
            binding.root.showUaSnackBar(
                String.format(
                    getString(R.string.friend_request_sent),
                    FriendsConverter.textFromFormat(context!!, friend)
                )
            )
        })

        viewModel.showFindFriendsEvent.observe(viewLifecycleOwner, Observer {
            val hostActivity: HostActivity? = hostActivity
            hostActivity?.show(
                FriendServerSearchFragment::class.java,
                FriendServerSearchFragment.createArgs(null),
                false
            )
        })

        // The event carries an adapter position, so only that row rebinds instead of the whole
        // list.
        viewModel.reloadFriendshipEvent.observe(viewLifecycleOwner) { position ->
            friendAdapter.notifyItemChanged(position)
        }

        // Forwards the value to the host toolbar and keeps a copy in the public isScrollable
        // property.
        viewModel.appBarIsScrollable.observe(viewLifecycleOwner) { isScrollable ->
            val hostActivity: HostActivity? = hostActivity
            hostActivity?.setToolbarScrollBehaviour(isScrollable)
            this.isScrollable = isScrollable
        }

        viewModel.recyclerViewIsGone.observe(viewLifecycleOwner) { isGone ->
            binding.friendSocialSearchList.visibility = if (isGone) View.GONE else View.VISIBLE
        }

        viewModel.isProgressIndicatorGone.observe(viewLifecycleOwner) { isGone ->
            binding.progressBar.visibility = if (isGone) View.GONE else View.VISIBLE
        }

        viewModel.isEmptyViewGone.observe(viewLifecycleOwner) { isGone ->
            binding.emptyView.visibility = if (isGone) View.GONE else View.VISIBLE
        }

        friendAdapter.addLoadStateListener {
            // A failed refresh is reported first, so handleErrorWhileLoading runs before
            // updateLoadState gets the same states.
            if (it.refresh is LoadState.Error) {
                viewModel.handleErrorWhileLoading()
            }
            viewModel.updateLoadState(it.refresh, it.append)
        }

        // Sends the adapter's item count after each page update, so the view model sees the
        // current list size.
        friendAdapter.addOnPagesUpdatedListener {
            viewModel.handlePagesUpdated(friendAdapter.itemCount)
        }
    }

    private fun setupRecyclerView() {
        val footerAdapter = LoadingStateAdapter(LoadingStateAdapter.LoaderType.WIDE)
        binding.friendSocialSearchList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // withLoadStateFooter appends the footer adapter, which shows the append load state
            // below the last item.
            adapter = friendAdapter.withLoadStateFooter(footerAdapter)
        }
    }

    companion object {
        /**
         * The fragment reads no arguments, so an empty Bundle is enough.
         */
        fun createArgs(): Bundle = Bundle()
    }

}
