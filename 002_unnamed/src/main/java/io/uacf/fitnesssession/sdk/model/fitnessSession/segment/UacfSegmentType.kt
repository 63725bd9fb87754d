package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import android.os.Parcelable

/**
 * Contains common elements shared by [UacfSegment] and [UacfSegmentGroup]
 *
 * @property [id] Unique segment identifier
 * @property [templateId] Unique segment identifier used for templates
 * @property [name] The name of the segment
 * @property [instructions] Instruction for this segment
 * @property [notes] Notes about this segment
 */
interface UacfSegmentType : Parcelable {
    /**
     * Both implementations write this first to the parcel and read it back first, so the field
     * order here must stay in step with each writeToParcel and CREATOR.
     */
    val id: String
    val templateId: String?
    val name: String?
    val instructions: String?
    val notes: String?
    val userEstimatedDurationSeconds: Int?
    val startDate: String?
    val endDate: String?
}
