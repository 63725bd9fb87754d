/*
 * Backs a friend challenge details screen. handleChallengeId fetches the challenge, wraps it in
 * MyChallengeModel and publishes it with activity type names and a participation summary. Most
 * exposed values are MediatorLiveData derived from the model, mostly through friendChallengeType,
 * and from the isLoading flag, so they recompute whenever a new model is set. leaveChallenge and
 * joinChallenge change group membership through ChallengesRepository; joining reloads the
 * challenge after a fixed wait, and leaving fires dismissEvent on success. Exceptions while
 * loading, leaving or joining fire errorEvent, while a non-success fetch or a missing user leaves
 * the model unchanged.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.repo.ActivityTypesRepository
import com.velvadex.android.activity.challenge.ChallengesRepository
import com.velvadex.android.activity.challenge.model.ChallengeCountDown.CountDownType
import com.velvadex.android.activity.challenge.model.ChallengeModel.ChallengeType.Friend
import com.velvadex.android.activity.challenge.model.ChallengeModel.ChallengeType.Friend.FriendChallengeDescriptionData
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.group.user.GroupUserImpl
import com.ua.zenvenix.group.user.GroupUserListRef
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.ChallengesManager
import unnamed.DispatcherProvider
import unnamed.EventLiveData
import unnamed.FriendshipStatus
import unnamed.UserManager2

class FriendChallengeDetailsViewModel @Inject constructor(
    private val challengesManager: ChallengesManager,
    private val challengesRepository: ChallengesRepository,
    private val activityTypesRepository: ActivityTypesRepository,
    private val userManager: UserManager2,
    val sdkConfig: UacfSdkConfig,
    private val activityTypeHelper: ActivityTypeManagerHelper,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val isLoading = MutableLiveData(false)

    /**
     * Compares ids on every read using the current friendChallengeType value; when both the admin
     * user and the current user are unknown, the two nulls compare equal and this yields true.
     */
    private val currentUserIsAdmin: Boolean
        get() = friendChallengeType.value?.adminUser?.id ==
            userManager.currentUser?.id

    private val mutableModel = MutableLiveData<MyChallengeModel?>()
    val model: LiveData<MyChallengeModel?> = mutableModel

    private val mutableIsCustomProgressLoaderGone = MutableLiveData(true)
    val isCustomProgressLoaderGone: LiveData<Boolean> = mutableIsCustomProgressLoaderGone

    /**
     * Each source reads the other's current value, so either change recomputes the flag; before
     * any model is set the model source has not emitted, and the isLoading source gives false ||
     * true, hiding the content.
     */
    val isContentGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading) { isLoading ->
            value = isLoading || mutableModel.value == null
        }

        addSource(model) { model ->
            value = model == null || isLoading.value == true
        }
    }

    val isLoadingIndicatorGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading) { isLoading ->
            value = !isLoading
        }
    }

    /**
     * Null when there is no model or its type is not Friend. Its value stays current only while
     * it, or a mediator built on it, is observed, yet currentUserIsAdmin, leaveChallenge and
     * joinChallenge read it directly.
     */
    val friendChallengeType = MediatorLiveData<Friend?>().apply {
        addSource(model) { model ->
            value = model?.challengeType as? Friend
        }
    }

    /**
     * Both sources compute the same rule; with no challenge loaded, null?.hasEnded == false is
     * false, so the menu stays hidden even when loading is false.
     */
    val hasOptionsMenu: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoading) { isLoading ->
            value = !isLoading &&
                    friendChallengeType.value?.hasEnded == false &&
                    friendChallengeType.value?.isInvited == false
        }
        addSource(friendChallengeType) { friendChallengeType ->
            value = friendChallengeType != null &&
                    !friendChallengeType.hasEnded &&
                    !friendChallengeType.isInvited &&
                    isLoading.value == false
        }
    }

    /**
     * The lambda parameter is unused; the property reads friendChallengeType.value, which the
     * mediator has just updated.
     */
    val currentUserIsAdminUser: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = currentUserIsAdmin
        }
    }

    val shortDescription: LiveData<Int?> = MediatorLiveData<Int?>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = friendChallengeType?.shortDescription
        }
    }

    val activeCountDownType: LiveData<CountDownType?> = MediatorLiveData<CountDownType?>().apply {
        addSource(model) { model ->
            value = model?.activeCountDownType
        }
    }

    val howToWin: LiveData<FriendChallengeDescriptionData?> = MediatorLiveData<FriendChallengeDescriptionData?>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = friendChallengeType?.longDescriptionData
        }
    }

    private val mutableFriendChallengeParticipationData =
        MutableLiveData<FriendParticipationData?>()
    val friendChallengeParticipationData: LiveData<FriendParticipationData?> =
        mutableFriendChallengeParticipationData

    /**
     * Sections are shown only when isInvited is true; a null type counts as not invited, giving
     * true (gone).
     */
    val invitedSectionsAreGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = !(friendChallengeType?.isInvited ?: false)
        }
    }

    /**
     * Turns a possibly null profile reference into an image URL through the SDK config; each of
     * the five summary images below maps one slot through it.
     */
    private fun profileUriFromSdkConfig(userProfileUri: String?) =
        sdkConfig.getUserProfileImageUrl(userProfileUri)

    val firstSummaryUserImageUri: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = profileUriFromSdkConfig(
                friendChallengeType?.firstUserImageUri
            )
        }
    }

    val secondSummaryUserImageUri: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = profileUriFromSdkConfig(
                friendChallengeType?.secondUserImageUri
            )
        }
    }

    val thirdSummaryUserImageUri: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = profileUriFromSdkConfig(
                friendChallengeType?.thirdUserImageUri
            )
        }
    }

    val fourthSummaryUserImageUri: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = profileUriFromSdkConfig(
                friendChallengeType?.fourthUserImageUri
            )
        }
    }

    val fifthSummaryUserImageUri: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = profileUriFromSdkConfig(
                friendChallengeType?.fifthUserImageUri
            )
        }
    }

    private val activityTypeNameLiveData = MutableLiveData<String?>()
    val activityTypeName: LiveData<String?> = activityTypeNameLiveData

    /**
     * The admin sees the end action and everyone else the leave action, with the same null case as
     * currentUserIsAdmin.
     */
    val leaveChallengeButtonTitle: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = if (currentUserIsAdmin)
                R.string.end_challenge
            else R.string.leave_challenge
        }
    }

    val isLeaveChallengeButtonGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(friendChallengeType) { friendChallengeType ->
            value = friendChallengeType?.isInvited == true ||
                    friendChallengeType?.hasEnded == true
        }
    }

    /**
     * These events carry no payload; each fires by having its value set to null.
     */
    val errorEvent = EventLiveData<Void>()
    val dismissEvent = EventLiveData<Void>()
    val navigateToParticipantsEvent = EventLiveData<Void>()
    val navigateToInviteFriendsEvent = EventLiveData<Void>()

    /**
     * When not invited, the count drops one entry, the current user's own; leaderboard 4 gives 3,
     * while an invited user sees 4, and an empty leaderboard gives max(-1, 0) = 0.
     */
    private fun noCommonFriendParticipationDataFromLeaderboardCount(
        leaderboardCount: Int,
        friendChallengeType: Friend
    ) = if (friendChallengeType.isInvited) {
        FriendParticipationData.NoCommonFriend(leaderboardCount)
    } else {
        val displayFriendQuantity = leaderboardCount - 1
        FriendParticipationData.NoCommonFriend(
            max(displayFriendQuantity, 0)
        )
    }

    /**
     * The flags go through postValue and reach observers asynchronously, while getChallenge sets
     * the model directly.
     */
    fun handleChallengeId(challengeId: Int) {
        viewModelScope.launch {
            isLoading.postValue(true)
            getChallenge(challengeId)
            isLoading.postValue(false)
        }
    }

    /**
     * Returns null for non-Friend challenges, so the participation section receives no data.
     */
    private suspend fun getCommonFriendParticipationData(
        myChallengeModel: MyChallengeModel
    ): FriendParticipationData? {
        val friendChallengeType = myChallengeModel.challengeType
          as? Friend ?: return null

        val leaderboardCount = friendChallengeType.leaderboard?.size ?: 0
        // With one leaderboard entry, only the host has joined, and the string depends on whether
        // the viewer is the invitee or the host.
        if (leaderboardCount == 1) {
            return if (friendChallengeType.isInvited) {
                FriendParticipationData.SingularParticipant(
                    R.string.friend_challenge_details_friend_participation_only_host_invitee_side
                )
            } else {
                FriendParticipationData.SingularParticipant(
                    R.string.friend_challenge_details_friend_participation_only_host_host_side
                )
            }
        }
        // Requests only the current user's active friendships.
        val friendList = FriendshipListRef.getBuilder().apply {
            setUser(userManager.currentUserRef)
            setStatus(FriendshipStatus.ACTIVE)
        }.build()

        // A null response or list falls back to a count-only summary instead of failing.
        val friendUserIds = challengesRepository.fetchFriendList(
            friendList
        )
          ?.all?.map { it.friendRef.id }?.toSet() ?: return noCommonFriendParticipationDataFromLeaderboardCount(
              leaderboardCount,
              friendChallengeType
          )

        // Takes the first leaderboard entry, in leaderboard order, whose id is a friend's; with
        // none, or a null display name, it falls back to the count-only summary.
        val joinedFriendName = friendChallengeType.leaderboard?.firstOrNull {
            friendUserIds.contains(it.id)
        }?.displayName ?: return noCommonFriendParticipationDataFromLeaderboardCount(
            leaderboardCount, friendChallengeType
        )

        // The count excludes one entry whatever the invite state; a leaderboard of 5 gives the
        // friend's name and 4.
        return FriendParticipationData.CommonFriend(
            R.string.friend_challenge_details_friend_participation_full_format,
            joinedFriendName,
            max(leaderboardCount - 1, 0)
        )
    }

    /**
     * Returns silently when there is no current user or the fetch is not ApiResult.Success,
     * leaving the previous model and no error. The participation data is posted while the model is
     * set directly, so observers may see the model first.
     */
    private suspend fun getChallenge(challengeId: Int) {
        try {
            val challenge = (challengesManager.fetchChallenge(
                challengeId.toString(),
                true,
                userManager.currentUser ?: return
            ) as? ApiResult.Success)?.data ?: return
            val myChallengeModel = MyChallengeModel(challenge)
            val activityTypeIds =
                (myChallengeModel.challengeType as? Friend)?.activityTypeIds
            // Null or empty ids clear the name; otherwise names are joined with ", ", e.g. "Run,
            // Walk".
            if (activityTypeIds.isNullOrEmpty()) {
                activityTypeNameLiveData.postValue(null)
            } else {
                val activityTypes = activityTypesRepository.getActivities(activityTypeIds)
                activityTypeNameLiveData.postValue(
                    activityTypes.joinToString(", ") {
                        activityTypeHelper.getNameLocale(it)
                    }
                )
            }
            mutableFriendChallengeParticipationData.postValue(
                getCommonFriendParticipationData(myChallengeModel)
            )
            // setValue must run on the main thread, which is why joinChallenge switches back to
            // the main dispatcher before reloading.
            mutableModel.value = myChallengeModel
        } catch (e: Exception) {
            // Any exception from the fetch or repository calls, including the friend list lookup,
            // ends here without publishing the model.
            errorEvent.value = null
        }
    }

    fun handleParticipantsClick() {
        // Ignores the click until a model has loaded.
        model.value ?:  return
        navigateToParticipantsEvent.value = null
    }

    fun handleAddFriendsMenuButtonClick() {
        navigateToInviteFriendsEvent.value = null
    }

    /**
     * The admin ends the whole group challenge; any other member removes only their own group
     * membership. Both dismiss the screen on success.
     */
    fun leaveChallenge() {
        val friendChallengeType = friendChallengeType.value ?: return
        viewModelScope.launch {
            isLoading.postValue(true)
            try {
                if (currentUserIsAdmin) {
                    challengesRepository.endGroupChallenge(
                        friendChallengeType.detailGroupRef
                    )
                    dismissEvent.value = null
                } else {
                    // Lists the users of the challenge's detail group and picks the entry whose
                    // user id matches the current user.
                    val currentGroupUser = GroupUserListRef.Builder().apply {
                        setGroupId(friendChallengeType.detailGroupRef.id)
                        setType(GroupUserListRef.Type.GROUP)
                    }.build().let { groupUserListRef ->
                        challengesRepository.fetchGroupUserList(
                            groupUserListRef
                        )
                            ?.all?.find {
                                it.userRef.id == userManager.currentUserRef.id
                            }
                    } ?: run {
                        // If the user is not in the group, or the list is null, loading is cleared
                        // and the coroutine returns without dismissing or reporting an error.
                        isLoading.postValue(false)
                        return@launch
                    }
                    challengesRepository.deleteGroupUser(
                        currentGroupUser.ref
                    )
                    dismissEvent.value = null
                }
            } catch (e: Exception) {
                errorEvent.value = null
            }
            // Reached after success or a caught exception, but not after the early return above,
            // which clears the flag itself.
            isLoading.postValue(false)
        }
    }

    fun joinChallenge() {
        // Joining needs both the Friend type and the loaded model's id; otherwise the click does
        // nothing.
        val detailGroupRef = friendChallengeType.value?.detailGroupRef ?: return
        val challengeId = mutableModel.value?.challengeId ?: return
        viewModelScope.launch {
            mutableIsCustomProgressLoaderGone.postValue(false)
            val groupUser = GroupUserImpl(
                GroupUserImpl.Builder().apply {
                    setGroupRef(detailGroupRef)
                    setUserRef(userManager.currentUserRef)
                },
                0
            )
            try {
                challengesRepository.createGroupUser(groupUser)
                // The wait runs on the IO dispatcher, then switches to main because getChallenge
                // writes LiveData with setValue. getChallenge catches its own exceptions, so this
                // catch mainly sees failures of createGroupUser.
                withContext(dispatcherProvider.io) {
                    // Reload the challenge after a fixed delay
                    delay(8000L)
                    withContext(dispatcherProvider.main) {
                        getChallenge(challengeId)
                    }
                }
            } catch (exception: Exception) {
                errorEvent.value = null
            }
            // Hides the custom loader after the reload or a failure, roughly eight seconds after a
            // successful join.
            mutableIsCustomProgressLoaderGone.postValue(true)
        }
    }

    private companion object {}

    /**
     * Three exclusive summaries: only the host has joined, a friend has joined with a count, or a
     * count with no friend named.
     */
    sealed class FriendParticipationData {
        data class SingularParticipant(val participationDescriptionRes: Int)
            : FriendParticipationData()

        data class NoCommonFriend(val displayFriendQuantity: Int)
            : FriendParticipationData() {
            /**
             * Plural resource used with displayFriendQuantity to pick singular or plural wording.
             */
            val friendQuantityPluralRes = R.plurals
              .friend_challenge_details_friend_participation_no_friend_count_format
        }

        data class CommonFriend(
            val joinedFriendFormat: Int,
            val joinedFriendName: String,
            val displayFriendQuantity: Int
        ) : FriendParticipationData() {
            /**
             * Plural resource used with displayFriendQuantity, alongside joinedFriendFormat and
             * the friend's name.
             */
            val friendQuantityPluralRes = R.plurals
              .friend_challenge_details_friend_participation_count_format
        }
    }
}
