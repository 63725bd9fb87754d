/*
 * Shows a bottom-sheet card for one ChallengeInterstitial, with image, title and body taken from
 * the object passed to setChallengeInterstitial. Each time an interstitial is set, the manager
 * records a view for its id. The count for that id is then read back from shared preferences, and
 * a viewed analytics event is sent with it. If injection has not run yet, that work waits in
 * pendingInterstitial until onCreateSafe. Tapping the button sends a tapped event with the same
 * stored count, shows the challenge home and a web view on the host activity, and then tells the
 * finisher the content is done.
 */
package com.velvadex.android.record.popups.content

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeWebViewFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.record.finish.ChallengeInterstitialManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.BottomSheetContentConfiguration
import unnamed.ChallengeInterstitial
import unnamed.Hilt_ChallengeInterstitialContentFragment

@AndroidEntryPoint
class ChallengeInterstitialContentFragment : Hilt_ChallengeInterstitialContentFragment() {

    @Inject
    lateinit var finisher: BottomSheetContentFinisher

    @Inject
    lateinit var challengeInterstitialManager: ChallengeInterstitialManager

    /**
     * Set by setChallengeInterstitial. While null, getConfiguration shows empty strings and
     * buttonClicked skips tracking and navigation but still notifies the finisher.
     */
    private var challengeInterstitial: ChallengeInterstitial? = null

    // Stored view count for the current challenge, read after recording a view
    private var viewCount: Int = 0

    override fun getAnalyticsKey(): String? = null

    /**
     * Reads key "<challengeId>_count" from the private "postWorkoutInterstitialPref" file. Returns
     * 0 when no value is stored or the fragment has no context. Callers read it right after
     * recordInterstitialView.
     */
    private fun getViewCountForChallenge(challengeId: String): Int {
        val context = context ?: return 0
        val sharedPref = context.getSharedPreferences(
            "postWorkoutInterstitialPref",
            Context.MODE_PRIVATE
        )
        return sharedPref.getInt("${challengeId}_count", 0)
    }

    /**
     * The title is added only when non-null, so id "abc", a null title and count 3 give
     * {challenge_id=abc, view_count=3}.
     */
    private fun getChallengeViewedEventMap(challengeId: String, challengeTitle: String?, viewCount: Int): Map<String, Any> {
        val data = mutableMapOf<String, Any>(
            "challenge_id" to challengeId,
            "view_count" to viewCount
        )
        challengeTitle?.let { data["challenge_title"] = it }
        return data
    }

    private fun trackViewedEvent(challengeId: String, challengeTitle: String?, viewCount: Int) {
        // Does nothing when the activity is absent or is not a HostActivity.
        val hostActivity = activity as? HostActivity ?: return
        hostActivity.analyticsManager.trackGenericEvent(
            "challenge_interstitial_viewed",
            getChallengeViewedEventMap(challengeId, challengeTitle, viewCount)
        )
    }

    /**
     * Builds the same keys as the viewed map; only the event name in trackTappedEvent differs.
     */
    private fun getChallengeTappedEventMap(challengeId: String, challengeTitle: String?, viewCount: Int): Map<String, Any> {
        val data = mutableMapOf<String, Any>(
            "challenge_id" to challengeId,
            "view_count" to viewCount
        )
        challengeTitle?.let { data["challenge_title"] = it }
        return data
    }

    private fun trackTappedEvent(challengeId: String, challengeTitle: String?, viewCount: Int) {
        val hostActivity = activity as? HostActivity ?: return
        hostActivity.analyticsManager.trackGenericEvent(
            "challenge_interstitial_tapped",
            getChallengeTappedEventMap(challengeId, challengeTitle, viewCount)
        )
    }

    /**
     * Navigate to the Challenge Home webview
     */
    override fun buttonClicked() {
        challengeInterstitial?.let { challenge ->
            val challengeId = challenge.getId()
            // A null or empty id skips both tracking and navigation.
            if (!challengeId.isNullOrEmpty()) {
                // Track analytics before navigation
                trackTappedEvent(challengeId, challenge.getTitle(), viewCount)

                // Returning from let skips only the navigation; the tapped event is already sent
                // and the finisher below still runs.
                val hostActivity = activity as? HostActivity ?: return@let

                // Show native challenge home in background, then open webview on top
                hostActivity.show(ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(), true)
                hostActivity.show(
                    ChallengeWebViewFragment::class.java,
                    ChallengeWebViewFragment.createArgs(challengeId, "challenge_interstitial"),
                    false
                )
            }
        }

        // Runs on every tap, even with no challenge set. viewLifecycleOwner needs the fragment to
        // have a view at this point.
        viewLifecycleOwner.lifecycleScope.launch {
            finisher.notifyFinished()
        }
    }

    /**
     * Sets use169AspectRatio as a side effect on every call. Missing interstitial fields become
     * empty strings, and the button label is a fixed string resource.
     */
    override fun getConfiguration(): BottomSheetContentConfiguration {
            use169AspectRatio = true
            return `BottomSheetContentFragment$BottomSheetContentConfiguration$Remote`(
                challengeInterstitial?.getImageUrl() ?: "",
                challengeInterstitial?.getTitle() ?: "",
                challengeInterstitial?.getBody() ?: "",
                getString(R.string.post_workout_content_y_vs_y_button_text)
            )
        }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)

        // Handle the case where setChallengeInterstitial() was called before DI was ready
        pendingInterstitial?.let { interstitial ->
            pendingInterstitial = null
            // A null id skips recording, count and analytics, so viewCount stays 0.
            interstitial.getId()?.let { challengeId ->
                challengeInterstitialManager.recordInterstitialView(challengeId)
                viewCount = getViewCountForChallenge(challengeId)
                // Track analytics
                trackViewedEvent(challengeId, interstitial.getTitle(), viewCount)
            }
        }
    }

    fun setChallengeInterstitial(challengeInterstitial: ChallengeInterstitial) {
        // The isInitialized check on the injected lateinit tells whether injection has happened.
        // Both branches store the interstitial so getConfiguration sees it at once; only the view
        // recording and analytics wait.
        if (!this::challengeInterstitialManager.isInitialized) {
            pendingInterstitial = challengeInterstitial
            this.challengeInterstitial = challengeInterstitial
        } else {
            this.challengeInterstitial = challengeInterstitial
            // Track view and get the updated count
            challengeInterstitial.getId()?.let { challengeId ->
                challengeInterstitialManager.recordInterstitialView(challengeId)
                viewCount = getViewCountForChallenge(challengeId)
                // Track analytics
                trackViewedEvent(challengeId, challengeInterstitial.getTitle(), viewCount)
            }
        }
    }

    /**
     * Cleared in onCreateSafe before it is processed, so a deferred interstitial is recorded once.
     */
    private var pendingInterstitial: ChallengeInterstitial? = null
}
