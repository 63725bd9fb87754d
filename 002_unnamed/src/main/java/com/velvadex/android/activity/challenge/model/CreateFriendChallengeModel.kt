package com.velvadex.android.activity.challenge.model

import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeType
import com.velvadex.android.activity.challenge.friendchallenge.model.Duration
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.user.UserRef
import java.util.Date

/**
 * The friend challenge being set up: the create screens fill it in step by step and the review
 * screen makes the challenge from it. A null activity type means any activity counts.
 */
class CreateFriendChallengeModel {
    var name: String? = null
    var challengeType: ChallengeType = ChallengeType.WORKOUTS
    var activityType: ActivityType? = null
    var duration: Duration = Duration.WEEK
    var isRecurring: Boolean = false
    var startDate: Date = Date()
    var endDate: Date = Date()
    var invitedUserIds: List<String> = emptyList()

    val inviteCount: Int
        get() = invitedUserIds.size

    val invitedUserRefs: List<UserRef>
        get() = invitedUserIds.map { id -> UserRef.builder().apply { setId(id) }.build() }
}
