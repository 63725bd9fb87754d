/*
 * Carries a call-to-action background resource ID and a survey URL string for a
 * recommended-routines screen, parceled as one int followed by one string. CREATOR rebuilds
 * instances in that write order, and equals, hashCode and toString all cover both fields.
 */
package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable

class RecommendedRoutinesConfig constructor(
    val ctaBackgroundRes: Int,
    val qualtricsSurveyUrl: String
) : Parcelable {

    companion object {
        const val SHOW_RECOMMENDED_ROUTINES = "SHOW_RECOMMENDED_ROUTINES"

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedRoutinesConfig> =
            object : Parcelable.Creator<RecommendedRoutinesConfig> {
                // readString returns a nullable String, and !! throws if the Parcel holds null
                // here; writeToParcel always writes the non-null property, so a Parcel written by
                // this class passes.
                override fun createFromParcel(parcel: Parcel): RecommendedRoutinesConfig =
                    RecommendedRoutinesConfig(parcel.readInt(), parcel.readString()!!)

                override fun newArray(size: Int): Array<RecommendedRoutinesConfig?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as RecommendedRoutinesConfig

        if (ctaBackgroundRes != other.ctaBackgroundRes) return false
        if (qualtricsSurveyUrl != other.qualtricsSurveyUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ctaBackgroundRes.hashCode()
        result = 31 * result + qualtricsSurveyUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecommendedRoutinesConfig(ctaBackgroundRes=$ctaBackgroundRes, qualtricsSurveyUrl=$qualtricsSurveyUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ctaBackgroundRes)
        parcel.writeString(qualtricsSurveyUrl)
    }

}
