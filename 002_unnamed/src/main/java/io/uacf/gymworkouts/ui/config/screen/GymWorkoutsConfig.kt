/*
 * Bundles the routines and recommended-routines configs into one Parcelable by writing each nested
 * config back to back into the same Parcel. No flags or lengths separate them, so writeToParcel
 * and createFromParcel must keep the same order.
 */
package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable

/** Gym Workouts configurable parameters */
data class GymWorkoutsConfig(
    val routinesConfig: RoutinesConfig,
    val recommendedRoutinesConfig: RecommendedRoutinesConfig
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    routinesConfig.writeToParcel(dest, flags)
    recommendedRoutinesConfig.writeToParcel(dest, flags)
  }

  class ParcelCreator : Parcelable.Creator<GymWorkoutsConfig> {
    /**
     * Routines are read first, matching the order in which writeToParcel wrote them.
     */
    override fun createFromParcel(parcel: Parcel): GymWorkoutsConfig {
      return GymWorkoutsConfig(
          RoutinesConfig.CREATOR.createFromParcel(parcel),
          RecommendedRoutinesConfig.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<GymWorkoutsConfig?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GymWorkoutsConfig> = ParcelCreator()
  }
}
