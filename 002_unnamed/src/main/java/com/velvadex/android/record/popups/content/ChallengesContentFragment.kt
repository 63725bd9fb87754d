/*
 * Shows a locally defined bottom-sheet card promoting challenges, with the same image in both
 * variants. Header, body and button strings are picked by one "direct" flag, which newInstance
 * stores in the fragment arguments. The configuration is built lazily on the first
 * getConfiguration call, and that is when the flag is read. The button shows the challenge home on
 * the host activity and notifies the finisher.
 */
package com.velvadex.android.record.popups.content

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.rollout.RolloutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.LocalBottomSheetContentFragment

@AndroidEntryPoint
class ChallengesContentFragment : LocalBottomSheetContentFragment() {

    @Inject
    lateinit var finisher: BottomSheetContentFinisher

    @Inject
    lateinit var rolloutManager: RolloutManager

    /**
     * Only meaningful once localConfiguration has been built. It stays false when there are no
     * arguments.
     */
    private var direct: Boolean = false

    // Store configuration locally
    private val localConfiguration: `BottomSheetContentFragment$BottomSheetContentConfiguration$Local` by lazy {
        // Read direct from arguments when the configuration is first needed
        arguments?.let {
            // A missing key reads as false, which selects the indirect strings.
            direct = it.getBoolean(DIRECT)
        }
        `BottomSheetContentFragment$BottomSheetContentConfiguration$Local`(
            R.drawable.post_workout_challenge,
            if (direct) {
                R.string.post_workout_content_challenges_header_direct
            } else {
                R.string.post_workout_content_challenges_header_indirect
            },
            if (direct) {
                R.string.post_workout_content_challenges_body_direct
            } else {
                R.string.post_workout_content_challenges_body_indirect
            },
            if (direct) {
                R.string.post_workout_content_challenges_cta_direct
            } else {
                R.string.post_workout_content_challenges_cta_indirect
            }
        )
    }

    // Override to return our locally stored configuration
    override fun getConfiguration(): `BottomSheetContentFragment$BottomSheetContentConfiguration$Local` = localConfiguration

    override fun buttonClicked() {
        // When the activity is not a HostActivity, navigation is skipped but the finisher is still
        // notified.
        val hostActivity = activity as? HostActivity
        hostActivity?.show(ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(), true)

        viewLifecycleOwner.lifecycleScope.launch {
            finisher.notifyFinished()
        }
    }

    override fun getAnalyticsKey(): String? = null

    companion object {
        /**
         * For example, newInstance(true) leads to the direct header, body and button strings once
         * the configuration is first read.
         */
        fun newInstance(direct: Boolean): ChallengesContentFragment {
            return ChallengesContentFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(DIRECT, direct)
                }
            }
        }

        /**
         * Argument key shared by newInstance and the reader in localConfiguration; both must use the same value.
         */
        private const val DIRECT = "DIRECT"
    }
}
