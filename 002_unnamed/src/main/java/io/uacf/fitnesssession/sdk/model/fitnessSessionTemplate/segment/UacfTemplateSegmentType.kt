/*
 * Sealed parcelable base for template tree nodes, whose ids drive lookup and replacement.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment

import android.os.Parcelable

sealed interface UacfTemplateSegmentType : Parcelable {
    val id: String
    val name: String?
    val instructions: String?
    val userEstimatedDurationSeconds: Int?
}
