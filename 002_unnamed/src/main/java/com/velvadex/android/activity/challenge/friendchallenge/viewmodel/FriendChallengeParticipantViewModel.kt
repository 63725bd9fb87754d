/*
 * Builds the participant list rows and the add-friends button flag from a challenge model.
 * handleModel casts the challenge to Friend. It posts an admin section of one row, followed by a
 * participants section of leaderboard entries sorted by display name. Each section is preceded by
 * its title row. Both outputs use postValue, so handleModel may run on any thread.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.model.FriendReviewModel
import com.velvadex.android.activity.challenge.model.ChallengeModel.ChallengeType.Friend
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.config.UacfSdkConfig
import unnamed.ParticipationRow
import com.ua.zenvenix.premium.user.UserManager
import javax.inject.Inject

class FriendChallengeParticipantViewModel @Inject constructor(private val sdkConfig: UacfSdkConfig,
															  private val userManager: UserManager) : ViewModel() {

	private val mutableParticipants: MutableLiveData<List<ParticipationRow>> = MutableLiveData()
	val participants: LiveData<List<ParticipationRow>> = mutableParticipants

	private val mutableIsAddFriendsButtonGone = MutableLiveData(false)
	val isAddFriendsButtonGone: LiveData<Boolean> = mutableIsAddFriendsButtonGone

	fun handleModel(myChallengeModel: MyChallengeModel?) {
		val friendChallengeModel = myChallengeModel?.challengeType as? Friend
		// Hidden when the admin's id differs from the current user's, or when the challenge has
		// ended; a null hasEnded counts as not ended.
		mutableIsAddFriendsButtonGone.postValue(friendChallengeModel?.adminUser?.id != userManager.currentUser?.id
				|| friendChallengeModel?.hasEnded == true)

		// The admin is not filtered out here, so an admin who is also on the leaderboard appears
		// in both sections.
		val friendsList = friendChallengeModel?.leaderboard
				?.map { participantModel ->
					FriendReviewModel(
							friendName = participantModel.displayName,
							friendLocation = participantModel.displayLocation,
							friendImageUrl = sdkConfig.getUserProfileImageUrl(participantModel.userImageUri))
				}
				?.sortedBy { it.friendName }
				?: emptyList()

		val friendAdminUser = friendChallengeModel?.adminUser?.let { user ->
			FriendReviewModel(
					friendName = user.displayName,
					friendLocation = user.displayLocation,
					friendImageUrl = sdkConfig.getUserProfileImageUrl(user.userImageUri))
		}

		val allParticipants = mutableListOf<ParticipationRow>()
		// A section and its title are added only when the section has content; with neither, an
		// empty list is posted.
		if (friendAdminUser != null) {
			allParticipants.add(ParticipationRowSectionTitle(R.string.friend_challenge_details_admin_title))
			allParticipants.add(ParticipationRowFriend(friendAdminUser))
		}
		if (!friendsList.isEmpty()) {
			allParticipants.add(ParticipationRowSectionTitle(R.string.participants))
			allParticipants.addAll(friendsList.map { ParticipationRowFriend(it) })
		}

		mutableParticipants.postValue(allParticipants)
	}
}
