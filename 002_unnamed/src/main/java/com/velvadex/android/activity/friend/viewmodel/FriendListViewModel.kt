/*
 * Loads the current user's pending and active friendships through the repository and publishes
 * them, along with the users who sent them, as one FetchFriendshipsResult. fetchFriendships
 * cancels any earlier fetch job, then in viewModelScope loads pending pages, then one page of
 * active friendships, then looks up every sender's user in one batch. The list refs persist
 * between calls, so repeated fetches move through the active pages until resetRefs clears them. A
 * repository ActivityTypeException publishes an error result and ends the coroutine. Accept, deny
 * and single-user requests publish to their own LiveData.
 */
package com.velvadex.android.activity.friend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.friend.repo.FriendListRepository
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.Reference
import com.ua.zenvenix.friendship.Friendship
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.user.User
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.CachePolicy
import unnamed.EventLiveData
import unnamed.FriendshipStatus
import unnamed.UserManager2

class FriendListViewModel @Inject constructor(
    private val friendListRepository: FriendListRepository,
    private var userManager: UserManager2
) : ViewModel() {

    private val mutableFetchFriendships = MutableLiveData<FetchFriendshipsResult>()

    //Ref for loading the next page of active friendships.  If null, start from the first page
    private var activeListRef: EntityListRef<Friendship>? = null

    //Ref for pre-loading pending friendships;  If not null, do not pre-load pending friendships, only active
    private var pendingListRef: EntityListRef<Friendship>? = null
    /**
     * Set only inside a running fetch, so reading it before the first fetch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeFriendships: ArrayList<Friendship>
    val fetchFriendshipsResult: LiveData<FetchFriendshipsResult> = mutableFetchFriendships

    private val mutableUserProfilePolicyLevel = MutableLiveData<Privacy.PrivacyLevel?>()
    val userProfilePolicyLevel: LiveData<Privacy.PrivacyLevel?> = mutableUserProfilePolicyLevel

    lateinit var pendingFriendships: ArrayList<Friendship>
    private var fetchFriendshipsJob: Job? = null
    val acceptFriendship: LiveData<Friendship?>
    val denyFriendship = EventLiveData<Reference>()
    private val mutableAcceptFriendship = MutableLiveData<Friendship?>()

    private val mutableFetchUser = MutableLiveData<User?>()
    val fetchUser: LiveData<User?> = mutableFetchUser
    fun resetRefs() {
        this.activeListRef = null
        this.pendingListRef = null
    }

    // Returns true when all active friendships have been loaded, false if there are more.
    private suspend fun fetchActiveFriendships(): Boolean {
        // A fresh list on each call means the result holds only the page just loaded, not earlier
        // pages.
        activeFriendships = ArrayList()
        // Reuses the saved next-page ref when there is one; otherwise it builds and saves a
        // first-page ref.
        val listRef = activeListRef ?: FriendshipListRef.getBuilder().apply {
            this.setUser(userManager.currentUserRef)
            this.setStatus(FriendshipStatus.ACTIVE)
            this.setOrderBy(FriendshipListRef.OrderBy.FROM_USER_FIRST_LAST_NAME)
        }.build().also {
            activeListRef = it
        }
        val result = try {
            friendListRepository.fetchFriendList(listRef)
        } catch (e: ActivityTypeException) {
            onFetchFriendshipsException(e)
            // Not reached in practice, because onFetchFriendshipsException always throws.
            return false
        }
        result?.let {
            activeFriendships.addAll(it.all)
        }
        // Stores the next page for the following call. For example, with three pages, the first
        // two calls return false and the third returns true.
        return if (result?.nextPage != null) {
            activeListRef = result.nextPage
            false
        } else {
            true
        }
    }


    private suspend fun fetchPendingFriendships() {
        pendingFriendships = ArrayList()
        // Pending loading is skipped while a ref is still held, and pendingFriendships then stays
        // empty.
        if (this.pendingListRef != null) return
        var listRef: EntityListRef<Friendship> = FriendshipListRef.getBuilder().apply {
            this.setUser(userManager.currentUserRef)
            this.setStatus(FriendshipStatus.PENDING)
            this.setOrderBy(FriendshipListRef.OrderBy.FROM_USER_FIRST_LAST_NAME)
        }.build().also {
            this.pendingListRef = it
        }
        do {
            val result = try {
                friendListRepository.fetchFriendList(listRef)
            } catch (e: ActivityTypeException) {
                onFetchFriendshipsException(e)
                return
            }
            result?.let {
                pendingFriendships.addAll(it.all)
            }
            // When the last page has no next page, the ref goes back to null and the loop breaks.
            this.pendingListRef = result?.nextPage
            listRef = this.pendingListRef ?: break
        } while (listRef != null)
    }

    private fun onFetchFriendshipsException(e: ActivityTypeException) {
        mutableFetchFriendships.value = FetchFriendshipsResult(isFetchError = true)
        // Throwing CancellationException ends the launched coroutine quietly instead of crashing
        // it, after the error result has been posted.
        throw CancellationException()
    }

    init {
        acceptFriendship = mutableAcceptFriendship
    }

    fun acceptFriendRequest(friendship: Friendship): Job = viewModelScope.launch {
        mutableAcceptFriendship.value = friendListRepository.acceptFriendRequest(friendship)
    }

    fun cancelFetchFriendships() {
        fetchFriendshipsJob?.cancel()
    }

    fun deleteOrDenyFriendRequest(friendship: Friendship) = viewModelScope.launch {
        // Observers get the ref before the repository call finishes, so the UI can remove the item
        // right away.
        denyFriendship.value = friendship.ref
        friendListRepository.deleteOrDenyFriendRequest(friendship)
    }

    fun fetchFriendships() {
        fetchFriendshipsJob?.cancel()
        val user = userManager.currentUser ?: return
        // A private profile gets the default result: every list and map is null, with no error
        // flag.
        if (user.profilePrivacy.level == Privacy.PrivacyLevel.PRIVATE) {
            //For a private profile, post an empty value instead of fetching the friendships
            mutableFetchFriendships.value = FetchFriendshipsResult()
            return
        }

        fetchFriendshipsJob = viewModelScope.launch {
            fetchPendingFriendships()
            // Holds whether all active pages are loaded and is passed on as
            // allActiveFriendsLoaded.
            val isPendingDone = fetchActiveFriendships()
            // Pending senders come first, then active ones. For example, 2 pending and 3 active
            // give 5 refs in the batch lookup.
            val requests = mutableListOf<EntityRef<User?>?>()
            pendingFriendships.forEach { requests.add(it.fromUserEntityRef) }
            activeFriendships.forEach { requests.add(it.fromUserEntityRef) }

            val userMap = try {
                friendListRepository.fetchAllMapById(requests)
            } catch (e: ActivityTypeException) {
                onFetchFriendshipsException(e)
                return@launch
            }
            // A job cancelled by a newer fetch or by cancelFetchFriendships skips publishing here,
            // so stale data never overwrites a newer result.
            if (!isActive) return@launch //Prevent Setting Values While Not in Scope
            // The lists are copied, so later fetches that rebuild the working lists do not change
            // a result already published.
            mutableFetchFriendships.postValue(FetchFriendshipsResult(userMap = userMap, allActiveFriendsLoaded = isPendingDone,
                pendingFriendships = pendingFriendships.toList(), activeFriendships = activeFriendships.toList()))
        }

    }


    fun fetchUserRequest(userEntityRef: EntityRef<User>?): Job = viewModelScope.launch {
        // NETWORK_ONLY asks the repository to bypass any cached copy of the user.
        mutableFetchUser.value = friendListRepository.fetchUser(userEntityRef, CachePolicy.NETWORK_ONLY)
    }

    fun requestProfilePolicyLevel() {
        mutableUserProfilePolicyLevel.value = userManager.currentUser?.profilePrivacy?.level
    }
    /**
     * Carries either a loaded set of data or an error flag set with all other fields left at their
     * defaults.
     */
    class FetchFriendshipsResult(
        val userMap: Map<String, User>? = null,
        val allActiveFriendsLoaded: Boolean = false,
        val pendingFriendships: List<Friendship>? = null,
        val activeFriendships: List<Friendship>? = null,
        val isFetchError: Boolean = false
    )
}
