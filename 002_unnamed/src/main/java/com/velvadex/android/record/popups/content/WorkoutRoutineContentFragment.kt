/*
 * Gives the bottom sheet's workout routines page its image and text resources, choosing the header
 * by the DIRECT flag in its arguments. Its button opens the gym workouts tabs through the shared
 * GymWorkouts instance. It then notifies the finisher, which the sheet listens to before closing.
 */
package com.velvadex.android.record.popups.content

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.Hilt_WorkoutRoutineContentFragment

/**
 * The post-workout bottom sheet's workout routines page: its button opens the gym workouts' tabs (the user's routines),
 * then the sheet finishes.
 */
class WorkoutRoutineContentFragment : Hilt_WorkoutRoutineContentFragment() {

    @Inject
    lateinit var finisher: BottomSheetContentFinisher

    override fun getConfiguration(): `BottomSheetContentFragment$BottomSheetContentConfiguration$Local` {
        // Without arguments, or without the key, the flag is false and the indirect header shows.
        val direct = arguments?.getBoolean(DIRECT) ?: false
        return `BottomSheetContentFragment$BottomSheetContentConfiguration$Local`(
            R.drawable.post_workout_routine,
            if (direct) R.string.post_workout_content_routines_header_direct else R.string.post_workout_content_routines_header_indirect,
            R.string.post_workout_content_routines_body,
            R.string.post_workout_content_routines_cta
        )
    }

    override fun buttonClicked() {
        // When the fragment has no context, the gym workouts screen is not opened, yet the
        // finisher below still fires.
        context?.let { GymWorkouts.getInstance().openWorkoutTabs(it) }
        // The notification runs in the view lifecycle scope, so it belongs to this page's view.
        viewLifecycleOwner.lifecycleScope.launch { finisher.notifyFinished() }
    }

    override fun getAnalyticsKey(): String? = null

    companion object {
        private const val DIRECT = "DIRECT"

        /**
         * Creating the page through this factory is what puts the DIRECT flag into its arguments.
         */
        fun newInstance(direct: Boolean) = WorkoutRoutineContentFragment().apply {
            arguments = Bundle().apply { putBoolean(DIRECT, direct) }
        }
    }
}
