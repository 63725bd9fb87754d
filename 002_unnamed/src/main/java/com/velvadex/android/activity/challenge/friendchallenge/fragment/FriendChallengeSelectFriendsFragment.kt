/*
 * Lets the user pick friends to invite to a friend challenge: the fragment hands search text, row
 * taps, invite clicks and refreshes to its own view model and renders what that view model
 * publishes. The challenge being created or edited comes from two activity-scoped view models, and
 * whichever model they hold is passed to the selection view model. LiveData observers drive the
 * list, loading and empty states, snackbars, popping back once friends are chosen, and adding or
 * removing the search action. The view binding exists only between onCreateViewSafe and
 * onDestroyView, and every view access goes through getBinding inside that window.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.adapter.FriendChallengeSelectFriendAdapter
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.activity.components.showUaSnackBar
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.friend.FriendSearchFragment
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.FragmentFriendChallengeCreateSelectFriendsBinding
import com.velvadex.android.ui.widget.EmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FriendChallengeSelectFriendsFragment : Hilt_FriendChallengeSelectFriendsFragment() {

    /**
     * Scoped to this fragment, while the two below are scoped to the host activity, so the
     * challenge models they hold are shared beyond this screen.
     */
    private val viewModel: FriendChallengeSelectFriendsViewModel by viewModels()
    private val friendChallengeCreateViewModel: FriendChallengeCreateViewModel by activityViewModels()
    private val friendChallengeDetailsViewModel: FriendChallengeDetailsViewModel by activityViewModels()

    @Inject
    lateinit var imageCache: ImageCache

    /**
     * Assigned in onCreateViewSafe and nulled in onDestroyView; read only through getBinding.
     */
    private var _binding: FragmentFriendChallengeCreateSelectFriendsBinding? = null
    /**
     * Kept so setupMenu can tell whether the search action already exists; null means it has not
     * been built or was cleared.
     */
    private var searchView: SearchView? = null

    /**
     * Lazy, so it is first built in setupRecyclerView, after imageCache is injected, and the same
     * instance is reused if the view is recreated.
     */
    private val adapter: FriendChallengeSelectFriendAdapter by lazy {
        createAdapter()
    }

    override fun getAnalyticsKey(): String? = null

    /**
     * Returns true to mark the back press as handled after popping this fragment.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenuSafe(menu, inflater)
        val supportActionBar = hostActivity?.supportActionBar
        // The menu item and SearchView are built only when the action bar offers a themed context,
        // so the search field is styled like the action bar; otherwise no item is added and
        // searchView stays null.
        supportActionBar?.themedContext?.let {
            val item = menu.add(getString(R.string.friend_challenge_create_search_friends_hint))
            item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_search)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            SearchView(it).also { searchView ->
                this.searchView = searchView
                searchView.queryHint = getString(R.string.friend_challenge_create_search_friends_hint)
                // Both callbacks send the text to the same handler, so the list filters on every
                // keystroke and submitting changes nothing further.
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.handleQueryTextUpdated(newText)
                        return true
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel.handleQueryTextUpdated(query)
                        return true
                    }

                })
                // Returning true consumes the close event, and the view is collapsed here instead.
                searchView.setOnCloseListener {
                    searchView.onActionViewCollapsed()
                    true
                }
                item.actionView = searchView
            }
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the returned root is attached by
        // the caller.
        _binding = FragmentFriendChallengeCreateSelectFriendsBinding.inflate(inflater, container, false)
        getBinding().selectFriendConfirmButton.setOnClickListener {
            handleInviteClick()
        }
        // Resolves the baselayer_ua attribute under the Ua style, and its data field supplies the
        // colour of the pull-to-refresh spinner.
        val ctxWrapper = ContextThemeWrapper(context, R.style.Ua)
        val uaColor = TypedValue()
        ctxWrapper.theme.resolveAttribute(R.attr.baselayer_ua, uaColor, true)
        getBinding().selectFriendSwipeRefreshLayout.setColorSchemeColors(uaColor.data)
        // Both calls read getBinding, so they must run after the binding is assigned above.
        setupRecyclerView()
        setupObservers()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment does not hold it after destruction; getBinding throws
        // from here on.
        _binding = null
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem?): Boolean {
        // Up navigation pops the activity's fragment manager, whereas onBackPressed pops
        // parentFragmentManager.
        return if (item?.itemId == android.R.id.home) {
            hostActivity?.supportFragmentManager?.popBackStack()
            true
        } else {
            super.onOptionsItemSelectedSafe(item)
        }
    }

    override fun onStartSafe() {
        hostActivity?.setContentTitle(R.string.friend_challenge_select_friends_title)
    }

    private fun createAdapter(): FriendChallengeSelectFriendAdapter {
        return FriendChallengeSelectFriendAdapter(imageCache, ::onFriendSelected)
    }

    private fun onFriendSelected(friendselection: FriendChallengeSelectFriendsViewModel.FriendSelectModel) {
        viewModel.handleFriendSelectedAtPosition(friendselection)
    }

    /**
     * The non-null assertion throws if this is called before onCreateViewSafe or after
     * onDestroyView.
     */
    private fun getBinding(): FragmentFriendChallengeCreateSelectFriendsBinding {
        return _binding!!
    }

    private fun handleInviteClick() {
        viewModel.handleInviteFriendsClick()
    }

    /**
     * An error state retries loading the friends; any other empty state opens the friend search
     * screen instead.
     */
    private fun onEmptyViewButtonClicked(emptyViewContent: FriendChallengeSelectFriendsViewModel.EmptyViewContent) {
        if (emptyViewContent.isError) {
            viewModel.refreshCurrentUserFriends()
        } else {
            hostActivity?.show(FriendSearchFragment::class.java, null, true)
        }
    }

    private fun configureEmptyContentView(content: FriendChallengeSelectFriendsViewModel.EmptyViewContent): EmptyView {
        return with(getBinding().selectFriendsEmptyView) {
            // A missing secondary title is passed on as 0.
            configureText(content.title, content.secondaryTitle ?: 0)
            configureButton(content.buttonTitle) {
                onEmptyViewButtonClicked(content)
            }
            this
        }
    }

    /**
     * Clearing sets the query to null with submit true, so the listener reports the emptied text,
     * then drops the reference, disables the options menu and invalidates it so the search item
     * disappears. Otherwise the menu is enabled and invalidated only while no search view exists,
     * which makes onCreateOptionsMenuSafe build it once; if one exists nothing happens, so no
     * duplicate item is added. For example, a clear event of true then false removes the search
     * action and then rebuilds it.
     */
    private fun setupMenu(shouldClearMenu: Boolean) {
        with(searchView) {
            if (shouldClearMenu) {
                this?.setQuery(null, true)
                searchView = null
                setHasOptionsMenu(false)
                activity?.invalidateOptionsMenu()
            } else if (this == null) {
                setHasOptionsMenu(true)
                activity?.invalidateOptionsMenu()
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop at onDestroyView and are not registered twice
     * when the view is recreated.
     */
    private fun setupObservers() {
        with(viewModel) {
            getBinding().selectFriendSwipeRefreshLayout.setOnRefreshListener {
                refreshFriends()
            }

            isLoading.observe(viewLifecycleOwner) {
                updateLoadingState(it)
            }

            isEmptyViewGone.observe(viewLifecycleOwner) { isEmptyViewGone ->
                updateEmptyViewVisibility(isEmptyViewGone)
            }

            // The model LiveData is nullable; when it is null no observer is registered and this
            // source feeds nothing to the selection view model.
            friendChallengeCreateViewModel.apply {
                model?.observe(viewLifecycleOwner) { model ->
                    handleCreateModel(model)
                }
            }
            friendChallengeDetailsViewModel.apply {
                model?.observe(viewLifecycleOwner) { model ->
                    bindChallengeModel(model)
                }
            }
            friendsList.observe(viewLifecycleOwner) { friendsList ->
                submitFriendsList(friendsList)
            }
            friendUpdatedEvent.observe(viewLifecycleOwner) { friendModelId ->
                reloadFriendRow(friendModelId)
            }
            // Pops this screen first, then tells the create view model that the selection changed.
            friendsSelectedEvent.observe(viewLifecycleOwner) {
                popBackOnFriendsSelected()
            }
            emptyViewContentEvent.observe(viewLifecycleOwner) { content ->
                showEmptyViewContent(content)
            }
            showSelectFriendsSnackBarEvent.observe(viewLifecycleOwner) {
                showNoFriendsSelectedSnackBar()
            }
            showInviteErrorSnackBarEvent.observe(viewLifecycleOwner) {
                showInviteErrorSnackBar()
            }
            showInviteSuccessSnackBarEvent.observe(viewLifecycleOwner) { invitedCount ->
                showInvitedCountSnackBar(invitedCount)
            }
            clearSearchEvent.observe(viewLifecycleOwner) { shouldClear ->
                onMenuStateChanged(shouldClear)
            }
        }
    }

    private fun refreshFriends() {
       viewModel.refreshCurrentUserFriends()
    }

    // While loading, the progress bar replaces the list
    private fun updateLoadingState(loading: Boolean) {
        getBinding().selectFriendSwipeRefreshLayout.apply {
            // isRefreshing follows the loading flag, so a spinner started by a pull-to-refresh
            // stops once loading ends.
            isRefreshing = loading
            visibility = if (loading) View.GONE else View.VISIBLE
        }
        getBinding().selectFriendProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showInviteErrorSnackBar() {
        // Anchored to the confirm button so the snackbar appears above it.
        getBinding().root.showUaSnackBar(
            requireContext().getString(R.string.friend_challenge_create_invite_friends_error_message),
            getBinding().selectFriendConfirmButton
        )
    }

    private fun showInvitedCountSnackBar(invitedCount: Int) {
        // Shown on the activity's content_frame rather than this fragment's root.
        // getQuantityString picks the plural form from invitedCount and formats with it, so 1 uses
        // the singular form and 3 the plural form with 3.
        getHostActivity().findViewById<View>(R.id.content_frame).showUaSnackBar(
            requireContext().resources.getQuantityString(R.plurals.friend_challenge_review_summary_invited_format, invitedCount, invitedCount)
        )
    }
    private fun onMenuStateChanged(shouldClearMenu: Boolean) {
        setupMenu(shouldClearMenu)
    }
    private fun updateEmptyViewVisibility(isEmptyViewGone: Boolean) {
        // true hides the empty view and false shows it.
        getBinding().selectFriendsEmptyView.visibility = if (isEmptyViewGone) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun handleCreateModel(model: CreateFriendChallengeModel) {
        viewModel.handleModel(model)
    }

    /**
     * A null details model is ignored, so handleModel only ever receives a non-null model.
     */
    private fun bindChallengeModel(model: MyChallengeModel?) {
        model?.let(viewModel::handleModel)
    }

    private fun submitFriendsList(friendsList: List<FriendChallengeSelectFriendsViewModel.FriendSelectModel>?) {
        adapter.submitList(friendsList)
    }

    /**
     * Redraws only the row matching this id instead of resubmitting the whole list.
     */
    private fun reloadFriendRow(friendModelId: Int) {
        adapter.reloadRowForFriend(friendModelId)
    }

    private fun popBackOnFriendsSelected() {
        parentFragmentManager.popBackStack()
        friendChallengeCreateViewModel.handleFriendsSelectionUpdated()
    }

    private fun showEmptyViewContent(emptyViewContent: FriendChallengeSelectFriendsViewModel.EmptyViewContent) {
        configureEmptyContentView(emptyViewContent)
    }

    private fun showNoFriendsSelectedSnackBar() {
        getBinding().root.showUaSnackBar(requireContext().getString(R.string.no_friends_selected), getBinding().selectFriendConfirmButton)
    }

    private fun setupRecyclerView() {
        with(getBinding().selectFriendRecyclerView) {
            // Qualified because inside with() a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@FriendChallengeSelectFriendsFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    companion object {
        /**
         * Builds arguments carrying the editing flag under the literal key IS_EDITING_KEY.
         */
        fun createBundle(isEditing: Boolean): Bundle {
            return Bundle().apply {
                putBoolean("IS_EDITING_KEY", isEditing)
            }
        }
    }
}
