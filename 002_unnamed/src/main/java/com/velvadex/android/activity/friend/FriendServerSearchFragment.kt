/*
 * Searches users on the server by a text query, lists the matches and lets the user open a profile
 * or send a friend request from a row. A query passed through createArgs is read in
 * onViewCreatedSafe, and a query submitted in the search field also goes to submitQuery.
 * submitQuery cancels any pending fetch, clears the adapter and starts a new user-list fetch,
 * whose callback fills the adapter or shows an empty or no-connection view. The options menu
 * starts as a plain search icon; picking it sets showSearchView and rebuilds the menu with the
 * expanded SearchView. Friend request results come back through MyCreateFriendCallback, which
 * shows a snackbar and marks the row.
 */
package com.velvadex.android.activity.friend

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.R
import com.velvadex.android.activity.components.showUaSnackBar
import com.velvadex.android.activity.friend.model.FriendItemUserModel
import com.velvadex.android.activity.friend.model.FriendsConverter
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.UaExceptionHandler
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.friendship.Friendship
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserListRef
import com.ua.zenvenix.user.UserManagerImpl
import com.fennora.baselayer.component.ui.widget.UAMessageView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import unnamed.ActivityTypeException
import unnamed.Cancelable
import unnamed.FriendshipManager
import unnamed.HttpResponseException
import unnamed.Hilt_FriendServerSearchFragment
import unnamed.RecurringPlanCallback
import unnamed.TosFetchCallback
import unnamed.UserManager2

@AndroidEntryPoint
class FriendServerSearchFragment : Hilt_FriendServerSearchFragment() {

    @Inject
    @get:JvmName("getInjectedAnalyticsManager")
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var exceptionHandler: UaExceptionHandler

    @Inject
    lateinit var imm: InputMethodManager

    @Inject
    lateinit var userManager: UserManager2

    @Inject
    lateinit var friendshipManager: FriendshipManager

    @Inject
    lateinit var friendSearchAdapterProvider: Provider<FriendSearchAdapter>

    /**
     * Taken from friendSearchAdapterProvider in onCreateViewSafe; it must not be touched before
     * that runs.
     */
    private lateinit var friendSearchAdapter: FriendSearchAdapter

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: UAMessageView
    private lateinit var progressBar: ProgressBar
    private lateinit var overlayView: View

    /**
     * False shows only a search icon item; set to true when that item is picked, after which the
     * rebuilt menu holds the expanded SearchView.
     */
    private var showSearchView: Boolean = false
    private var query: String? = null

    /**
     * Handle to the pending user fetch, kept so that a newer query can cancel it before its
     * results reach the cleared adapter.
     */
    private var fetchRequest: Cancelable? = null

    private val fetchUserListCallback = MyFetchUserListCallback()

    /**
     * Built on first use, from onCreateOptionsMenuSafe or submitQuery, because it needs the host
     * activity and the fragment's string resources.
     */
    private val searchView: SearchView by lazy {
        createSearchView(this)
    }

    override fun getAnalyticsKey(): String {
        return "friends_find_users"
    }

    inner class MyFetchUserListCallback : TosFetchCallback<EntityList<User>> {

        override fun onFetched(userEntityList: EntityList<User>?, e: ActivityTypeException?) {
            // Cancellation comes from submitQuery replacing an older fetch; returning here keeps
            // the newer request's progress bar up.
            if (e?.code == ActivityTypeException.ErrorCode.CLIENT_CANCELED) {
                return // ignore cancelled requests
            }

            // Only a successful non-empty list reaches the adapter; an error shows the
            // no-connection text, and a null or empty list without error shows the no-results
            // view.
            if (e == null && userEntityList != null && !userEntityList.isEmpty) {
                friendSearchAdapter.addUniqueList(userEntityList)
                showRecyclerView()
            } else {

                if (e != null) {
                    exceptionHandler.handleException(e)
                    emptyView.setMainAndInfoTextRes(
                            R.string.empty_no_connection_main,
                            R.string.empty_no_connection_info
                    )
                    // Passing 0 and null leaves the empty view with no button action.
                    emptyView.setButtonAction(0, null)
                    showEmptyView()
                } else {
                    showNoDataView()
                }
            }
        }
    }

    /**
     * The row position is kept so that the same row can be marked as sent once the request
     * succeeds.
     */
    inner class MyCreateFriendCallback(
            private val model: FriendItemUserModel,
            private val position: Int
    ) : RecurringPlanCallback<Friendship> {

        override fun onCreated(entity: Friendship?, error: ActivityTypeException?) {
            if (error == null) {
                requestSent()
            } else if (error is HttpResponseException && error.responseCode == 409) {
                // an existing request counts as sent
                requestSent()
            } else {
                exceptionHandler.handleException(error)
            }
        }

        private fun requestSent() {
            // If the fragment is no longer attached, nothing is shown and the row is not marked.
            val ctx = context ?: return
            recyclerView.showUaSnackBar(
                    String.format(
                            getString(R.string.friend_request_sent),
                            FriendsConverter.textFromFormat(ctx, model.name)
                    )
            )
            friendSearchAdapter.addRequestSent(position)
        }
    }

    override fun onCreateViewSafe(
            inflater: LayoutInflater,
            container: ViewGroup,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.friendserversearch, container, false)

        recyclerView = view.findViewById(R.id.friend_search_list)
        emptyView = view.findViewById(R.id.empty_view)
        progressBar = view.findViewById(R.id.progress_bar)
        overlayView = view.findViewById(R.id.search_overlay_view)

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // A new adapter is set up on every view creation, with the listener that handles profile
        // opens and friend requests.
        friendSearchAdapter = friendSearchAdapterProvider.get()
        friendSearchAdapter.init(MyViewHolderItemListener())
        recyclerView.adapter = friendSearchAdapter
        setHasOptionsMenu(true)

        // On first creation query is still null here, because it is read from the arguments only
        // in onViewCreatedSafe, so the no-results view shows until submitQuery switches to the
        // progress bar.
        if (!query.isNullOrEmpty()) {
            showProgressBar()
        } else {
            showNoDataView()
        }
        return view
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        // Reads the key written by createArgs; a null or empty value starts no search.
        this.query = arguments?.getString("mmfsearch")

        query?.let {
            if (it.isNotEmpty()) {
                submitQuery(it)
            }
        }
    }

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        if (!showSearchView) {
            // The item id 64018 is the one that onOptionsItemSelectedSafe matches to open the
            // search field.
            val item = menu.add(
                0,
                64018,
                0,
                R.string.friendsSearch
            )
            item.setIcon(R.drawable.ic_search)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            searchView.onActionViewCollapsed()
        } else {
            // This item takes no explicit id; the SearchView itself is its action view and handles
            // input.
            val searchItem = menu.add(getString(R.string.friendsSearch))
            searchItem.setIcon(R.drawable.ic_search)
            searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            searchItem.actionView = searchView
            searchView.onActionViewExpanded()
        }
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        getHostActivity()?.setContentTitle(R.string.search_results)
    }

    inner class MyViewHolderItemListener : FriendSearchItemListener {

        override fun onFriendClicked(model: FriendItemUserModel) {
            getHostActivity()
                ?.show(
                    ProfileFragment::class.java,
                    ProfileFragment.createArgs(model.userRef),
                    false
                )
        }

        override fun onFriendRequest(model: FriendItemUserModel, position: Int) {
            friendshipManager.createFriendship(
                friendshipManager.newFriendshipRequest(model.userRef, ""),
                MyCreateFriendCallback(model, position)
            )

            // The friend's user id is sent as the label, with a count of one added friend.
            analyticsManager.trackSocialFriendRequest(
                buildTrackSocialFriendRequestDimensions(
                    model.userRef.id.toLong()
                )
            )
        }

    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        when (item.itemId) {
            64018 -> {
                // invalidateOptionsMenu makes onCreateOptionsMenuSafe run again, now taking the
                // expanded branch; the method then returns true.
                showSearchView = true
                activity?.invalidateOptionsMenu()
                return showSearchView
            }
            android.R.id.home -> {
                return onBackPressed()
            }
        }
        return super.onOptionsItemSelectedSafe(item)
    }

    private fun submitQuery(newText: String) {
        // The adapter is cleared and given the new query before the fetch, so results from this
        // request land in an empty list.
        friendSearchAdapter.clear()
        friendSearchAdapter.setQuery(newText)
        showProgressBar()
        // An older fetch still running is cancelled; its callback then sees CLIENT_CANCELED and is
        // ignored.
        if (fetchRequest != null) {
            fetchRequest?.cancel()
            fetchRequest = null
        }

        // get matching info via searching users
        val baseRef = UserListRef.getBuilder()
        baseRef.setQueryFilter(newText)
        // Each search asks the server for at most 20 users.
        baseRef.setLimit(20)
        fetchRequest = (userManager as UserManagerImpl).fetchUserList(baseRef.build(), fetchUserListCallback)
        // Reading searchView here creates it if the menu has not built it yet, then the keyboard
        // is closed.
        imm.hideSoftInputFromWindow(searchView.windowToken, 0)
    }

    inner class MyOnQueryTextChangedListener : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(newText: String): Boolean {
            // Returning false leaves typing to the SearchView, so no search runs until the text is
            // submitted.
            return false
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // An empty submission starts no search but still hides the overlay.
            if (query.isNotEmpty()) {
                submitQuery(query)
            }
            overlayView.visibility = View.GONE
            return true
        }
    }

    inner class MyOnSearchClickListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            // The overlay is visible only while the search field has focus.
            overlayView.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each of the three show methods leaves exactly one of the progress bar, list and empty view
     * visible.
     */
    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.GONE
    }

    private fun showRecyclerView() {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    private fun showNoDataView() {
        // The 0 means no info text is set under the no-results message.
        emptyView.setMainAndInfoTextRes(R.string.noResults, 0)
        emptyView.setButtonAction(0, null)
        showEmptyView()
    }

    private fun buildTrackSocialFriendRequestDimensions(friendId: Long): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("label", friendId)
            // The count is stored as the string "1", while the label holds the id as a Long.
            put("number_of_friends_added", "1")
        }
    }

    companion object {
        /**
         * The themed wrapper styles the field; with iconified-by-default off the field starts
         * expanded, and clearFocus keeps the overlay hidden until the user taps it.
         */
        private fun createSearchView(fragment: FriendServerSearchFragment): SearchView {
            return SearchView(
                    ContextThemeWrapper(
                            fragment.hostActivity,
                            R.style.AppBarSearchView
                    ), null, 0
            ).apply {
                setIconifiedByDefault(false)
                queryHint = fragment.getString(R.string.friends_search_view_query_hint)
                setOnQueryTextListener(fragment.MyOnQueryTextChangedListener())
                setOnQueryTextFocusChangeListener(fragment.MyOnSearchClickListener())
                clearFocus()
            }
        }

        @JvmStatic
        fun createArgs(searchKeyword: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("mmfsearch", searchKeyword)
            return bundle
        }
    }
}
