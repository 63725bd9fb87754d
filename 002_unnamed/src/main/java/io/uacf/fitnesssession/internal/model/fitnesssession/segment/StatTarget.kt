/*
 * Binds a stat field name to its target data and turns it into the SDK's typed stat target.
 * toUacfStatTarget looks up the field among the StatKind values and wraps this object in the
 * matching SDK target class, or returns null. For parceling, the field string is written first and
 * the StatTargetData follows inline through its own writeToParcel. The creator mirrors this by
 * calling StatTargetData.CREATOR.
 */
package io.uacf.fitnesssession.internal.model.fitnesssession.segment

import android.os.Parcel
import android.os.Parcelable

import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.StatKind

class StatTarget constructor(@field:SerializedName("field") @field:Expose private val field: String,
                             @field:SerializedName("target") @field:Expose val target: StatTargetData) : Parcelable {

  /**
   * Convert to a UacfStatTarget from a StatTarget
   */
  fun toUacfStatTarget(): UacfStatTarget? {
    // Matches on each StatKind's toString(), not its enum name. A field with no match gives null
    // and falls to the else branch.
    val statField = StatKind.values().firstOrNull { it.toString() == field }
    // The five stat kinds have an SDK target type; any other field, or one with no match,
    // returns null.
    return when (statField) {
      // Each SDK target takes the whole StatTarget, not only its data.
      StatKind.ACTIVE_TIME -> UacfActiveTimeStatTarget(this)
      StatKind.DISTANCE -> UacfDistanceStatTarget(this)
      StatKind.SPEED -> UacfSpeedStatTarget(this)
      StatKind.REPETITIONS -> UacfRepetitionsStatTarget(this)
      StatKind.LOAD -> UacfLoadStatTarget(this)
      else -> null
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatTarget) return false

    if (field != other.field) return false
    // Target equality uses the data-class equals of StatTargetData, which compares both type and
    // value.
    if (target != other.target) return false

    return true
  }

  override fun hashCode(): Int = field.hashCode() * 31 + target.hashCode()

  override fun toString(): String = "StatTarget(field=$field, target=$target)"

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(field)
    // No presence flag is written, because target is declared non-null.
    target.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StatTarget> = StatTargetCreator()
  }

  internal class StatTargetCreator : Parcelable.Creator<StatTarget> {
    /**
     * Reading must consume exactly what writeToParcel wrote, or the next object in the parcel is
     * read from the wrong offset.
     */
    override fun createFromParcel(source: Parcel) : StatTarget = StatTarget(
      source.readString()!!,
      StatTargetData.CREATOR.createFromParcel(source)
    )
    override fun newArray(size: Int): Array<StatTarget?> = arrayOfNulls(size)
  }
}
