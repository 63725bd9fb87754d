/*
 * Holds the editable fields of a goal and moves them through a Parcel. The no-argument constructor
 * gives ANY activity, a WORKOUTS goal, a zero target and no start date. The start week and start
 * date are always set together through applyStartsThisWeek, which GoalWeek uses to compute the
 * date.
 */
package com.velvadex.android.activity.goals.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

class GoalModel() : Parcelable {
    var goalActivityType: GoalActivityType = GoalActivityType.ANY
    var goalType: GoalType = GoalType.WORKOUTS
    var goalTarget = 0.0

    var startsThisWeek = false

    var startDate: Date? = null

    constructor(
        goalActivityType: GoalActivityType?,
        goalType: GoalType?,
        goalTarget: Double,
    ) :this(){
        this.goalActivityType = goalActivityType ?: GoalActivityType.ANY
        this.goalType = goalType ?: GoalType.WORKOUTS
        this.goalTarget = goalTarget
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a -1 ordinal falls back to the
     * default type.
     */
    private constructor(source: Parcel) : this() {
        val activityTypeInt = source.readInt()
        goalActivityType = if (activityTypeInt == -1) {
            GoalActivityType.ANY
        } else {
            // Ordinals index values(), so reordering either enum changes what parceled data
            // decodes to.
            GoalActivityType.values()[activityTypeInt]
        }
        val goalTypeInt = source.readInt()
        goalType = if (goalTypeInt == -1) {
            GoalType.WORKOUTS
        } else {
            GoalType.values()[goalTypeInt]
        }
        goalTarget = source.readDouble()
        startsThisWeek = source.readInt() == 1
        val timeInLong = source.readLong()
        // -1L marks a null start date, matching the write below.
        startDate = if (timeInLong == -1L) {
            null
        } else {
            Date(timeInLong)
        }
    }

    @JvmOverloads
    fun applyDefaultStartDate(zone: ZoneId = ZoneId.systemDefault(), today: LocalDate = LocalDate.now(zone)) {
        applyStartsThisWeek(GoalWeek.defaultStartsThisWeek(today), zone, today)
    }

    fun applyStartsThisWeek(startsThisWeek: Boolean, zone: ZoneId = ZoneId.systemDefault(), today: LocalDate = LocalDate.now(zone)) {
        this.startsThisWeek = startsThisWeek
        startDate = GoalWeek.startDate(startsThisWeek, zone, today)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(goalActivityType.ordinal)
        dest.writeInt(goalType.ordinal)
        dest.writeDouble(goalTarget)
        dest.writeInt(if (startsThisWeek) 1 else 0)
        // A null start date is written as -1.
        dest.writeLong(startDate?.time ?: -1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalModel> = object : Parcelable.Creator<GoalModel> {
            override fun createFromParcel(source: Parcel): GoalModel {
                return GoalModel(source)
            }

            override fun newArray(size: Int): Array<GoalModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
