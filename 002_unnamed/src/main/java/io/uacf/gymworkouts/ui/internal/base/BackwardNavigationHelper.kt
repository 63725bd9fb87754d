package io.uacf.gymworkouts.ui.internal.base

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity
import io.uacf.gymworkouts.ui.R.anim as AnimationResources
import unnamed.SdkHolder

/**
 * Helper class that takes a "stack" in the form of an ArrayList of Screens that represent different
 * places (hosts, or activities) and can navigate to the correct one based on the entities coded in the Screen enum
 */
object BackwardNavigationHelper {
    /**
     * Uses the ArrayList like a stack, popping the last Screen off and using it to navigate backwards
     * after closing the current activity. When not going back to the app, the sign-up screen is shown instead.
     * Returns false when there is nothing to navigate back to.
     */
    @JvmStatic
    fun navigateBackward(
        navigationTrace: ArrayList<Screen>?,
        _this: FragmentActivity?,
        backToApp: Boolean
    ): Boolean {
        if (navigationTrace == null || navigationTrace.isEmpty()) return false
        if (_this == null) return false

        // The current screen is closed before the destination is opened, with a slide-down exit
        // animation, whichever branch follows.
        _this.finish()
        _this.overridePendingTransition(0, AnimationResources.slide_out_down)
        if (backToApp) {
            /**
             * remove the last element from the navigation trace,
             * open that destination
             * and pass the rest of the navigation trace along
             */
            val backButtonDestination = navigationTrace.removeAt(navigationTrace.size - 1)
            // Only ROUTINES_LIST and EXPLORE pass on the rest of the trace. HOST_HOME leaves for
            // the host app and drops it.
            when (backButtonDestination) {
                Screen.HOST_HOME -> SdkHolder.uacfGymWorkoutsUiSdkInitParams.uacfGymWorkoutsUiSdkCallback
                    .openHome()
                Screen.ROUTINES_LIST -> {
                    val params = Bundle()
                    params.putBoolean(
                        "SHOW_RECOMMENDED_ROUTINES",
                        SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsRolloutManager
                            .shouldShowRecommendedRoutines()
                    )
                    // routines tab
                    params.putInt(
                        "GYM_WORKOUTS_SELECTED_TAB",
                        1
                    )
                    params.putParcelableArrayList(
                        "backward_navigation_path",
                        navigationTrace
                    )
                    GymWorkoutsTabsActivity.start(_this, params)
                }
                Screen.EXPLORE -> {
                    val params = Bundle()
                    params.putBoolean(
                        "SHOW_RECOMMENDED_ROUTINES",
                        SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsRolloutManager
                            .shouldShowRecommendedRoutines()
                    )
                    // explore tab
                    params.putInt(
                        "GYM_WORKOUTS_SELECTED_TAB",
                        0
                    )
                    params.putParcelableArrayList(
                        "backward_navigation_path",
                        navigationTrace
                    )
                    GymWorkoutsTabsActivity.start(_this, params)
                }
            }

        } else {
            // With backToApp false, the trace is left untouched and true is still returned.
            SdkHolder.uacfGymWorkoutsUiSdkInitParams.uacfGymWorkoutsUiSdkCallback
                .showSignUpScreen(false)
        }
        return true
    }

    /**
     * Entities that can be navigated backward to
     */
    enum class Screen : Parcelable {
        ROUTINES_LIST,
        HOST_HOME,
        EXPLORE;

        @Override
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written by name, so renaming a constant breaks reading parcels written before the
            // rename.
            parcel.writeString(name)
        }

        class ScreenCreator : Parcelable.Creator<Screen> {
            override fun createFromParcel(parcel: Parcel): Screen {
                // valueOf throws on an unknown name, and the !! throws on a null string.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Screen?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Screen> = ScreenCreator()
        }

    }
}
