/*
 * Renders a coaching-tip card (title, body text, last-run date and stats, an underlined
 * call-to-action and a loading spinner) from a CoachingTipItem. init inflates the layout and binds
 * the six child views. updateView then copies the item's strings into them, either at once or
 * through a short fade. It also mirrors the item's loading and insight flags and rebinds the
 * call-to-action click to one of two interaction keys. hasCoachingTip reports the insight flag
 * from the most recent update.
 */
package com.velvadex.android.stats.record

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.isVisible
import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import unnamed.StatItem

class CoachingTipCell : RecordStatView {
    private lateinit var dateText: TextView
    private lateinit var statText: TextView
    private lateinit var title: TextView
    private lateinit var bodyText: TextView
    private lateinit var ctaText: TextView
    private lateinit var loadingSpinner: View

    private var hasInsight = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.coaching_tip_layout, this)
        // Each lookup throws with the missing view's id, so a layout that lacks one of these views
        // fails here rather than at the first updateView.
        dateText = findViewById<TextView>(R.id.last_run_date)
            ?: throw NullPointerException("Missing required view: last_run_date")
        statText = findViewById<TextView>(R.id.last_run_stats)
            ?: throw NullPointerException("Missing required view: last_run_stats")
        title = findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view: title")
        bodyText = findViewById<TextView>(R.id.body_text)
            ?: throw NullPointerException("Missing required view: body_text")
        ctaText = (findViewById<TextView>(R.id.cta_text)
            ?: throw NullPointerException("Missing required view: cta_text")).apply {
            // The underline flag is ORed into the existing paint flags so any flags already set by
            // the layout are kept.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        loadingSpinner = findViewById<View>(R.id.loading_spinner)
            ?: throw NullPointerException("Missing required view: loading_spinner")
    }

    // Fades the text out, swaps in the new text on repeat, then fades back in.
    private fun fadeText(textView: TextView, text: String) {
        // 200 ms from opaque to transparent, then repeatCount 1 with REVERSE plays it back from
        // transparent to opaque, 400 ms in total; the text is replaced at the repeat point, while
        // the view is fully transparent, so the change itself is never visible.
        val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 200
            repeatCount = 1
            repeatMode = Animation.REVERSE

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {
                    textView.text = text
                }

                override fun onAnimationEnd(animation: Animation?) {}
            })
        }

        textView.startAnimation(fadeOut)
    }

    /**
     * False until an update carrying a CoachingTipItem has set it; after that it holds that item's
     * hasInsight from the latest update.
     */
    fun hasCoachingTip(): Boolean {
        return hasInsight
    }

    override fun updateView(item: StatItem) {
        // Items of any other type are ignored, leaving the texts, spinner, listener and hasInsight
        // as they were.
        if (item is CoachingTipItem) {
            // All five fields either fade together or change together, so the card never mixes old
            // and new text for long.
            if (item.shouldAnimateTransition) {
                fadeText(title, item.titleString)
                fadeText(bodyText, item.coachingTipString)
                fadeText(ctaText, item.ctaString)
                fadeText(dateText, item.lastRunDateString)
                fadeText(statText, item.lastRanStatsString)
            } else {
                title.text = item.titleString
                bodyText.text = item.coachingTipString
                ctaText.text = item.ctaString
                dateText.text = item.lastRunDateString
                statText.text = item.lastRanStatsString
            }

            // The androidx isVisible setter maps false to GONE, so the spinner takes no space
            // while no insight is loading.
            loadingSpinner.isVisible = item.loadingInsight
            hasInsight = item.hasInsight

            // The listener is replaced on every update, so only one key is ever active. position
            // is read when the click happens, not when the listener is bound.
            if (item.hasInsight) {
                ctaText.setOnClickListener {
                    interactionCallback.onInteraction(
                        position,
                        "showLastInsight",
                        null
                    )
                }
            } else {
                ctaText.setOnClickListener {
                    interactionCallback.onInteraction(
                        position,
                        "showRangeCalculator",
                        null
                    )
                }
            }
        }
    }
}
