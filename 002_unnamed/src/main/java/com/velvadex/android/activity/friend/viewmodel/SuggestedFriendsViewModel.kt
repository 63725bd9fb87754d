/*
 * Supplies the suggested-friends screen: a Pager builds paging sources of suggested users, and the
 * view model turns loading state and item counts into visibility flags through MediatorLiveData.
 * Sending a friend request runs on the IO dispatcher. On success or a 409 it marks the row
 * pending, records the user id and invalidates the current paging source. The same
 * pendingFriendIds set is handed to every paging source the factory creates. handlePagesUpdated
 * must be called for the item count to reach the visibility flags and for the empty state to be
 * chosen.
 */
package com.velvadex.android.activity.friend.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.velvadex.android.R
import com.velvadex.android.activity.friend.model.FriendItemUserModel
import com.velvadex.android.activity.friend.paging.SuggestedFriendsPagingSource
import com.velvadex.android.activity.friend.repo.FriendListRepository
import com.velvadex.android.common.UaExceptionHandler
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.user.User
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.DispatcherProvider
import unnamed.EventLiveData
import com.velvadex.android.activity.friend.FriendSearchItemListener
import unnamed.FriendItemStringFormat
import unnamed.FriendshipManager
import unnamed.HttpResponseException
import unnamed.PagingUpdates
import com.ua.zenvenix.premium.user.UserManager
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class SuggestedFriendsViewModel @Inject constructor(
    private val userManager: UserManager,
    private val friendListRepository: FriendListRepository,
    private val friendshipManager: FriendshipManager,
    private val exceptionHandler: UaExceptionHandler,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel(), FriendSearchItemListener, PagingUpdates {

    /* ViewModel outputs */

    private var pagingSource: SuggestedFriendsPagingSource? = null

    /**
     * A concurrent set, because it is written from the IO coroutine in updateModelAtPosition while
     * also held by the paging sources.
     */
    private val pendingFriendIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Pages hold 40 items. The factory stores each new source in pagingSource so onFriendRequest
     * can invalidate the latest one. cachedIn keeps loaded pages for the life of viewModelScope.
     */
    val suggestedFriends = Pager(
        PagingConfig(40),
        pagingSourceFactory = {
            SuggestedFriendsPagingSource(
                pendingFriendIds,
                userManager,
                friendListRepository,
                dispatcherProvider
            ).also { newPagingSource -> pagingSource = newPagingSource }
        }
    ).flow.cachedIn(viewModelScope).asLiveData()

    /**
     * Starts at 0, so until handlePagesUpdated runs, handleErrorWhileLoading treats the list as
     * empty.
     */
    private val friendsCount = MutableLiveData<Int>(0)

    override val isLoading = MutableLiveData(false)

    val isProgressIndicatorGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading) { updateProgressIndicatorGone(this, it) }
    }

    /**
     * Gone while the count is 0 or while loading. For example, a count of 5 with isLoading false
     * shows the list, and isLoading true hides it again.
     */
    val recyclerViewIsGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(friendsCount) { updateRecyclerViewGone(this, this@SuggestedFriendsViewModel, it) }
        addSource(isLoading) { updateRecyclerViewVisibility(this, this@SuggestedFriendsViewModel, it) }
    }

    @Suppress("RemoveExplicitTypeArguments")
    val appBarIsScrollable: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Follows the count only until hasUpdatedScrollingAppBar is set.
        addSource(friendsCount) { updateAppBarScrollable(this, this@SuggestedFriendsViewModel, it) }
    }

    @Suppress("RemoveExplicitTypeArguments")
    private val mutableEmptyViewData: MutableLiveData<EmptyViewData> = MutableLiveData<EmptyViewData>()

    @Suppress("ChainWrapping")
    val emptyViewData: LiveData<EmptyViewData> = mutableEmptyViewData

    /**
     * Gone while loading, or while no EmptyViewData has been posted yet.
     */
    val isEmptyViewGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading) { updateEmptyViewGone(this, this@SuggestedFriendsViewModel, it) }
        addSource(emptyViewData) { updateEmptyViewVisibility(this, this@SuggestedFriendsViewModel, it) }
    }

    /* ViewModel inputs */

    fun handleErrorWhileLoading() {
        val amountOfFriends = friendsCount.value
        // An error after items were shown leaves the list in place. Only an empty list switches to
        // the no-connection view.
        if (amountOfFriends == 0) {
            mutableEmptyViewData.postValue(EmptyViewData.NoConnection())
        }
    }

    fun handleFindFriendsClicked() {
        // The event type is Void, so null is the only payload available.
        showFindFriendsEvent.value = null
    }

    fun handlePagesUpdated(itemCount: Int) {
        // setValue must run on the main thread. The count is assigned before the flag is raised,
        // so when observed, this first update still reaches appBarIsScrollable and later ones are
        // ignored.
        friendsCount.value = itemCount
        hasUpdatedScrollingAppBar = true

        // For example, itemCount 0 posts EmptyFriends, whose button leads to
        // handleFindFriendsClicked.
        if (itemCount == 0) {
            mutableEmptyViewData.postValue(EmptyViewData.EmptyFriends())
        }
    }

    /* FriendSearchItemListener impl */

    override fun onFriendClicked(model: FriendItemUserModel) {
        showProfileEvent.postValue(model.userRef)
    }

    override fun onFriendRequest(model: FriendItemUserModel, position: Int) {
        // Shown before the network call and hidden at the end of the coroutine.
        showProgressController.postValue(true)

        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val userRef = model.userRef

                friendshipManager.createFriendship(friendshipManager.newFriendshipRequest(userRef, ""))
                // The local model is updated first so the row reflects the pending invite before
                // the paging source reloads.
                updateModelAtPosition(model, position)

                pagingSource?.invalidate()
            } catch (e: ActivityTypeException) {
                if (e is HttpResponseException && e.responseCode == 409) {
                    // A conflict response is handled like a successful request
                    updateModelAtPosition(model, position)
                    pagingSource?.invalidate()
                } else {
                    // Any other ActivityTypeException, including HTTP codes other than 409, goes
                    // to the shared handler and leaves the row unchanged.
                    exceptionHandler.handleException(SuggestedFriendsViewModel::class.java, e)
                }
            }

            // Reached on success and on any caught ActivityTypeException, so the progress indicator is
            // hidden after each handled outcome.
            showProgressController.postValue(false)
        }
    }

    /* PagingUpdates impl */

    override fun updateLoadState(
        refreshLoadState: LoadState,
        appendLoadState: LoadState
    ) {
        // Only delegates to the interface's default implementation.
        super.updateLoadState(refreshLoadState, appendLoadState)
    }

    /* Private functions / variables*/

    private fun updateModelAtPosition(model: FriendItemUserModel, position: Int) {
        // A null name skips the sent confirmation, but the row is still marked pending.
        model.name?.let { friendRequestSentEvent.postValue(it) }

        val id = model.userRef.id
        // Recorded in the shared set used by paging sources created after the invalidation.
        pendingFriendIds.add(id)
        model.isPendingInvite = true

        // The adapter position is posted so the view can rebind just that row.
        reloadFriendshipEvent.postValue(position)
    }

    /**
     * Set by the first handlePagesUpdated and never reset.
     */
    private var hasUpdatedScrollingAppBar = false

    /**
     * Each variant carries a title and a message string resource. Only EmptyFriends adds a button
     * title.
     */
    sealed class EmptyViewData {
        data class EmptyFriends(
            @StringRes override val titleRes: Int = R.string.no_suggested_friends,
            @StringRes override val messageRes: Int = R.string.friend_search_suggest
        ) : EmptyViewData() {
            val buttonTitle: Int = R.string.gearSearch
        }

        data class NoConnection(
            @StringRes override val titleRes: Int = R.string.empty_no_connection_main,
            @StringRes override val messageRes: Int = R.string.empty_no_connection_info
        ) : EmptyViewData()

        abstract val titleRes: Int
        abstract val messageRes: Int
    }

    /**
     * Posted from updateModelAtPosition with the model's name.
     */
    val friendRequestSentEvent = EventLiveData<FriendItemStringFormat>()

    val showFindFriendsEvent = EventLiveData<Void>()

    val showProfileEvent = EventLiveData<EntityRef<User>>()

    val showProgressController = EventLiveData<Boolean>()

    val reloadFriendshipEvent = EventLiveData<Int>()

    companion object {
        private fun updateRecyclerViewVisibility(
            qm: MediatorLiveData<Boolean>,
            viewModel: SuggestedFriendsViewModel,
            it: Boolean
        ) {
            // Triggered by isLoading: hidden if the count is 0 or loading is true.
            qm.value = viewModel.friendsCount.value == 0 || it
        }

        private fun updateRecyclerViewGone(
            qm: MediatorLiveData<Boolean>,
            viewModel: SuggestedFriendsViewModel,
            it: Int?
        ) {
            // Triggered by the count. A null isLoading counts as loading, so the list stays
            // hidden.
            qm.value = it == 0 || viewModel.isLoading.value != false
        }

        private fun updateAppBarScrollable(
            qm: MediatorLiveData<Boolean>,
            viewModel: SuggestedFriendsViewModel,
            it: Int?
        ) {
            // Stops following the friend count once pages have been loaded
            if (viewModel.hasUpdatedScrollingAppBar) {
                return
            }

            // For example, a count of 3 makes the app bar scrollable, and 0 keeps it fixed.
            qm.value = it != 0
        }

        private fun updateProgressIndicatorGone(
            qm: MediatorLiveData<Boolean>,
            it: Boolean
        ) {
            // The progress indicator is visible exactly while isLoading is true.
            qm.value = !it
        }

        private fun updateEmptyViewGone(
            qm: MediatorLiveData<Boolean>,
            viewModel: SuggestedFriendsViewModel,
            it: Boolean
        ) {
            // Triggered by isLoading: hidden while loading or before any empty state is set.
            qm.value = it || viewModel.emptyViewData.value == null
        }

        private fun updateEmptyViewVisibility(
            qm: MediatorLiveData<Boolean>,
            viewModel: SuggestedFriendsViewModel,
            it: EmptyViewData?
        ) {
            // Triggered by the empty data. A null isLoading again counts as loading.
            qm.value = it == null || viewModel.isLoading.value != false
        }
    }
}
