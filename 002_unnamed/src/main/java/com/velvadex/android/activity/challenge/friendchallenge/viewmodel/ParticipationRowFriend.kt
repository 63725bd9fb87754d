/*
 * Participant-list row holding one person's review model, tagged with the FRIEND row type.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import com.velvadex.android.activity.challenge.friendchallenge.model.FriendReviewModel
import unnamed.ParticipationRow

data class ParticipationRowFriend(val friendReviewModel: FriendReviewModel) : ParticipationRow(ParticipationRowParticipationType.FRIEND) {

	override fun toString(): String {
		return "Friend(friendReviewModel=$friendReviewModel)"
	}
}
