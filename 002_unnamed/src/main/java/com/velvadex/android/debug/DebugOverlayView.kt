/*
 * Draws a semi-transparent overlay that lists log lines in a scroll view, with an optional stats
 * panel below them. The view starts GONE. Callers stage lines with logs(), render them with
 * overlay(), and toggle the overlay with show() and hide(). Most methods return this so calls can
 * be chained. The overlay takes every touch away from its children. Showing a snackbar also hides
 * the overlay.
 */
package com.velvadex.android.debug

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.velvadex.android.R
import com.velvadex.android.common.Utils
import com.velvadex.android.ui.widget.TextView
import java.text.DecimalFormat
import androidx.core.content.ContextCompat

/**
 * shouldShowStats is read only in init, so the stats panel's visibility is fixed for the life of
 * the view.
 */
class DebugOverlayView @JvmOverloads constructor(
    context: Context,
    shouldShowStats: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val scrollView: ScrollView
    private val logs: LinearLayout
    private val rtfcStatsView: ConstraintLayout
    private val medianCadenceText: TextView
    private val targetRangeMinText: TextView
    private val targetRangeMaxText: TextView
    private val targetRangeSummaryText: TextView
    private val currentStateText: TextView
    private val timeInStateText: TextView
    private val percentInRangeText: TextView
    private val decimalFormatter: DecimalFormat

    private var snackbar: Snackbar? = null

    /**
     * Holds the staged log lines. They reach the screen only when overlay() rebuilds the child
     * views.
     */
    private val items = arrayListOf<String>()

    init {
        val marginLeft = context.resources.getDimensionPixelOffset(R.dimen.fragment_margin)
        val marginTop = context.resources.getDimensionPixelOffset(R.dimen.fragment_margin)
        // The top margin uses the same dimension as the left margin. The right padding below also
        // reuses marginLeft, so only the bottom uses big_margin.
        val marginBottom = context.resources.getDimensionPixelOffset(R.dimen.big_margin)

        setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparentBlack))
        setPadding(marginLeft, marginTop, marginLeft, marginBottom)
        // The view starts GONE, but hide() sets INVISIBLE. After the first hide() the overlay
        // keeps its space in the layout.
        visibility = GONE

        // The layout is inflated into this view, so the findViewById calls below find its
        // children.
        inflate(context, R.layout.layout_debug_overlay, this)

        scrollView = findViewById(R.id.overlay_scroll_view)
        logs = findViewById(R.id.logs)

        rtfcStatsView = findViewById(R.id.rtfc_stats_container)
        rtfcStatsView.visibility = if (shouldShowStats) View.VISIBLE else View.GONE

        medianCadenceText = findViewById(R.id.median_cadence_value)
        targetRangeMinText = findViewById(R.id.target_range_min_value)
        targetRangeMaxText = findViewById(R.id.target_range_max_value)
        targetRangeSummaryText = findViewById(R.id.target_range_summary_value)
        currentStateText = findViewById(R.id.current_state_value)
        timeInStateText = findViewById(R.id.time_in_state_value)
        percentInRangeText = findViewById(R.id.percent_in_range_value)
        decimalFormatter = DecimalFormat("#0.00")

        // Fills the stats fields with the defaults: every number reads "0.00", the state reads
        // "warm_up", and the time shows 0 and 240 seconds, each passed through Utils.secs2mmss.
        stats()
    }

    fun hide(): DebugOverlayView {
        visibility = INVISIBLE
        return this
    }

    /**
     * Replaces any earlier lines. The views do not change until overlay() runs.
     */
    fun logs(logs: List<String>) : DebugOverlayView{
        items.clear()
        items.addAll(logs.filterNotNull())
        return this
    }

    // intercept all touch events so the child views don't receive them
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    fun overlay(): DebugOverlayView {
        val itemParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        itemParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.fragment_margin)

        // Clearing the old children first keeps repeated overlay() calls from adding the same
        // lines twice.
        logs.removeAllViews()
        items.forEach { item ->
            TextView(context).apply {
                layoutParams = itemParams
                text = item
                setTextColor(ContextCompat.getColor(this@DebugOverlayView.context, R.color.white))
            }.also { logs.addView(it) }
        }

        scrollOverlayDown()

        return this
    }

    fun scrollOverlayDown() {
        // The post waits until the new children are laid out. pageScroll moves one page at a time,
        // so a long log may need more than one call to reach the end.
        scrollView.post { scrollView.pageScroll(FOCUS_DOWN) }
    }

    fun scrollOverlayUp() {
        scrollView.post { scrollView.pageScroll(FOCUS_UP) }
    }

    fun show(): DebugOverlayView {
        visibility = VISIBLE
        return this
    }

    fun snackbar(log: String, listener: View.OnClickListener?): DebugOverlayView {
        // The overlay goes INVISIBLE while the snackbar shows. Snackbar.make still works because
        // it searches up from this view for a parent to attach to.
        hide()
        this.snackbar?.apply {
            // An earlier snackbar that is still shown or queued is dismissed, so only this one
            // stays up.
            if (isShownOrQueued) {
                dismiss()
            }
        }
        this.snackbar = Snackbar.make(this, log, Snackbar.LENGTH_LONG).apply {
            if (listener != null) {
                // The "View" action is added only when a listener is given. A null listener gives
                // a snackbar with plain text.
                setAction("View", listener)
            }
        }
        this.snackbar?.show()

        return this
    }

    fun stats(
        medianCadence: Double = 0.0,
        targetRangeMin: Double = 0.0,
        targetRangeMax: Double = 0.0,
        targetRangeSummary: String = "NO_SUMMARY",
        currentState: String = "warm_up",
        timeInState: Long = 0,
        maxTimeInState: Long = 240000L,
        percentInRange: Double = 0.0,
    ): DebugOverlayView {
        // "#0.00" always gives two decimals and at least one integer digit, rounding half-even:
        // 3.14159 gives "3.14", and 0.5 gives "0.50".
        medianCadenceText.text = decimalFormatter.format(medianCadence).toString()
        targetRangeMinText.text = decimalFormatter.format(targetRangeMin).toString()
        targetRangeMaxText.text = decimalFormatter.format(targetRangeMax).toString()
        targetRangeSummaryText.text = targetRangeSummary
        currentStateText.text = currentState
        // Both times are in milliseconds, and integer division drops any part of a second. For
        // example, 61999 becomes 61 seconds before formatting.
        timeInStateText.text = Utils.secs2mmss(timeInState / 1000L) + " / " +
                Utils.secs2mmss(maxTimeInState / 1000L)
        // The percentage is formatted as it is passed in, with no scaling and no percent sign:
        // 87.456 shows as "87.46".
        percentInRangeText.text = decimalFormatter.format(percentInRange)
        return this
    }
}
