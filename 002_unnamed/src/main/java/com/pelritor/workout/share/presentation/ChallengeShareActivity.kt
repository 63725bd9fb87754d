/*
 * Reads challenge-share extras from the launching intent, builds a ChallengeShareInput from them,
 * and passes it to ChallengeShareScreen together with the injected branding, presenter and view
 * model. The artwork URL is the one required extra: when it is missing or blank, the activity logs
 * a warning and finishes before any content is set.
 */
package com.pelritor.workout.share.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ChallengeShareContent
import unnamed.ChallengeShareInput
import unnamed.FeatureLogger
import unnamed.MembershipState
import unnamed.ShareBranding
import unnamed.ShareIntentPresenter

@AndroidEntryPoint
class ChallengeShareActivity : ComponentActivity() {

    @Inject
    lateinit var branding: ShareBranding

    @Inject
    lateinit var analyticsTracker: ShareIntentPresenter

    @Inject
    lateinit var featureLogger: FeatureLogger

    private val viewModel: ChallengeShareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A blank or whitespace-only URL counts as absent, so it leads to the finish path below.
        val artworkUrl = intent.getStringExtra("EXTRA_ARTWORK_URL")?.takeIf { it.isNotBlank() }
        val input = artworkUrl?.let {
            // valueOf throws for any name that matches no constant, including a missing extra
            // turned into an empty string by orEmpty, and runCatching maps every such case to
            // NOT_JOINED.
            val headline = runCatching {
                val headlineValue = intent.getStringExtra("EXTRA_HEADLINE").orEmpty()
                MembershipState.valueOf(headlineValue)
            }.getOrDefault(MembershipState.NOT_JOINED)

            ChallengeShareInput(
                headline = headline,
                content = ChallengeShareContent(
                    text = intent.getStringExtra("EXTRA_SHARE_TEXT").orEmpty(),
                    linkUrl = intent.getStringExtra("EXTRA_LINK_URL"),
                    shareImageUrl = it,
                ),
            )
        }

        if (input == null) {
            featureLogger.warn("ChallengeShareActivity", "Missing challenge share input; finishing", null)
            finish()
            // Returning here keeps setContent and the back callback from being set up on an
            // activity that is already finishing.
            return
        }

        setContent {
            ChallengeShareScreen(
                branding = branding,
                analyticsTracker = analyticsTracker,
                input = input,
                viewModel = viewModel,
                onBack = ::finish,
            )
        }

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
}
