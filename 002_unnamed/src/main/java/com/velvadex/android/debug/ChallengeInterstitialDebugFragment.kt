/*
 * Hosts a debug screen, built in Compose, for previewing challenge interstitials through the
 * injected ChallengeInterstitialManager. A preview asks the manager for a debug interstitial,
 * using the chosen challenge ID if there is one. It then shows the result in a bottom sheet, or
 * shows a snackbar when nothing comes back. Clearing view counts forwards to the manager and
 * confirms with a snackbar.
 */
package com.velvadex.android.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.velvadex.android.record.finish.ChallengeInterstitialManager
import com.velvadex.android.record.popups.content.BottomSheetContentModal
import com.velvadex.android.record.popups.content.BottomSheetContentType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppTheme
import unnamed.ChallengeInterstitial
import unnamed.ChallengeInterstitialFragmentBase

@AndroidEntryPoint
class ChallengeInterstitialDebugFragment : ChallengeInterstitialFragmentBase() {

    /**
     * Hilt fills this field when the fragment attaches, so it is set before onCreateViewSafe
     * passes it to the screen and the handlers.
     */
    @Inject
    lateinit var challengeInterstitial2Manager: ChallengeInterstitialManager

    override fun getAnalyticsKey(): String {
        return "challenge_interstitial_debug"
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext() throws if the fragment is not attached, so this view can only be built
        // while the fragment is attached.
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            AppTheme {
                ChallengeInterstitialDebugScreen(
                    manager = challengeInterstitial2Manager,
                    onPreviewInterstitial = { challengeId -> handlePreviewInterstitial(challengeId) },
                    onClearViewCounts = { handleClearViewCounts() }
                )
            }
        }

        return composeView
    }

    private fun handlePreviewInterstitial(challengeId: String?) {
        // No activity type is passed, so only the debug flag and the optional ID pick the
        // challenge. A null ID asks without naming a specific challenge.
        challengeInterstitial2Manager.fetchChallengeInterstitials(
            activityTypeId = null,
            isDebugPreview = true,
            debugChallengeId = challengeId,
            // The manager answers off the main thread; the sheet and the message are shown on it.
            callback = { challengeData: ChallengeInterstitial? -> activity?.runOnUiThread {
                if (challengeData != null) {
                    showChallengeBottomSheet(challengeData)
                } else {
                    // The ID suffix appears only when an ID was given: "abc" gives "No challenge
                    // found for ID: abc", and null gives "No challenge found". If hostActivity is
                    // null, no message is shown.
                    hostActivity?.createSnackBarMessage("No challenge found${challengeId?.let { " for ID: $it" } ?: ""}")
                }
            } }
        )
    }

    private fun handleClearViewCounts() {
        challengeInterstitial2Manager.clearAllViewCounts()
        hostActivity?.createSnackBarMessage("All challenge view counts cleared")
    }

    private fun showChallengeBottomSheet(challengeData: ChallengeInterstitial) {
        BottomSheetContentModal().apply {
            arguments = BottomSheetContentModal.createArgs(
                listOf(BottomSheetContentType.CHALLENGE_INTERSTITIAL),
                shouldOverrideFinish = true
            )
            // The interstitial is set as a property on the modal instance rather than packed into
            // the arguments bundle built above.
            challengeInterstitialData = challengeData
            show(parentFragmentManager, "challenge_interstitial_debug")
        }
    }

}
