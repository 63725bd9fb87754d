/*
 * Loads the current user's active friends page by page, narrows them with a debounced name query,
 * tracks which ones are selected, and then either writes the selection into a challenge being
 * created or sends group invites for an existing challenge. One of the two handleModel overloads
 * has to run first, because it sets the lateinit mode that paging, the invite click and refresh
 * all read. The full list lives in friends, and friendsList shows either that list or a filtered
 * subset of the same objects, so a selection flag set on an object is seen in both. Results reach
 * the UI through LiveData and one-shot events.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.ChallengesRepository
import com.velvadex.android.activity.challenge.friendchallenge.model.FriendReviewModel
import com.velvadex.android.activity.challenge.model.ChallengeModel.ChallengeType
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.analytics.AnalyticsManager
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.group.GroupRef
import com.ua.zenvenix.group.invite.GroupInviteBuilder
import com.ua.zenvenix.group.invite.GroupInviteListRef
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserListRef
import com.ua.zenvenix.user.UserRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.EventLiveData
import unnamed.FriendshipStatus
import unnamed.UserManager2
import java.util.Locale
import javax.inject.Inject

/**
 * This view model can be reused for editing invited users as well as selecting friends during
 * creation.  Based on the [Mode] chosen by [handleModel], we can behave slightly differently
 * due to utilization specific requirements
 */
class FriendChallengeSelectFriendsViewModel @Inject constructor(
    private val challengesRepository: ChallengesRepository,
    private val userManager: UserManager2,
    private val analyticsManager: AnalyticsManager,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * Set by either handleModel overload; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mode: Mode

    /**
     * Starts as null, and init drops that first value so only user edits trigger a search;
     * setFriends reads the latest value from replayCache.
     */
    private val currentQuery = MutableStateFlow<String?>(null)
    /**
     * True while a non-empty query is active; it only feeds isEmptyViewGone.
     */
    private val isSearching = MutableLiveData(false)

    /**
     * Unfiltered result of the last completed load; the objects are shared with friendsList, so
     * isSelected toggles on either side are the same state.
     */
    private var friends: List<FriendSelectModel> = emptyList()

    /**
     * Ids to mark as selected when the next load builds its models.
     */
    private var previouslySelectedFriends: Set<String> = emptySet()

    private val mutableFriendsList = MutableLiveData<List<FriendSelectModel>>(emptyList())
    val friendsList: LiveData<List<FriendSelectModel>> = mutableFriendsList

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /**
     * Recomputed whenever any of the three sources changes, taking the changed value from the
     * callback and the other two from their current values.
     */
    val isEmptyViewGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading) {
            value = isEmptyViewGone(isSearching.value, it, friendsList.value)
        }
        addSource(friendsList) {
            value = isEmptyViewGone(isSearching.value, isLoading.value, it)
        }
        addSource(isSearching) {
            value = isEmptyViewGone(it, isLoading.value, friendsList.value)
        }
    }

    val emptyViewContentEvent = EventLiveData<EmptyViewContent>()
    val showSelectFriendsSnackBarEvent = EventLiveData<Void?>()
    val friendUpdatedEvent = EventLiveData<Int>()
    val friendsSelectedEvent = EventLiveData<Void?>()
    val clearSearchEvent = EventLiveData<Boolean>()
    val showInviteSuccessSnackBarEvent = EventLiveData<Int>()
    val showInviteErrorSnackBarEvent = EventLiveData<Void?>()

    init {
        viewModelScope.launch {
            // drop(1) skips the initial null, and debounce(300) collapses fast typing, so typing
            // "ann" within 300 ms runs one search for "ann".
            currentQuery
                .drop(1)
                .debounce(300L)
                .flowOn(dispatcherProvider.main)
                .collect { currentQuery ->
                    val shouldBeSearching = !currentQuery.isNullOrEmpty()

                    isSearching.postValue(shouldBeSearching)

                    searchFriendsWithQuery(currentQuery)
                }
        }
    }

    /**
     * Only Friend challenge types are handled; any other type returns before mode is set.
     */
    fun handleModel(myChallengeModel: MyChallengeModel) {
        val challengeType = myChallengeModel.challengeType as? ChallengeType.Friend ?: return

        viewModelScope.launch {
            mutableIsLoading.postValue(true)
            val groupInvites = challengesRepository.fetchGroupInviteList(
                GroupInviteListRef.Builder()
                    .setType(GroupInviteListRef.Type.GROUP)
                    .setTypeId(challengeType.detailGroupRef.id)
                    .build(),
            )

            // A null invite list or an invite with no userRef adds nothing, so the exclusion set
            // may start out empty.
            val previousInviteUserIds = (
                groupInvites?.all?.mapNotNull {
                    it.userRef?.id
                } ?: emptyList()
                ).toMutableSet<String>()

            // Make sure we dont let them re-invite already invited users by
            // adding the leader board members to the exclusion list
            challengeType.leaderboard?.forEach {
                previousInviteUserIds.add(it.id)
            }

            // Mode is assigned only after the invites are fetched, so the friend load that follows
            // filters against the complete exclusion set.
            this@FriendChallengeSelectFriendsViewModel.mode =
                Mode.Editing(previousInviteUserIds, challengeType.detailGroupRef)

            getCurrentUserFriends()
        }
    }

    private fun finishLoad(didFinishWithError: Boolean) {
        mutableIsLoading.postValue(false)
        setupGoneView(didFinishWithError)

        // The event carries whether the loaded list is empty.
        clearSearchEvent.postValue(friends.isEmpty())
    }

    /**
     * Each call launches its own coroutine, so overlapping calls each replace friends when they
     * finish. Pages already gathered are kept even if a later page fails.
     */
    private fun getCurrentUserFriends() {
        viewModelScope.launch {
            mutableIsLoading.postValue(true)
            val allFriends = mutableListOf<FriendSelectModel>()

            // The first ref is never null, so the loop always makes at least one fetch; the loop
            // ends on the first result whose ref is null.
            var currentResult =
                FriendResponseResult(getFirstFriendsRef(userManager.currentUserRef), false)

            do {
                val friendshipRef = currentResult.friendshipListRef ?: break
                currentResult = getNextFriendPage(friendshipRef, allFriends)
            } while (true)

            setFriends(allFriends)
            finishLoad(currentResult.didFinishWithError)
        }
    }

    /**
     * Fetches one page of friendships, then makes one batch user fetch for their ids, drops
     * excluded users in Editing mode and restores selection from previouslySelectedFriends. Any
     * exception, including reading an unset mode, becomes an error result with a null ref, which
     * stops paging.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun getNextFriendPage(
        friendshipRef: FriendshipListRef,
        currentFriends: MutableList<FriendSelectModel>,
    ): FriendResponseResult {
        try {
            val friends = challengesRepository.fetchFriendList(friendshipRef)

            // A null or empty page ends paging without an error.
            if (friends == null || friends.isEmpty()) return FriendResponseResult(null, false)

            val userListRefBuilder = UserListRef.getBuilder()

            friends.getAll().forEach {
                userListRefBuilder.addUserId(it.friendRef.id)
            }

            val users = challengesRepository.fetchUserList(userListRefBuilder.build())

            // Editing drops users who were already invited or are on the leaderboard; Creating
            // keeps every fetched user.
            val validUsers = when (val modeValue = mode) {
                is Mode.Editing -> {
                    users
                        ?.getAll()
                        ?.filter { !modeValue.previouslyInvitedFriendsIds.contains(it.id) }
                }

                is Mode.Creating -> {
                    users?.getAll()
                }
            }

            val newFriends = validUsers?.map {
                FriendSelectModel(it).apply {
                    isSelected = previouslySelectedFriends.contains(it.id)
                }
            } ?: emptyList()

            currentFriends.addAll(newFriends)

            // A nextPage that is null or not a FriendshipListRef becomes null, which ends the loop
            // in getCurrentUserFriends.
            return FriendResponseResult(
                friends.nextPage as? FriendshipListRef,
                false,
            )
        } catch (ex: Exception) {
            return FriendResponseResult(null, true)
        }
    }

    private fun getFirstFriendsRef(userRef: EntityRef<User>?): FriendshipListRef {
        return FriendshipListRef.getBuilder()
            .setUser(userRef)
            .setStatus(FriendshipStatus.ACTIVE)
            .build()
    }

    /**
     * Null inputs count as true, so the empty view shows only when search is inactive, loading is
     * false and the list is known to be empty; for example false, false, [] gives false (shown),
     * while any list entry gives true.
     */
    private fun isEmptyViewGone(isSearching: Boolean?, isLoading: Boolean?, friendsList: List<FriendSelectModel>?): Boolean {
        return isSearching ?: true || friendsList?.isNotEmpty() ?: true || isLoading ?: true
    }

    /**
     * Matches the query as a case-insensitive substring of the first or last name using
     * Locale.ROOT, so "an" matches a first name of "Dana". A null or empty query posts the full
     * list.
     */
    private fun searchFriendsWithQuery(query: String?) {
        if (query.isNullOrEmpty()) {
            mutableFriendsList.postValue(friends)
        } else {
            val lowerCaseQuery = query.lowercase(Locale.ROOT)
            val newSearchResults = mutableListOf<FriendSelectModel>().apply {
                friends.forEach { friend ->
                    val firstName = friend.user.firstName?.lowercase(Locale.ROOT).orEmpty()
                    val lastName =
                        friend.user.lastName?.lowercase(Locale.ROOT).orEmpty()

                    if (firstName.contains(lowerCaseQuery) || lastName.contains(
                            lowerCaseQuery,
                        )
                    ) {
                        add(friend)
                    }
                }
            }

            mutableFriendsList.postValue(newSearchResults)
        }
    }

    /**
     * The flag is flipped on the shared object first, then its index in the displayed list is
     * looked up for an item-level update. The same instance is found through the identity check in
     * equals; a friend filtered out of view gets no event.
     */
    fun handleFriendSelectedAtPosition(friend: FriendSelectModel) {
        friend.isSelected = !friend.isSelected

        val friendsValue = mutableFriendsList.value
        val index = friendsValue?.indexOf(friend) ?: return

        if (index != -1) {
            friendUpdatedEvent.value = index
        }
    }

    /**
     * Selection is reapplied to friends that are already loaded and the list is reposted right
     * away, and then a full reload runs anyway.
     */
    fun handleModel(createFriendChallengeModel: CreateFriendChallengeModel) {
        mode = Mode.Creating(createFriendChallengeModel)
        previouslySelectedFriends = createFriendChallengeModel.invitedUserIds.toSet()

        if (friends.isNotEmpty()) {
            friends.forEach { friendSelectModel ->
                friendSelectModel.isSelected = previouslySelectedFriends.contains(
                    friendSelectModel.id,
                )
            }

            // Post the list again so observers pick up the new selection
            mutableFriendsList.postValue(friends)
        }

        getCurrentUserFriends()
    }

    fun handleQueryTextUpdated(query: String?) {
        currentQuery.value = query
    }

    /**
     * Dispatches on mode, so it throws if no handleModel has run.
     */
    fun handleInviteFriendsClick() {
        when (val modeValue = mode) {
            is Mode.Creating -> setCreationWithModel(modeValue.currentCreateFriendChallengeModel)
            is Mode.Editing -> sendInvitesWithCurrentSelection(modeValue.groupRef)
        }
    }

    /**
     * Reads the full friends list rather than the filtered one, so selections hidden by the
     * current search are still invited. An empty selection only raises the snackbar event and
     * sends no request.
     */
    private fun sendInvitesWithCurrentSelection(groupRef: GroupRef) {
        val invitedFriends = friends.filter {
            it.isSelected
        }

        if (invitedFriends.isEmpty()) {
            showSelectFriendsSnackBarEvent.value = null
            return
        }

        viewModelScope.launch {
            mutableIsLoading.postValue(true)

            // All selected friends go into one builder and are sent in a single patch for the
            // group.
            val builder = GroupInviteBuilder()

            invitedFriends.forEach {
                val ref = UserRef.builder()
                    .apply { setId(it.id) }
                    .build()

                builder.addInvite(
                    ref,
                    groupRef,
                )
            }

            try {
                challengesRepository.patchGroupInvite(builder.build())

                // Success reports the number of invited friends; loading is cleared below whether
                // or not the patch throws.
                showInviteSuccessSnackBarEvent.postValue(invitedFriends.size)
                friendsSelectedEvent.value = null
            } catch (e: Exception) {
                showInviteErrorSnackBarEvent.value = null
            }

            mutableIsLoading.postValue(false)
        }
    }

    /**
     * Writes the selected ids into the shared creation model and logs model.inviteCount; no
     * network call is made. An empty selection leaves the model unchanged.
     */
    private fun setCreationWithModel(model: CreateFriendChallengeModel) {
        val invitedFriendIds = friends.filter { friend ->
            friend.isSelected
        }.map {
            it.id
        }.toCollection(ArrayList())

        if (invitedFriendIds.isEmpty()) {
            showSelectFriendsSnackBarEvent.value = null
            return
        }

        model.invitedUserIds = invitedFriendIds
        analyticsManager.trackGenericEvent(
            AnalyticsManager.EventCategory.FRIEND_CHALLENGES,
            "submit_challenge_friends",
            model.inviteCount.toString(),
        )
        friendsSelectedEvent.value = null
    }

    /**
     * Keeps the current selection across the reload; if nothing is selected, Creating falls back
     * to the model's invited ids and Editing starts with no selection.
     */
    fun refreshCurrentUserFriends() {
        val currentSelectionIds = friends.filter {
            it.isSelected
        }.map {
            it.id
        }.toSet()

        val invitedIds = if (currentSelectionIds.isEmpty()) {
            val currentMode = mode

            if (currentMode is Mode.Creating) {
                currentMode.currentCreateFriendChallengeModel.invitedUserIds.toSet()
            } else {
                emptySet()
            }
        } else {
            currentSelectionIds
        }

        previouslySelectedFriends = invitedIds
        getCurrentUserFriends()
    }

    /**
     * Reapplies the current query so that a reload during an active search stays filtered;
     * replayCache on a StateFlow holds its current value.
     */
    private fun setFriends(newValue: List<FriendSelectModel>) {
        friends = newValue
        searchFriendsWithQuery(currentQuery.replayCache.lastOrNull())
    }

    private fun setupGoneView(didFinishWithError: Boolean) {
        // Only an empty list produces empty-view content.
        if (friends.isNotEmpty()) return

        emptyViewContentEvent.postValue(
            EmptyViewContent(
                if (didFinishWithError) R.string.error else R.string.no_friends,
                if (didFinishWithError) null else R.string.find_friends,
                if (didFinishWithError) R.string.try_again else R.string.add_friends,
                didFinishWithError,
            ),
        )
    }

    /**
     * Carries the next page ref, where null means stop, and whether paging stopped because of an
     * exception.
     */
    data class FriendResponseResult(
        val friendshipListRef: FriendshipListRef?,
        val didFinishWithError: Boolean,
    )

    /**
     * A friend entry in the list together with its selection state
     */
    class FriendSelectModel(
        val user: User,
    ) : FriendReviewModel(user) {
        val id: String = user.id
        var isSelected: Boolean = false

        @get:DrawableRes
        val selectionIcon: Int
            get() = if (isSelected) {
                R.drawable.ic_check_brand_primary
            } else {
                R.drawable.ic_plus_black
            }

        /**
         * isSelected is part of equality, so two models for the same user compare unequal when
         * their selection differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FriendSelectModel

            if (id != other.id) return false
            if (friendName != other.friendName) return false
            if (friendImageUrl != other.friendImageUrl) return false
            if (friendLocation != other.friendLocation) return false
            return isSelected == other.isSelected
        }

        /**
         * Uses the same fields as equals, so toggling isSelected changes the hash; don't keep
         * these models as keys in hashed collections across toggles.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (friendName?.hashCode() ?: 0)
            result = 31 * result + (friendImageUrl?.hashCode() ?: 0)
            result = 31 * result + (friendLocation?.hashCode() ?: 0)
            result = 31 * result + isSelected.hashCode()
            return result
        }
    }

    /**
     * Holds string resource ids; secondaryTitle is null only in the error case.
     */
    data class EmptyViewContent(
        @StringRes val title: Int,
        @StringRes val secondaryTitle: Int?,
        @StringRes val buttonTitle: Int,
        val isError: Boolean,
    )

    /**
     * The screen either edits the invites of an existing challenge
     * or selects friends for a challenge being created
     */
    sealed class Mode {
        /**
         * Holds the ids to exclude from the list and the group that the invites are sent to.
         */
        data class Editing(
            val previouslyInvitedFriendsIds: Set<String>,
            val groupRef: GroupRef,
        ) : Mode()

        /**
         * Holds the creation model, which receives the selected ids when invites are submitted.
         */
        data class Creating(
            val currentCreateFriendChallengeModel: CreateFriendChallengeModel,
        ) : Mode()
    }
}
