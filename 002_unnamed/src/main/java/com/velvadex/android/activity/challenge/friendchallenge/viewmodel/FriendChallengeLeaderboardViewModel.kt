/*
 * Turns a challenge model handed to handleModel into leaderboard screen state. The model feeds one
 * mediator that keeps the challenge only when it is a Friend challenge and yields null otherwise.
 * Every other output is a mediator over that one, so each new model recomputes the rank,
 * visibility flags, ranked participant rows and progress text together. Tapping a row goes the
 * other way, out through a one-shot event carrying a reference to that user's profile.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeUnitConversion
import com.velvadex.android.activity.challenge.friendchallenge.model.LeaderboardFriendReviewModel
import com.velvadex.android.activity.challenge.model.ChallengeModel.ChallengeType.Friend
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.config.UacfSdkConfig
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.UserRef
import com.ua.jalriro.api.challenges.model.Challenge.FriendParticipation.KpiType
import com.ua.jalriro.api.challenges.model.Challenge.FriendParticipation.LeaderboardUser
import unnamed.EventLiveData
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeUnitConversion.ProgressDisplayData
import com.ua.zenvenix.premium.user.UserManager
import javax.inject.Inject

/**
 * ViewModel which displays information regarding the Current User Friend Challenge's Leaderboard
 * including
 * 1) The current user's rank
 * 2) The current user's progress relative to the leader, or to second place when leading
 * 3) List of participants and their progress (via LeaderboardFriendReviewModel)
 *
 */
class FriendChallengeLeaderboardViewModel @Inject constructor(
								 private val userManager: UserManager,
								 private val sdkConfig: UacfSdkConfig) : ViewModel() {

	/**
	 * The single input: every output below is derived from it through friendChallengeType.
	 */
	private val model: MutableLiveData<MyChallengeModel?> = MutableLiveData<MyChallengeModel?>()

	// Outputs
	private val friendChallengeType: MediatorLiveData<Friend?> = MediatorLiveData<Friend?>().also {
		it.addSource(model) { model ->
			val mc = model?.challengeType
			// Non-Friend challenge types and a null model both become null, so the outputs below
			// take their null branches.
			it.value = if (mc is Friend) mc else null
		}
	}

	private val userRank: LiveData<Any?> = MediatorLiveData<Any?>().also {
		it.addSource(friendChallengeType) { value: Friend? -> it.value = value?.userRank }
	}

	private val isContentViewGone: LiveData<Boolean> = MediatorLiveData<Boolean>().also {
		// A missing Friend challenge defaults to true, so the content stays hidden both for
		// invited users and for non-friend challenges.
		it.addSource(friendChallengeType) { value: Friend? -> it.value = value?.isInvited ?: true }
	}

	private val leaderboard: LiveData<List<LeaderboardFriendReviewModel>?> = MediatorLiveData<List<LeaderboardFriendReviewModel>?>().also {
		it.addSource(friendChallengeType) { friend ->
			val currentUser = userManager.currentUser
			// With no current user the value is left untouched, so the previous list stays on
			// screen.
			if (currentUser != null) {
				var leaderboardList: List<LeaderboardFriendReviewModel>? = null
				// Invited users and non-friend challenges get a null list; a non-invited user
				// whose leaderboard is null gets an empty list instead.
				if (friend != null && !friend.isInvited) {
					// Rank comes from list position, so the third entry is shown as rank 3
					// whatever its progress.
					leaderboardList = friend.leaderboard?.mapIndexed { index, user ->
						LeaderboardFriendReviewModel(
								rank = index + 1,
								friendChallengeSummary = friend.friendChallengeSummary,
								measurementSystem = currentUser.measurementSystem,
								leaderboardUser = user,
								friendImageUrl = sdkConfig.getUserProfileImageUrl(user.userImageUri),
								isCurrentUser = currentUser.id == user.id)
					} ?: emptyList()
				}
				it.value = leaderboardList
			}
		}
	}

	private val progressDisplayData = MediatorLiveData<UserProgressDisplayData?>().also {
		// Recomputed on every challenge change; it becomes null when there is no Friend challenge.
		it.addSource(friendChallengeType) { friend: Friend? ->
			it.value = getUserProgressStringFromLeaderboard(
					friend?.leaderboard, friend?.friendChallengeSummary)
		}
	}

	private val isRankContainerGone: LiveData<Boolean> = MediatorLiveData<Boolean>().also {
		// The rank container is hidden when there is no rank or no Friend challenge.
		it.addSource(friendChallengeType) { value: Friend? -> it.value = value?.userRank == null }
	}

	private val navigateToUserProfileEvent = EventLiveData<UserRef>()

	fun getLeaderboard(): LiveData<List<LeaderboardFriendReviewModel>?> {
		return leaderboard
	}

	fun getNavigateToUserProfileEvent(): EventLiveData<UserRef> {
		return navigateToUserProfileEvent
	}

	fun getProgressDisplayData(): LiveData<UserProgressDisplayData?> {
		return progressDisplayData
	}

	fun getUserRank(): LiveData<Any?> {
		return userRank
	}

	fun handleModel(myChallengeModel: MyChallengeModel?) {
		// setValue is used here, so this must be called on the main thread.
		model.value = myChallengeModel
	}

	fun handleSelectedLeaderboardModel(leaderboardModel: LeaderboardFriendReviewModel) {
		// Only the id is set on the reference, taken from the tapped row.
		val userRef = UserRef.builder().apply { setId(leaderboardModel.userId) }.build()
		// postValue lets this be called from any thread; observers receive it on the main thread.
		navigateToUserProfileEvent.postValue(userRef)
	}

	fun isContentViewGone(): LiveData<Boolean> {
		return isContentViewGone
	}

	fun isRankContainerGone(): LiveData<Boolean> {
		return isRankContainerGone
	}

	/**
	 * Gets the user's progress string from the leaderboard list of users. If they are the
	 * leader, this will mark the delta between the first and second place user. If not, it
	 * will mark the delta between the currently logged in user's progress and the first place
	 * user's progress.
	 *
	 * @return The user's progress display data, or null if it is unavailable.
	 */
	private fun getUserProgressStringFromLeaderboard(
			leaderboard: List<LeaderboardUser>?,
			friendChallengeSummary: KpiType?): UserProgressDisplayData? {
		if (friendChallengeSummary != null && leaderboard != null) {
			// When no entry matches the current user's id, null is returned and no progress is
			// shown.
			val currentUserEntry =
					leaderboard.firstOrNull { entry -> entry.id == (userManager.currentUser?.id ?: "")
					} ?: return null

			// An entry was found above, so the list is non-empty and first() cannot throw.
			val isLeader = currentUserEntry.id == leaderboard.first().id

			// Leading with 12.0 against a second place of 9.5 gives 2.5; trailing with 7.0 behind
			// a leader at 12.0 gives 5.0. Missing progress counts as 0.0.
			val progress = if (isLeader) {
				// Despite its name, this holds the second-place entry's progress, or 0.0 when
				// there is only one entry, in which case the leader's full progress is used.
				val currentUserProgress = leaderboard.getOrNull(1)?.goalProgress ?: 0.0
				(currentUserEntry.goalProgress ?: 0.0) - currentUserProgress
			} else {
				(leaderboard.first().goalProgress ?: 0.0) - (currentUserEntry.goalProgress ?: 0.0)
			}

			// Falls back to metric when there is no current user.
			val unitConversion = ChallengeUnitConversion(progress, friendChallengeSummary,
					userManager.currentUser?.measurementSystem ?: MeasurementSystem.METRIC)

			val format = if (isLeader) {
				R.string.friend_challenge_progress_leading_challenge_format
			} else {
				R.string.friend_challenge_progress_trailing_challenge_format
			}

			return UserProgressDisplayData(unitConversion.progressDisplayData, format)
		}

		return null
	}

	/**
	 * Pairs the converted progress with the leading or trailing format resource chosen above.
	 */
	data class UserProgressDisplayData(val progressDisplayData: ProgressDisplayData,
			@StringRes val formatStringRes: Int)
}
