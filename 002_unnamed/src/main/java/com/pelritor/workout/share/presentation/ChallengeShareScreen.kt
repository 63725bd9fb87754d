/*
 * Shows challenge share cards as classic Android views inside Compose and turns the view model's
 * effects into navigation, share and toast calls. Inside one LaunchedEffect the effect collector
 * starts first, then the view model is initialized with the membership headline, its resolved
 * text, the content and a card style built from the branding. State reaches ChallengeShareViews
 * through AndroidView, whose page and share buttons call back into the view model. A
 * RequestPageEffect is looped back as a SectionScrolled action, so a page change the view model
 * asks for reaches it as if the user had scrolled.
 */
package com.pelritor.workout.share.presentation

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel
import com.velvadex.android.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import unnamed.ChallengeShareContent
import unnamed.ChallengeShareInput
import unnamed.ChallengeShareState
import unnamed.ChallengeShareUiState
import unnamed.CloseEffect
import unnamed.DismissClicked
import unnamed.MembershipState
import unnamed.PageRequested
import unnamed.ReadyCard
import unnamed.RequestPageEffect
import unnamed.SectionScrolled
import unnamed.ShareBranding
import unnamed.ShareCardEffect
import unnamed.ShareCardStyle
import unnamed.ShareClicked
import unnamed.ShareFailed
import unnamed.ShareIntentPresenter
import unnamed.ShareRequest
import unnamed.ShowFallbackEffect

/**
 * The challenge share screen: a card per theme with a page row to pick one, a share button and a
 * cancel button. Its effects go out through [analyticsTracker], the share sheet's presenter.
 */
@Composable
fun ChallengeShareScreen(
    branding: ShareBranding,
    analyticsTracker: ShareIntentPresenter,
    input: ChallengeShareInput,
    viewModel: ChallengeShareViewModel,
    onBack: () -> Unit,
) {
    // Resolved during composition because initialize needs the text. Initialize runs once per view
    // model, so a later change to the resolved text is not passed on.
    val headlineText = stringResource(headlineRes(input.headline))
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        // Collecting starts before initialize, so a fallback sent while it runs is not lost.
        launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    CloseEffect -> onBack()
                    ShowFallbackEffect -> {
                        // With no card to share, the plain text and link go out through shareLink
                        // and the screen closes right after.
                        analyticsTracker.shareLink(plainShareText(input.content), null)
                        onBack()
                    }
                    is RequestPageEffect -> viewModel.onAction(SectionScrolled(effect.index))
                    is ShareCardEffect -> analyticsTracker.shareCard(
                        ShareRequest(
                            imageUri = effect.uri,
                            text = input.content.text,
                            link = input.content.linkUrl,
                            campaign = CAMPAIGN,
                            feedType = CAMPAIGN,
                            imageSelected = effect.imageKey,
                            workoutPrivacy = null,
                        ),
                    )
                    is ShareFailed -> Toast.makeText(context, R.string.workout_share_failed, Toast.LENGTH_SHORT).show()
                    else -> Unit
                }
            }
        }
        // Runs only after the collector above has subscribed, and once per view model because the
        // effect is keyed on it. Both font slots are given the same font resource.
        viewModel.initialize(
            input.headline,
            headlineText,
            input.content,
            ShareCardStyle(
                brandColorRes = branding.brandColorRes,
                lockupIconRes = branding.lockupIconRes,
                appNameUpperCase = branding.appNameUpperCase,
                condensedBoldFontRes = R.font.barlow_semi_bold,
                boldFontRes = R.font.barlow_semi_bold,
            ),
        )
    }
    val state by viewModel.state.collectAsState()
    AndroidView(
        factory = { context -> ChallengeShareViews(context, viewModel) },
        update = { it.bind(state) },
    )
}

/**
 * Used as both the campaign and the feed type of every card share from this screen.
 */
private const val CAMPAIGN = "challenge_share"

/**
 * A when expression over the enum with no else branch, so a new MembershipState value must be
 * mapped here before the code compiles.
 */
private fun headlineRes(headline: MembershipState): Int = when (headline) {
    MembershipState.NOT_JOINED -> R.string.challenge_share_headline_not_joined
    MembershipState.JOINED -> R.string.challenge_share_headline_joined
    MembershipState.COMPLETED -> R.string.challenge_share_headline_completed
}

/** The text-only share used when there is no card: the text, then the link after a blank line. */
private fun plainShareText(content: ChallengeShareContent): String =
    listOfNotNull(content.text, content.linkUrl?.takeIf { it.isNotBlank() }).joinToString("\n\n")

/** The screen's views: title, the selected card (a spinner while it is drawn), page row, share and cancel. */
private class ChallengeShareViews(context: Context, private val viewModel: ChallengeShareViewModel) : LinearLayout(context) {
    // adjustViewBounds lets the image view resize to the bitmap's aspect ratio.
    private val card = ImageView(context).apply { id = R.id.challenge_share_card; adjustViewBounds = true }
    private val progress = ProgressBar(context)
    private val pages = LinearLayout(context).apply { id = R.id.challenge_share_pages; gravity = Gravity.CENTER }
    // Its enabled state and alpha are set in bind, not here.
    private val share = Button(context).apply {
        id = R.id.challenge_share_button_share
        setText(R.string.challenge_share_button_share)
        setOnClickListener { viewModel.onAction(ShareClicked) }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(TextView(context).apply { setText(R.string.challenge_share_title); textSize = 20f })
        addView(card)
        addView(progress)
        addView(pages)
        addView(share)
        addView(Button(context).apply {
            id = R.id.challenge_share_button_cancel
            setText(R.string.challenge_share_button_cancel)
            setOnClickListener { viewModel.onAction(DismissClicked) }
        })
    }

    // Any state other than ChallengeShareState is treated as no cards: no image, no spinner,
    // sharing disabled and the page row emptied.
    fun bind(state: ChallengeShareUiState) {
        val cards = (state as? ChallengeShareState)?.cards.orEmpty()
        val selected = (state as? ChallengeShareState)?.selectedIndex ?: 0
        // A card at the selected index that is not yet a ReadyCard counts as still drawing, so the
        // spinner shows and the image is cleared.
        val ready = cards.getOrNull(selected) as? ReadyCard
        card.setImageBitmap(ready?.bitmap)
        progress.visibility = if (ready == null && cards.isNotEmpty()) View.VISIBLE else View.GONE
        // Sharing waits for a drawn card and for the last write to end.
        val canShare = ready != null && !(state as ChallengeShareState).isSaving
        share.isEnabled = canShare
        share.alpha = if (canShare) 1f else 0.5f
        // Page buttons are rebuilt only when the card count changes, and each captures its own
        // index. With an unchanged count the same buttons are kept and only their selection is
        // updated below.
        if (pages.childCount != cards.size) {
            pages.removeAllViews()
            cards.indices.forEach { index ->
                pages.addView(Button(context).apply {
                    text = (index + 1).toString()
                    setOnClickListener { viewModel.onAction(PageRequested(index)) }
                })
            }
        }
        // With three cards and selectedIndex 2, only the third button is selected.
        for (index in 0 until pages.childCount) pages.getChildAt(index).isSelected = index == selected
    }
}
