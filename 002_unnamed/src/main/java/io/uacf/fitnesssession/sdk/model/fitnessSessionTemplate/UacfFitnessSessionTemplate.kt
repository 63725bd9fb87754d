/*
 * Represents a session template as a Parcelable, built either from the server template or from a
 * Parcel. Name and instructions come from the root segment group. Distance, duration, elevation
 * gain and calories are estimated by loading this template into a fresh FitnessSessionBuilder and
 * querying the built session, so each call rebuilds a session. Parceling writes seven strings and
 * then delegates to the segment tree, and the creator reads them back in that order.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate

import android.os.Parcel
import android.os.Parcelable

import com.velvadex.core.calories.DefaultCalorieCalculator

import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup

import unnamed.CalorieCalculator
import unnamed.CalorieCalculatorHolder
import unnamed.EntityIdProvider
import unnamed.FitnessSessionBuilder
import unnamed.FitnessSessionTemplate

/**
 * As a data class, equality and hashing cover every constructor property, including the mutable
 * lastTouchedDate.
 */
@Suppress("TooManyFunctions")
data class UacfFitnessSessionTemplate(
    val id: String,
    val createdDate: String? = null,
    val updatedDate: String? = null,
    val originalTemplateId: String? = null,
    var lastTouchedDate: String? = null,
    val ownerId: String,
    val privacyLevel: String,
    val segmentTree: UacfTemplateSegmentGroup
) : Parcelable {
    /**
     * originalTemplateId is not taken from the server template, so it keeps its null default here.
     */
    internal constructor(fitnessSessionTemplate: FitnessSessionTemplate) : this(
        id = fitnessSessionTemplate.id,
        createdDate = fitnessSessionTemplate.createdDate,
        updatedDate = fitnessSessionTemplate.updatedDate,
        lastTouchedDate = fitnessSessionTemplate.lastTouchedDate,
        ownerId = fitnessSessionTemplate.ownerId,
        privacyLevel = fitnessSessionTemplate.privacyLevel,
        segmentTree = UacfTemplateSegmentGroup(fitnessSessionTemplate.segmentTree)
    )

    /**
     * Computed once at construction, and a null name becomes an empty string.
     */
    val name: String = segmentTree.name.orEmpty()
    val instructions: String = segmentTree.instructions.orEmpty()
    /**
     * A getter, not stored: each read builds a new session from the template and estimates its
     * distance.
     */
    val distance: Double
        get() = FitnessSessionBuilder().apply {
            loadFromTemplate(
                template = this@UacfFitnessSessionTemplate,
                ownerId = ownerId
            )
        }.buildSession().estimateDistance()

    /**
     * weightInKg must not be null, because the !! below throws on null. The session's duration is
     * divided by 60 before use; for example, 1800 becomes 30.0 minutes.
     */
    fun estimateCalories(weightInKg: Double?): Int {
        val session: UacfFitnessSession = FitnessSessionBuilder().apply {
            loadFromTemplate(
                template = this@UacfFitnessSessionTemplate,
                ownerId = ownerId
            )
        }.buildSession()
        // The cast to DefaultCalorieCalculator throws ClassCastException if the holder supplies a
        // different CalorieCalculator.
        val calculator: CalorieCalculator = CalorieCalculatorHolder.calculator.value
        // Duration is passed in minutes
        return (calculator as DefaultCalorieCalculator).calculateCalories(
            6.0,
            session.estimateDuration() / 60.0,
            weightInKg!!
        )
    }

    /**
     * Rebuilds the session from the template on every call; estimateCalories divides this value by
     * 60.
     */
    fun estimateDuration(): Double {
        return FitnessSessionBuilder().apply {
            loadFromTemplate(
                template = this@UacfFitnessSessionTemplate,
                ownerId = ownerId
            )
        }.buildSession().estimateDuration()
    }

    /**
     * Keeps the primary name of each flattened segment's activity and skips segments without one.
     * It removes repeats, keeping first occurrences, then joins with ", ". For example, Run, Walk,
     * Run gives "Run, Walk".
     */
    fun getActivityNames(): String {
        return segmentTree.getFlattenedSegments().mapNotNull {
            it.activity?.primaryName
        }.distinctBy { it }.joinToString(", ")
    }

    fun getElevationGain(): Double {
        return FitnessSessionBuilder().apply {
            loadFromTemplate(
                template = this@UacfFitnessSessionTemplate,
                ownerId = ownerId
            )
        }.buildSession().estimateElevationGain()
    }

    /**
     * Checks the root group's userEstimatedDurationSeconds, not the number of segments. A null
     * counts as 0, and the value is converted with toInt() before the comparison.
     */
    fun hasSegments(): Boolean {
        return (segmentTree.userEstimatedDurationSeconds ?: 0).toInt() > 0
    }

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel: seven strings, then the segment tree.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createdDate)
        dest.writeString(updatedDate)
        dest.writeString(originalTemplateId)
        dest.writeString(lastTouchedDate)
        dest.writeString(ownerId)
        dest.writeString(privacyLevel)
        segmentTree.writeToParcel(dest, flags)
    }

    companion object Companion : EntityIdProvider {
        override val entityId = "fitness-session-template"

        const val DEFAULT_SET_TIME = 60

        @JvmField
        val CREATOR: Parcelable.Creator<UacfFitnessSessionTemplate> = FitnessSessionTemplateCreator()
    }

    class FitnessSessionTemplateCreator internal constructor() : Parcelable.Creator<UacfFitnessSessionTemplate> {
        /**
         * id, ownerId and privacyLevel are non-null, so !! throws if the Parcel holds null at
         * those positions.
         */
        override fun createFromParcel(src: Parcel) = UacfFitnessSessionTemplate(
            id = src.readString()!!,
            createdDate = src.readString(),
            updatedDate = src.readString(),
            originalTemplateId = src.readString(),
            lastTouchedDate = src.readString(),
            ownerId = src.readString()!!,
            privacyLevel = src.readString()!!,
            segmentTree = UacfTemplateSegmentGroup.CREATOR.createFromParcel(src)
        )

        override fun newArray(size: Int) = arrayOfNulls<UacfFitnessSessionTemplate>(size)
    }
}
