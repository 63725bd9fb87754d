package com.velvadex.android.record.popups.content

import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.dashboard.DashboardTabType

class RunToVoteContentFragment : BottomSheetContentFragment() {

    /** The sheet's pager holds its pages as the sheet's children: the page finishes through the sheet. */
    val adapterCallback: BottomSheetContentModal.BottomSheetAdapterCallback
        get() = (parentFragment as BottomSheetContentModal).adapterCallback

    override val imageId: Int
        get() = R.drawable.run_to_vote

    override val titleTextId: Int
        get() = R.string.post_workout_content_run_to_vote_header_indirect

    override val subtitleTextId: Int
        get() = R.string.post_workout_content_run_to_vote_body_indirect

    override val buttonTitleId: Int
        get() = R.string.post_workout_content_run_to_vote_cta_indirect

    override fun buttonClicked() {
        // This cast throws if the fragment is not attached to a HostActivity, and it is not
        // null-checked.
        val activity = activity as HostActivity

        activity.analyticsManager.trackGenericEvent("post_workout_vote_challenge_cta_tapped")

        // This opens the challenges screen (the challenge home, which took the older list's place) with the dashboard
        // arguments for the MY_PLAN tab.
        activity.show(ChallengeHomeFragment::class.java, DashboardFragment.createArgs(DashboardTabType.MY_PLAN))
        // onFinish runs only after navigation has been requested, so the sheet closes after the
        // challenges screen is shown.
        adapterCallback.onFinish()
    }
}
