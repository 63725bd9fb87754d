package com.velvadex.android.activity.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.velvadex.android.R
import com.velvadex.android.activity.friend.viewmodel.FriendListViewModel
import com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment
import com.velvadex.android.analytics.AnalyticsManager
import unnamed.HiltFriendListFragmentBase
import com.velvadex.android.ui.widget.EmptyView
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.ua.zenvenix.Reference
import com.ua.zenvenix.friendship.Friendship
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.user.User
import javax.inject.Inject
import javax.inject.Provider

class FriendListFragment : HiltFriendListFragmentBase(), SwipeRefreshLayout.OnRefreshListener {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var emptyView: EmptyView? = null
    private var progressBar: ProgressBar? = null
    private var addButton: FloatingActionButton? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var friendAdapter: FriendAdapter
    private var isActiveLoaded = false
    private var isPendingLoaded = false
    private var hasData = false
    private var allActiveFriendsLoaded = false

    /**
     * It starts as true so that the first scroll to the end can start a fetch.
     */
    var finishedLoading = true
    var visibleItemCount = 0
    var pastVisiblesItems = 0
    var totalItemCount = 0
    private var userPrivacyLevel: Privacy.PrivacyLevel? = null

    @Inject
    lateinit var friendAdapterProvider: Provider<FriendAdapter>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: FriendListViewModel

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
        getHostActivity()?.setContentTitle(R.string.friends)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this, viewModelFactory)[FriendListViewModel::class.java]
        initializeObservers()
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.friends, container, false)
        swipeRefreshLayout = root.findViewById(R.id.refresh_layout)
        recyclerView = root.findViewById(R.id.friend_list)
        emptyView = root.findViewById(R.id.empty_view)
        progressBar = root.findViewById(R.id.progress_bar)
        // The floating button belongs to the host activity. It is shown here and hidden only while
        // the empty or error view is up.
        addButton = getHostActivity()?.fab?.apply {
            show()
            setOnClickListener(MyOnAddClickListener())
        }
        swipeRefreshLayout?.setOnRefreshListener(this)
        // The adapter is created here, before onStartSafe calls onRefresh, which clears it.
        friendAdapter = friendAdapterProvider.get().apply {
            init(MyPendingFriendListener())
        }
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = friendAdapter
        recyclerView?.setOnScrollListener(MyRecyclerScrollListener())
        return root
    }

    override fun onDestroyView() {
        addButton?.setOnClickListener(null)
        addButton = null
        super.onDestroyView()
    }

    /**
     * A pull to refresh starts over: the list is emptied, the load flags go back to false and the
     * view model's refs are reset, so the next fetch begins again from the first page rather than
     * appending to the old list.
     */
    override fun onRefresh() {
        friendAdapter.clear()
        isActiveLoaded = false
        isPendingLoaded = false
        hasData = false
        allActiveFriendsLoaded = false
        viewModel.resetRefs()
        viewModel.fetchFriendships()
    }

    /**
     * Observers are bound to viewLifecycleOwner once per view, in onActivityCreatedSafe. The progress view is shown before
     * onRefresh so the user sees a spinner while the first page loads.
     */
    override fun onStartSafe() {
        showInitializationProgressView()
        viewModel.requestProfilePolicyLevel()
        onRefresh()
    }

    /**
     * Any fetch still in flight is cancelled on stop, so no result arrives while the fragment is
     * stopped.
     */
    override fun onStopSafe() {
        viewModel.cancelFetchFriendships()
    }

    private fun initializeObservers() {
        viewModel.userProfilePolicyLevel.observe(viewLifecycleOwner) { privacyLevel ->
            userPrivacyLevel = privacyLevel
        }

        viewModel.fetchFriendshipsResult.observe(viewLifecycleOwner) { result ->
            onFriendshipFetched(result)
        }

        viewModel.denyFriendship.observe(viewLifecycleOwner) { result ->
            onFriendshipDenied(result)
        }

        viewModel.acceptFriendship.observe(viewLifecycleOwner) { result ->
            onFriendshipAccepted(result)
        }

        viewModel.fetchUser.observe(viewLifecycleOwner) { result ->
            onUserFetched(result)
        }
    }

    /**
     * The accepted row moves to the friends section first, then the sender's user is fetched so
     * that onUserFetched can fill in the row. The progress is ended even for a null result or a
     * detached fragment, so the accept spinner never stays on.
     */
    private fun onFriendshipAccepted(friendship: Friendship?) {
        if (isAdded && friendship != null) {
            friendAdapter.movePendingToFriends(friendship)
            val fromUserEntityRef = friendship.fromUserEntityRef
            viewModel.fetchUserRequest(fromUserEntityRef)
        }

        progressController.endProgress(PROGRESS_PENDING_ACCEPT)
    }

    /**
     * As with accept, the decline progress is ended whatever the result, so it always pairs with
     * the begin in deleteOrDenyFriendship.
     */
    private fun onFriendshipDenied(resultRef: Reference?) {
        if (isAdded && resultRef != null) {
            friendAdapter.removeFriendship(resultRef)
        }

        progressController.endProgress(PROGRESS_PENDING_DECLINE)
    }

    /**
     * The adapter count is taken before adding, so the insert range covers only the new rows. For
     * example, with 10 rows already shown, 3 pending and 5 active friendships give
     * notifyItemRangeInserted(10, 8).
     */
    private fun onFriendshipFetched(fetchFriendshipsResult: FriendListViewModel.FetchFriendshipsResult) {
        allActiveFriendsLoaded = fetchFriendshipsResult.allActiveFriendsLoaded
        val originalCount = friendAdapter.itemCount

        friendAdapter.addPendingFriendships(fetchFriendshipsResult.pendingFriendships, fetchFriendshipsResult.userMap)
        friendAdapter.addActiveFriendships(fetchFriendshipsResult.activeFriendships, fetchFriendshipsResult.userMap)
        val itemsAdded = friendAdapter.itemCount - originalCount

        // Mark both lists loaded and update hasData for showing/hiding list/progress/empty
        isActiveLoaded = true
        isPendingLoaded = true
        // hasData stays true once any page had rows; onRefresh resets it.
        hasData = hasData || !fetchFriendshipsResult.pendingFriendships.isNullOrEmpty() || !fetchFriendshipsResult.activeFriendships.isNullOrEmpty()

        // The adapter's data is updated even when the fragment is detached. Only the notify and
        // view changes need it to be added.
        if (isAdded) {
            // Clearing this lets the scroll listener ask for the next page again.
            finishedLoading = true
            friendAdapter.notifyItemRangeInserted(originalCount, itemsAdded)
            updateView(fetchFriendshipsResult.isFetchError)
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun isEverythingLoaded(): Boolean {
        return isActiveLoaded && isPendingLoaded
    }

    private fun onUserFetched(user: User?) {
        if (user != null) {
            friendAdapter.updateUser(user)
        }
    }

    /**
     * The branches are checked in order: a fetch error wins over an empty result, which wins over
     * showing the list. The privacy message is shown only when none of the earlier branches match.
     * If no branch matches, the view is left as it was.
     */
    private fun updateView(isFetchError: Boolean) {
        if (isEverythingLoaded() && isFetchError) {
            emptyView?.showNoConnectionMessage()
            showErrorView()
            progressController.endProgress(PROGRESS_ON_LOAD)
        } else if (isEverythingLoaded() && !hasData) {
            emptyView?.configureText(getString(R.string.friend_empty), String.format(getString(R.string.empty_friends_feed), appConfig.appName))
            emptyView?.configureButton(R.string.add_friends, MyOnAddClickListener())
            showErrorView()
            progressController.endProgress(PROGRESS_ON_LOAD)
        } else if (hasData) {
            showRecyclerView()
            if (isActiveLoaded && isPendingLoaded) {
                progressController.endProgress(PROGRESS_ON_LOAD)
            } else {
                progressController.beginProgress(PROGRESS_ON_LOAD)
            }
        } else if (userPrivacyLevel === Privacy.PrivacyLevel.PRIVATE) {
            emptyView?.configureText(R.string.privacy_policy_update, R.string.your_profile_privacy_policy_is_privacte)
            emptyView?.configureButton(R.string.edit_privacy_settings, MyOnEditPrivacyClickListener())
            showErrorView()
            progressController.endProgress(PROGRESS_ON_LOAD)
        }
    }

    private fun showInitializationProgressView() {
        swipeRefreshLayout?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        addButton?.show()
    }

    private fun showProgressView() {
        progressController.beginProgress(PROGRESS_ON_LOAD)
    }

    private fun showErrorView() {
        swipeRefreshLayout?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        addButton?.hide()
    }

    private fun showRecyclerView() {
        swipeRefreshLayout?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        addButton?.show()
    }

    override fun getAnalyticsKey(): String {
        return "friends_list"
    }

    private fun deleteOrDenyFriendship(friendship: Friendship) {
        progressController.beginProgress(PROGRESS_PENDING_DECLINE)
        viewModel.deleteOrDenyFriendRequest(friendship)
    }

    private inner class MyPendingFriendListener : FriendItemViewHolder.Listener {
        override fun onFriendshipAccepted(friendship: Friendship) {
            progressController.beginProgress(PROGRESS_PENDING_ACCEPT)
            viewModel.acceptFriendRequest(friendship)
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.SOCIAL, "friend_request", "accepted")
        }

        override fun onFriendshipDeclined(friendship: Friendship) {
            deleteOrDenyFriendship(friendship)
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.SOCIAL, "friend_request", "declined")
        }

        override fun onFriendshipDelete(friendship: Friendship) {
            if (isAdded) {
                val dialog = FriendOptionDialog.newInstance(friendship)
                dialog.setListener(MyFriendOptionsListener())
                dialog.show(parentFragmentManager, "FriendshipOptionDialog")
            }
        }
    }

    override fun showNotificationsMenuIcon(): Boolean {
        return true
    }

    private inner class MyFriendOptionsListener : FriendOptionDialog.Listener {
        override fun onResult(optionIndex: Int, friendship: Friendship) {
            // Only option 0 acts; every other index does nothing.
            if (optionIndex == 0) {
                deleteOrDenyFriendship(friendship)
            }
        }
    }

    /**
     * Only downward scrolls are checked. For example, with 8 children, the first visible position
     * 12 and 20 items in total, 8 + 12 >= 20 triggers the next page.
     */
    private inner class MyRecyclerScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) {
                visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                pastVisiblesItems = (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0

                // finishedLoading stops repeated scroll events from starting several fetches
                // before the current one returns. allActiveFriendsLoaded stops fetching once the
                // last page has arrived.
                if (finishedLoading &&
                        visibleItemCount + pastVisiblesItems >= totalItemCount &&
                        !allActiveFriendsLoaded) {
                    finishedLoading = false
                    // Fetch more friends
                    showProgressView()
                    viewModel.fetchFriendships()
                }
            }
        }
    }

    private inner class MyOnAddClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getHostActivity()?.show(FriendSearchFragment::class.java, null)
        }
    }

    private inner class MyOnEditPrivacyClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            getHostActivity()?.show(PrivacySettingsFragment::class.java, PrivacySettingsFragment.createArgs())
        }
    }

    companion object {

        /**
         * Each key is used to pair a beginProgress with its endProgress, so a new action needs its
         * own key.
         */
        private const val PROGRESS_ON_LOAD = "onload"
        private const val PROGRESS_PENDING_ACCEPT = "pending_accept"
        private const val PROGRESS_PENDING_DECLINE = "pending_decline"

        @JvmStatic
        fun createArgs(): Bundle {
            return Bundle()
        }
    }
}
