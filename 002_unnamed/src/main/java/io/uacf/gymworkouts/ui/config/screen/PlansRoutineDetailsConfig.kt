/*
 * Carries a single boolean as a Parcelable, stored in the Parcel as one int.
 */
package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable

data class PlansRoutineDetailsConfig(private val empty: Boolean = false) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // True is written as 1 and false as 0; the reader treats any nonzero int as true, so a default
    // instance round-trips through 0.
    dest.writeInt(if (empty) 1 else 0)
  }

  class ParcelCreator : Parcelable.Creator<PlansRoutineDetailsConfig> {
    override fun createFromParcel(
        parcel: Parcel
    ): PlansRoutineDetailsConfig {
      return PlansRoutineDetailsConfig(
          parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<PlansRoutineDetailsConfig?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PlansRoutineDetailsConfig> = ParcelCreator()
  }
}
