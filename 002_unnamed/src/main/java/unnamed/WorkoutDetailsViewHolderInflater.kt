package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper

/** The inflater for a workout details row made in this parent (written from its callers, the rows' view holders). */
fun ViewGroup.layoutInflater(@Suppress("UNUSED_PARAMETER") moduleHelper: WorkoutDetailsModuleHelper): LayoutInflater =
    LayoutInflater.from(context)
