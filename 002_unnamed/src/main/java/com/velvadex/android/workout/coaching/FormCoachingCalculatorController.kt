/*
 * Runs the form coaching calculator card. Its setters each return the controller so they can be
 * chained, and they wire the views, data type and analytics key; setUserSpeedMetersPerSecond then
 * shows the starting pace. A plus or minus tap reads the pace back from its text view, shifts it
 * through FormCoachingHelper and redraws both the pace and the target range. The pace text view is
 * the only record of the current pace, so the views and data type must be set before a speed is
 * shown or a button is tapped. The fields marked @Inject are filled by Hilt field injection.
 */
package com.velvadex.android.workout.coaching

import android.content.Context
import android.widget.ImageView
import com.velvadex.android.R
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.StrideLengthFormat
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.ui.widget.TextView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The form coaching calculator card: it shows a pace (first the workout's average) and the target
 * range of the insight's metric at that pace; the plus and minus buttons make the pace slower or
 * faster by [PACE_STEP_SECONDS] a tap.
 */
class FormCoachingCalculatorController @Inject constructor() {

    @ApplicationContext
    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var formCoachingHelper: FormCoachingHelper

    @Inject
    internal lateinit var paceSpeedFormat: PaceSpeedFormat

    @Inject
    internal lateinit var cadenceFormat: CadenceFormat

    @Inject
    internal lateinit var strideLengthFormat: StrideLengthFormat

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    /**
     * Only STRIDE_LENGTH selects stride-length formatting in showPace; every other type is
     * formatted as cadence.
     */
    private var insightDataType = FormCoachingHelper.DataType.STRIDE_CADENCE
    private var paceTextView: TextView? = null
    private var targetRangeTextView: TextView? = null
    private var analyticsKey: String? = null

    fun setInsightDataType(insightDataType: FormCoachingHelper.DataType): FormCoachingCalculatorController {
        this.insightDataType = insightDataType
        return this
    }

    /**
     * Adds 5 seconds to the shown pace, so each tap makes it slower; minus subtracts the same
     * step.
     */
    fun setPlusButton(plusButton: ImageView): FormCoachingCalculatorController {
        plusButton.setOnClickListener { changePace(PACE_STEP_SECONDS) }
        return this
    }

    fun setMinusButton(minusButton: ImageView): FormCoachingCalculatorController {
        minusButton.setOnClickListener { changePace(-PACE_STEP_SECONDS) }
        return this
    }

    fun setPaceTextView(paceTextView: TextView): FormCoachingCalculatorController {
        this.paceTextView = paceTextView
        return this
    }

    fun setTargetRangeTextView(targetRangeTextView: TextView): FormCoachingCalculatorController {
        this.targetRangeTextView = targetRangeTextView
        return this
    }

    /** The card's header keeps its layout's text. */
    fun setHeaderTextView(header: TextView): FormCoachingCalculatorController = this

    /** The target range's header keeps its layout's text. */
    fun setTargetRangeHeader(targetRangeHeader: TextView): FormCoachingCalculatorController = this

    fun setLocalizedPace(localizedPace: TextView, stringRes: Int): FormCoachingCalculatorController {
        // The string resource gets the pace units as its format argument.
        localizedPace.text = context.getString(stringRes, paceSpeedFormat.getPaceUnits())
        return this
    }

    /** Shows the pace of [speedMetersPerSecond] and its target range; no speed shows neither. */
    fun setUserSpeedMetersPerSecond(speedMetersPerSecond: Double?): FormCoachingCalculatorController {
        // Null, zero or negative speed is ignored, which avoids dividing by zero; the views keep
        // whatever they showed.
        if (speedMetersPerSecond != null && speedMetersPerSecond > 0) {
            // Speed becomes seconds per meter; 4 m/s gives 0.25.
            showPace(1 / speedMetersPerSecond)
        }
        return this
    }

    fun setAnalyticsKey(analyticsKey: String): FormCoachingCalculatorController {
        this.analyticsKey = analyticsKey
        return this
    }

    private fun changePace(deltaSeconds: Int) {
        // The current pace exists only as view text; with no view, or text lacking ":" (nothing
        // shown yet), the tap does nothing and is not tracked.
        val pace = paceTextView?.text?.toString() ?: return
        if (!pace.contains(":")) return
        // The tap is tracked only when an analytics key was set, before the pace changes.
        analyticsKey?.let { analyticsManager.trackGenericEvent(it, null) }
        showPace(formCoachingHelper.calculatePaceFromString(pace, deltaSeconds))
    }

    /**
     * The target range wants a speed, so the pace is inverted back: 0.25 s/m becomes 4 m/s.
     */
    private fun showPace(secondsPerMeter: Double) {
        paceTextView?.text = paceSpeedFormat.getPace(secondsPerMeter, false)
        val range = formCoachingHelper.calculateTargetRange(1 / secondsPerMeter, insightDataType)
        // The same range format string is filled with stride lengths or run cadences, depending on
        // the data type.
        targetRangeTextView?.text = if (insightDataType == FormCoachingHelper.DataType.STRIDE_LENGTH)
            context.getString(R.string.coaching_target_range_format,
                strideLengthFormat.format(range.min, false, true), strideLengthFormat.format(range.max, false, true))
        else
            context.getString(R.string.coaching_target_range_format,
                cadenceFormat.formatRun(range.min, false), cadenceFormat.formatRun(range.max, false))
    }

    private companion object {
        const val PACE_STEP_SECONDS = 5
    }
}
