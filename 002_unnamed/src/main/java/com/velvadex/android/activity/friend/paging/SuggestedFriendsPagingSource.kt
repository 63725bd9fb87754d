/*
 * Loads pages of suggested users for the current user and flags each one that already has a
 * friendship record from the current user. Each load runs on the IO dispatcher and fetches one
 * user list. It then looks up friendships for every user on the page at the same time, adds the
 * matching ids to the shared pendingFriendIds set, and maps the users to FriendItemUserModel. Any
 * exception becomes LoadResult.Error.
 */
package com.velvadex.android.activity.friend.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velvadex.android.activity.friend.model.FriendItemUserModel
import com.velvadex.android.activity.friend.repo.FriendListRepository
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserListRef
import com.ua.zenvenix.user.UserManagerImpl
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.UserListType
import com.ua.zenvenix.premium.user.UserManager

class SuggestedFriendsPagingSource(
    private val pendingFriendIds: MutableSet<String>,
    private val userManager: UserManager,
    private val friendListRepository: FriendListRepository,
    private val dispatcherProvider: DispatcherProvider
) : PagingSource<EntityListRef<User>, FriendItemUserModel>() {

    /**
     * A null refresh key makes a refresh call load with a null key, so it starts again from a
     * freshly built first-page reference.
     */
    override fun getRefreshKey(state: PagingState<EntityListRef<User>, FriendItemUserModel>): EntityListRef<User>? {
        return null
    }

    override suspend fun load(
        params: LoadParams<EntityListRef<User>>
    ): LoadResult<EntityListRef<User>, FriendItemUserModel> = withContext(dispatcherProvider.io) {
        try {
            // First page: build a suggested-user list reference for the current user
            val currentRef = params.key ?: UserListRef.getBuilder()
                .setSuggestedFriendsFor(userManager.currentUserRef)
                .setSuggestedFriendsSource(UserListType.MMF)
                .build()

            // Any UserManager that is not a UserManagerImpl throws ClassCastException here, and
            // the catch below turns it into LoadResult.Error.
            val userListRef = (userManager as UserManagerImpl).getEntityList(currentRef)
            val users = userListRef.all
            // This must finish before the mapping below, or isPendingFriend would miss users found
            // on this page.
            populatePendingFriendIdsFromUserList(users)

            val dataItemList =
                users.map { userModel ->
                    val isPendingFriend = pendingFriendIds.contains(userModel.id)
                    FriendItemUserModel(userModel, isPendingFriend)
                }

            // The first page gets a null prevKey, and later pages point back to their own
            // reference. A null nextPage ends appending.
            LoadResult.Page(
                data = dataItemList,
                prevKey = if (params.key == null) null else currentRef,
                nextKey = userListRef.nextPage,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private suspend fun populatePendingFriendIdsFromUserList(userList: List<User>) {
        // Gives the async calls a scope, so all per-user lookups run at the same time and awaitAll
        // waits for every one of them.
        withContext(coroutineContext) {
            pendingFriendIds.addAll(
                userList.map { user ->
                    async {
                        // A failed lookup yields null, which filterNotNull drops, so one error
                        // does not fail the whole page.
                        try {
                            FriendshipListRef.getBuilder()
                                .setFromUser(userManager.currentUserRef)
                                .setToUser((user as UserImpl).ref)
                                .build().run {
                                val friendList = friendListRepository.fetchFriendList(this)
                                friendList?.all?.firstOrNull()?.toUser?.id
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }.awaitAll().filterNotNull()
            )
        }
    }
}
