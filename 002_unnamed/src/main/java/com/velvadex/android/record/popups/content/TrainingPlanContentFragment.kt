/*
 * Gives the bottom sheet's training plan page its image and three text resources, picking the
 * header from the DIRECT argument, and handles the page's button. A click asks the host activity
 * to show the dashboard on its My Plan tab. It then tells the shared finisher that the page is
 * done, and the sheet collects that signal to close.
 */
package com.velvadex.android.record.popups.content

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.dashboard.DashboardTabType
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.TrainingPlanFragmentBase

/**
 * The post-workout bottom sheet's training plans page: its button opens My Plan's training plans, then the sheet finishes.
 */
class TrainingPlanContentFragment : TrainingPlanFragmentBase() {

    @Inject
    lateinit var finisher: BottomSheetContentFinisher

    override fun getConfiguration(): `BottomSheetContentFragment$BottomSheetContentConfiguration$Local` {
        // A missing arguments bundle and a missing key both give false, so the indirect header is
        // the default.
        val direct = arguments?.getBoolean(DIRECT) ?: false
        return `BottomSheetContentFragment$BottomSheetContentConfiguration$Local`(
            R.drawable.post_workout_training_plan,
            if (direct) R.string.post_workout_content_training_plans_header_direct else R.string.post_workout_content_training_plans_header_indirect,
            R.string.post_workout_content_training_plans_body,
            R.string.post_workout_content_training_plans_cta
        )
    }

    override fun buttonClicked() {
        (activity as? HostActivity)?.show(DashboardFragment::class.java, DashboardFragment.createArgs(DashboardTabType.MY_PLAN), true)
        // This runs in the view's lifecycle scope, so the work is bound to the page's view rather
        // than the fragment.
        viewLifecycleOwner.lifecycleScope.launch { finisher.notifyFinished() }
    }

    override fun getAnalyticsKey(): String? = null

    companion object {
        private const val DIRECT = "DIRECT"

        /**
         * newInstance is how DIRECT gets set; a fragment built with the plain constructor shows
         * the indirect header.
         */
        fun newInstance(direct: Boolean) = TrainingPlanContentFragment().apply {
            arguments = Bundle().apply { putBoolean(DIRECT, direct) }
        }
    }
}
