/*
 * Backs the review screen for a friend challenge. handleModelUpdate stores a
 * CreateFriendChallengeModel, which feeds two MediatorLiveData summaries and starts a lookup of
 * the invited users' profiles. handleStartChallengeClick reads the same stored model, creates the
 * group, sends the invites and then polls for the matching challenge. It reports the result
 * through one-shot events and toggles isLoadingViewGone while it works. handleModelUpdate must run
 * before the start click, because the click does nothing until a model is stored.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import android.text.format.DateFormat
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.ChallengesRepository
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeType
import com.velvadex.android.activity.challenge.friendchallenge.model.Duration
import com.velvadex.android.activity.challenge.friendchallenge.model.FriendReviewModel
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.common.Utils
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.ua.zenvenix.group.invite.GroupInviteBuilder
import com.ua.zenvenix.user.UserListRef
import com.ua.jalriro.api.challenges.model.Challenge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects
import javax.inject.Inject
import unnamed.ApiResult
import unnamed.ChallengesManager
import unnamed.DispatcherProvider
import unnamed.EventLiveData
import unnamed.UserManager2

class FriendChallengeReviewViewModel @Inject constructor(
    private val challengesRepository: ChallengesRepository,
    private val challengesManager: ChallengesManager,
    private val userManager: UserManager2,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Carries resource ids plus arguments instead of finished strings, so the view does the
     * formatting with its own resources.
     */
    sealed class SummaryTextData {
        abstract val formatStringRes: Int

        data class StringResource(@StringRes override val formatStringRes: Int, @StringRes val challengeTypeStringRes: Int, @StringRes val stringRes: Int) : SummaryTextData()
        data class PluralResource(@StringRes override val formatStringRes: Int, val count: Int) : SummaryTextData()
        /**
         * formatString holds an already formatted date range, not a resource id.
         */
        data class FormatString(@StringRes override val formatStringRes: Int, @StringRes val challengeTypeStringRes: Int, val formatString: String) : SummaryTextData()
    }

    /**
     * Used only for CUSTOM durations, so the range shows month name and day with no year.
     */
    private val dayFormat = Utils.getLocalizedDateFormat("MMMM d")
    private val modelLiveData = MutableLiveData<CreateFriendChallengeModel>()
    private val mutableFriendsLiveData = MutableLiveData<List<FriendReviewModel>>()
    val friends: LiveData<List<FriendReviewModel>> = mutableFriendsLiveData
    /**
     * true means the loading view is hidden. It starts hidden and is false only while
     * handleStartChallengeClick is working.
     */
    private val mutableIsLoadingGone = MutableLiveData(true)
    val isLoadingViewGone: LiveData<Boolean> = mutableIsLoadingGone
    val createChallengeSuccessEvent = EventLiveData<Int>()
    val createChallengeErrorEvent = EventLiveData<Void>()

    /**
     * Recomputed on every model update. DAY, WEEK and MONTH each map to one fixed range string,
     * while CUSTOM has none and falls through to the formatted dates.
     */
    val summaryText: LiveData<SummaryTextData> = MediatorLiveData<SummaryTextData>().apply {
        addSource(modelLiveData) { model ->
            val dateRangeStringRes = when (model.duration) {
                Duration.DAY -> R.string.friend_challenge_review_summary_day
                Duration.WEEK -> R.string.friend_challenge_review_summary_week
                Duration.MONTH -> R.string.friend_challenge_review_summary_month
                Duration.CUSTOM -> null
            }

            // For example, WEEK with STEPS gives StringResource(summary_format, most_steps,
            // summary_week).
            value = if (dateRangeStringRes != null) {
                SummaryTextData.StringResource(
                    R.string.friend_challenge_review_summary_format,
                    summaryStringForChallengeType(model.challengeType),
                    dateRangeStringRes
                )
            }
            else {
                val startDate = DateFormat.format(dayFormat, model.startDate)
                val endDate = DateFormat.format(dayFormat, model.endDate)
                val dateRangeString = "$startDate - $endDate"
                SummaryTextData.FormatString(
                    R.string.friend_challenge_review_summary_custom_format,
                    summaryStringForChallengeType(model.challengeType),
                    dateRangeString
                )
            }
        }
    }

    /**
     * The plural count comes from model.inviteCount, not from the size of invitedUserRefs or of
     * the fetched friends list.
     */
    val friendsCountTextData = MediatorLiveData<SummaryTextData>().apply {
        addSource(modelLiveData) { model ->
            value = SummaryTextData.PluralResource(R.plurals.friend_challenge_review_summary_invited_format, model.inviteCount)
        }
    }

    /**
     * Sends one request for every invited id. A null response or a null list posts an empty list,
     * so the old friends are cleared. Any null element makes requireNonNull throw.
     */
    private fun fetchInvitedFriendsFromModel(model: CreateFriendChallengeModel) {
        viewModelScope.launch {
            val userListBuilder = UserListRef.getBuilder()
            model.invitedUserRefs.forEach { userListBuilder.addUserId(it.id) }
            val friendsList = challengesRepository.fetchUserList(userListBuilder.build())?.all?.map {
                FriendReviewModel(Objects.requireNonNull(it))
            }
            mutableFriendsLiveData.postValue(friendsList ?: listOf())
        }
    }

    @StringRes
    private fun summaryStringForChallengeType(challengeType: ChallengeType): Int {
        return when (challengeType) {
            ChallengeType.WORKOUTS -> R.string.friend_challenge_review_most_workouts
            ChallengeType.CALORIES -> R.string.friend_challenge_review_most_calories
            ChallengeType.DISTANCE -> R.string.friend_challenge_review_most_distance
            ChallengeType.STEPS -> R.string.friend_challenge_review_most_steps
            ChallengeType.WORKOUT_TIME -> R.string.friend_challenge_review_most_workout_time
        }
    }

    /**
     * Runs on the io dispatcher for at most 3 attempts. A missing current user or a retryable
     * failure each use up one attempt and wait 4000 ms, so the worst case takes about 12 seconds
     * before it returns null. A non-retryable failure returns null at once.
     */
    private suspend fun getChallengeForId(challengeId: Int): Challenge? = withContext(dispatcherProvider.io) {
        var retry = 0
        // Retry up to 3 times or until a failure is not retryable
        while (retry < 3) {
            // without a current user, count an attempt and wait before trying again
            val user = userManager.currentUser ?: run {
                retry++
                delay(4000)
                null
            } ?: continue

            when (val challengeDetailsResult = challengesManager.fetchChallenge(challengeId.toString(), true, user)) {
                is ApiResult.Success -> return@withContext challengeDetailsResult.data
                is ApiResult.Failure -> {
                    if (!challengeDetailsResult.isRetryable) {
                        return@withContext null
                    }
                    // keep retrying
                }
            }
            retry++
            // wait a few seconds before the next attempt
            delay(4000)
        }

        return@withContext null
    }

    /**
     * Sets the value synchronously, so it must be called on the main thread. Each call starts
     * another friends fetch without cancelling the earlier ones, so a slower older fetch can post
     * after a newer one.
     */
    fun handleModelUpdate(model: CreateFriendChallengeModel) {
        modelLiveData.value = model
        fetchInvitedFriendsFromModel(model)
    }

    fun handleStartChallengeClick() {
        viewModelScope.launch {
            // Without a stored model the click is ignored, and the loading view stays hidden.
            val model = modelLiveData.value ?: return@launch
            mutableIsLoadingGone.postValue(false)
            try {
                val group = challengesRepository.createGroup(model.makeGroupWithHelper(activityTypeManagerHelper))
                if (group == null) {
                    // The event type is Void, so null is the only payload. The loading view is
                    // hidden here because this branch returns early.
                    createChallengeErrorEvent.value = null
                    mutableIsLoadingGone.postValue(true)
                    return@launch
                }

                val inviteBuilder = GroupInviteBuilder()
                model.invitedUserRefs.forEach { userRef ->
                    inviteBuilder.addInvite(userRef, group.ref)
                }
                challengesRepository.patchGroupInvite(inviteBuilder.build())

                // Treats the group id as the challenge id. If toInt throws, the catch below
                // reports it as an error.
                val challenge = getChallengeForId(group.ref.id.toInt())
                if (challenge != null) {
                    createChallengeSuccessEvent.postValue(challenge.id)
                }
                else {
                    createChallengeErrorEvent.value = null
                }
            }
            catch (ex: Exception) {
                createChallengeErrorEvent.value = null
            }
            // Reached after success, a missing challenge or a caught exception.
            mutableIsLoadingGone.postValue(true)
        }
    }

    private companion object
}
