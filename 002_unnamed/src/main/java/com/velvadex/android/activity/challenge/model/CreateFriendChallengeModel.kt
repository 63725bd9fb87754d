package com.velvadex.android.activity.challenge.model

import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeType
import com.velvadex.android.activity.challenge.friendchallenge.model.Duration
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.datapoint.DataFieldImpl
import com.ua.zenvenix.datapoint.DataTypeImpl
import com.ua.zenvenix.group.Group
import com.ua.zenvenix.group.GroupImpl
import com.ua.zenvenix.group.objective.CriteriaImpl
import com.ua.zenvenix.group.objective.GroupObjectiveImpl
import com.ua.zenvenix.user.UserRef
import java.util.Calendar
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

    init {
        // A new challenge runs for the default week from today: its end is six days on, the date picker's first end.
        setStartAndEndValueFromSelectedIndexes(0, 6)
    }

    val inviteCount: Int
        get() = invitedUserIds.size

    val invitedUserRefs: List<UserRef>
        get() = invitedUserIds.map { id -> UserRef.builder().apply { setId(id) }.build() }

    /**
     * Sets the dates from the date pickers' indexes, which count from today: months for a monthly
     * challenge, weeks for a recurring weekly one's end, else days. A single day or month that
     * does not recur ends with its start (the end picker is hidden).
     */
    fun setStartAndEndValueFromSelectedIndexes(startIndex: Int, endIndex: Int) {
        val field = if (duration == Duration.MONTH) Calendar.MONTH else Calendar.DAY_OF_YEAR
        val start = Calendar.getInstance().apply { add(field, startIndex) }
        val end = Calendar.getInstance()
        when {
            !isRecurring && (duration == Duration.DAY || duration == Duration.MONTH) -> end.time = start.time
            isRecurring && duration == Duration.WEEK -> end.add(Calendar.WEEK_OF_YEAR, endIndex)
            else -> end.add(field, endIndex)
        }
        startDate = start.time
        endDate = end.time
    }

    /**
     * The group the challenge is made as: its objective counts the challenge type's field from the
     * start to the end date over the duration's period, and, with an activity type, only that
     * type's workouts (the helper gives the criterion).
     */
    fun makeGroupWithHelper(activityTypeManagerHelper: ActivityTypeManagerHelper): Group {
        val criteria = CriteriaImpl()
        activityType?.let { criteria.addItem(activityTypeManagerHelper.getCriteriaForActivity(it)) }
        val dataTypeField = (challengeType.dataType as DataTypeImpl).id + "." + (challengeType.dataField as DataFieldImpl).id
        return GroupImpl(name, GroupObjectiveImpl(dataTypeField, startDate, endDate, duration.period, criteria))
    }
}
