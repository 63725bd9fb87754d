package com.velvadex.android.activity.workout.edit

import androidx.fragment.app.Fragment
import unnamed.CreationExtras

/**
 * Supplies the [CreationExtras] from [extrasProducer] if it gives any,
 * else the default ones of the activity hosting [fragment].
 */
class WorkoutEditFragmentActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A null from extrasProducer, or no producer at all, falls back to the activity's defaults;
     * requireActivity then throws if detached.
     */
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke()) ?: fragment.requireActivity().defaultViewModelCreationExtras
}
