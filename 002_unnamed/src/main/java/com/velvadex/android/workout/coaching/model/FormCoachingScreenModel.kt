/*
 * Mutable holder for one workout's screen state that can pass between Android components as a
 * Parcelable. Callers fill it through chained setters, and each setter returns the same instance.
 * writeToParcel and the parcel constructor move seven fields in one fixed order, and both sides
 * must stay in step. Fields outside that set are not written, so a rebuilt instance has
 * insightData null and the other lateinit fields unassigned. Reading any lateinit field before it
 * is assigned throws.
 */
package com.velvadex.android.workout.coaching.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.ua.zenvenix.workout.Insight
import com.ua.zenvenix.workout.WorkoutAggregates

import java.util.Date

import unnamed.CadenceStrideData

class FormCoachingScreenModel() : Parcelable {

    /**
     * This is the only nullable field: it starts as null and its setter accepts null.
     */
    internal var insightData: CadenceStrideData? = null

    internal lateinit var workoutId: String

    internal lateinit var workoutDate: Date

    internal lateinit var workoutTitle: String

    internal lateinit var workoutAggregates: WorkoutAggregates

    internal lateinit var workoutInsight: Insight

    internal lateinit var insightDataType: FormCoachingHelper.DataType

    internal lateinit var eligibilityStatus: FormCoachingEligibilityHelper.EligibilityStatus

    internal lateinit var ineligibilityTrackingProperties: Map<String, Any>

    internal lateinit var source: String

    fun getWorkoutId(): String {
        return workoutId
    }

    /**
     * Setters return this so that calls chain, for example
     * FormCoachingScreenModel().setWorkoutId(id).setSource(s).
     */
    fun setWorkoutId(id: String): FormCoachingScreenModel {
            this.workoutId = id
            return this
        }

        fun setInsightData(insightData: CadenceStrideData?): FormCoachingScreenModel {
            this.insightData = insightData
            return this
        }

        fun setWorkoutDate(workoutDate: Date): FormCoachingScreenModel {
            this.workoutDate = workoutDate
            return this
        }

        fun setWorkoutTitle(workoutTitle: String): FormCoachingScreenModel {
            this.workoutTitle = workoutTitle
            return this
        }

        fun setWorkoutAggregates(workoutAggregates: WorkoutAggregates): FormCoachingScreenModel {
            this.workoutAggregates = workoutAggregates
            return this
        }

        fun setWorkoutInsight(workoutInsight: Insight): FormCoachingScreenModel {
            this.workoutInsight = workoutInsight
            return this
        }

        fun setEligibilityStatus(eligibilityStatus: FormCoachingEligibilityHelper.EligibilityStatus) : FormCoachingScreenModel {
            this.eligibilityStatus = eligibilityStatus
            return this
        }

        fun setIneligibilityTrackingProperties(ineligibilityTrackingProperties: Map<String, Any>) : FormCoachingScreenModel {
            this.ineligibilityTrackingProperties = ineligibilityTrackingProperties
            return this
        }

        fun setSource(source : String): FormCoachingScreenModel {
            this.source = source
            return this
        }

    /**
     * Returns zero because no special objects such as file descriptors are flattened here.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: date, title, aggregates, id,
     * insight, status name, source. Changing the order on either side misreads the stream.
     */
    constructor(parcel: Parcel) : this() {
        // The date was written as epoch milliseconds taken from Date.time.
        workoutDate = Date(parcel.readLong())
        workoutTitle = parcel.readString()!!
        // API 33 and later use the typed readParcelable. Older versions read untyped and cast with
        // as?, so a value of the wrong type becomes null and the trailing !! throws
        // NullPointerException.
        workoutAggregates = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                parcel.readParcelable(
                    WorkoutAggregates::class.java.classLoader,
                    WorkoutAggregates::class.java
                )
            }
            else -> {
                parcel.readParcelable<Parcelable>(WorkoutAggregates::class.java.classLoader) as? WorkoutAggregates
            }
        }!!
        workoutId = parcel.readString()!!
        workoutInsight = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                parcel.readParcelable(
                    Insight::class.java.classLoader,
                    Insight::class.java
                )
            }
            else -> {
                parcel.readParcelable<Parcelable>(Insight::class.java.classLoader) as? Insight
            }
        }!!
        // The status is sent as its enum name. valueOf throws IllegalArgumentException for a name
        // with no matching constant, and a null string fails at the !!.
        eligibilityStatus = parcel.readString()?.let {
            FormCoachingEligibilityHelper.EligibilityStatus.valueOf(it)
        }!!
        source = parcel.readString()!!
    }

    /**
     * Every lateinit field written here must be assigned first, or this throws
     * UninitializedPropertyAccessException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(workoutDate.time)
        dest.writeString(workoutTitle)
        dest.writeParcelable(workoutAggregates,flags)
        dest.writeString(workoutId)
        dest.writeParcelable(workoutInsight,flags)
        dest.writeString(eligibilityStatus.name)
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormCoachingScreenModel> = object : Parcelable.Creator<FormCoachingScreenModel> {
            override fun createFromParcel(parcel: Parcel): FormCoachingScreenModel {
                return FormCoachingScreenModel(parcel)
            }

            override fun newArray(size: Int): Array<FormCoachingScreenModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
