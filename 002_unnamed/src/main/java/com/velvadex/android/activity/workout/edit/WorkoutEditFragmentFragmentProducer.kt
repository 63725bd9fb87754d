package com.velvadex.android.activity.workout.edit

import androidx.fragment.app.Fragment

/**
 * Supplies [fragment] itself as the view model owner.
 */
class WorkoutEditFragmentFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * The same fragment instance is returned on every call.
     */
    override fun invoke(): Fragment = fragment
}
