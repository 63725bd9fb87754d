/*
 * Binds a form coaching insight model to a range card showing the user's average against a target
 * range. onBind looks up the views, then populateCoachingRange checks the insight's type, actual
 * value and bounds before choosing a layout. If both cadence and stride length data are available,
 * the card shows a cadence gauge plus stride length rows. Otherwise it shows either stride length
 * figures or the cadence gauge, depending on the insight type. The lateinit view fields are
 * assigned only in onBind's visible branch, which every populate method relies on having run
 * first.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingRangeModule
import com.velvadex.android.workout.coaching.model.FormCoachingInsightCardModel
import unnamed.FormCoachingViewHolder
import unnamed.InsightSample

/**
 * Inflates the range card into the parent without attaching it. The base holder receives the
 * module helper, which supplies the formatters, context and gauge math used below.
 */
class FormCoachingRangeViewHolder(parent: ViewGroup, coachingModuleHelper: FormCoachingModuleHelper) :
    FormCoachingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.post_workout_form_coaching_range_card, parent, false),
        coachingModuleHelper) {

    /**
     * Gauge parts: end labels, three segment images whose drawables mark below, within or above
     * range, and the indicator moved by the computed transform.
     */
    private lateinit var rangeMin: TextView
    private lateinit var rangeMax: TextView
    private lateinit var gaugeLow: AppCompatImageView
    private lateinit var gaugeCenter: AppCompatImageView
    private lateinit var gaugeHigh: AppCompatImageView
    private lateinit var gaugeIndicator: AppCompatImageView
    private lateinit var gaugeView: ConstraintLayout

    /**
     * Stat rows; the stride length average pair is hidden in the single-metric layout.
     */
    private lateinit var averageStatValue: TextView
    private lateinit var averageStatLabel: TextView
    private lateinit var targetRangeValue: TextView
    private lateinit var targetRangeLabel: TextView
    private lateinit var strideLengthAvgValue: TextView
    private lateinit var strideLengthAvgLabel: TextView

    /**
     * The cast is unchecked, so any other model type throws ClassCastException. Views are looked
     * up again on every visible bind. When shouldShow is false the card goes to hideView and no
     * field is assigned.
     */
    override fun onBind(modelObject: Any) {
        val model = modelObject as FormCoachingInsightCardModel
        if (model.shouldShow) {
            gaugeView = itemView.findViewById(R.id.cadence_gauge)

            rangeMin = itemView.findViewById(R.id.range_min)
            rangeMax = itemView.findViewById(R.id.range_max)
            gaugeLow = itemView.findViewById(R.id.gauge_low)
            gaugeCenter = itemView.findViewById(R.id.gauge_center)
            gaugeHigh = itemView.findViewById(R.id.gauge_high)
            gaugeIndicator = itemView.findViewById(R.id.gauge_indicator)

            averageStatValue = itemView.findViewById(R.id.average_stat_value)
            averageStatLabel = itemView.findViewById(R.id.average_stat_label)
            targetRangeValue = itemView.findViewById(R.id.target_range_value)
            targetRangeLabel = itemView.findViewById(R.id.target_range_label)
            strideLengthAvgValue = itemView.findViewById(R.id.avg_stride_length_value)
            strideLengthAvgLabel = itemView.findViewById(R.id.avg_stride_length_label)

            // Set explicitly on each visible bind so a recycled holder does not keep an earlier
            // visibility.
            itemView.findViewById<TextView>(R.id.find_your_range_button).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.label).visibility = View.VISIBLE

            populateCoachingRange(model)
        } else {
            hideView(itemView)
        }
    }

    /**
     * If the type, actual value or either bound is null, it logs and returns without touching the
     * views, so they keep their layout or previous-bind state.
     */
    private fun populateCoachingRange(model: FormCoachingInsightCardModel) {
        val workoutInsight = model.workoutInsight
        val insightType = workoutInsight.dataTypeId
        if (insightType == null) {
            MmfLogger.error(FormCoachingRangeModule::class.java, "Insight type was null")
            return
        }
        val insightValue = workoutInsight.actual
        val rangeLower = workoutInsight.targetRangeMin
        val rangeUpper = workoutInsight.targetRangeMax
        if (insightValue == null || rangeLower == null || rangeUpper == null) {
            MmfLogger.error(FormCoachingRangeModule::class.java, "One or more required insights was not present")
            return
        }

        // Both flags must be true for the combined layout. For example, cadence available without
        // stride length falls through to the single-metric card keyed by insight type.
        if(model.isCadenceDataAvailable && model.isStrideLengthDataAvailable) {
            showCadenceFocusInfo(model, insightType, insightValue, rangeLower, rangeUpper)
        } else {
            showCardInfo(insightType, insightValue, rangeLower, rangeUpper)
        }
    }

    /**
     * Shows cadence on the gauge and stride length in the stat rows. Both sets of values start
     * from the insight's own value and bounds, and then at most one set is replaced by a sample.
     */
    private fun showCadenceFocusInfo(
        model: FormCoachingInsightCardModel,
        insightType: String,
        insightValue: Double,
        rangeLower: Double,
        rangeUpper: Double) {
        gaugeView.visibility = View.VISIBLE

        val insightData = model.insightData
        val strideLengthData = insightData?.strideLengthProgress
        val cadenceData = insightData?.cadenceProgress
        if (cadenceData == null) {
            MmfLogger.error(FormCoachingRangeModule::class.java, "Cadence data was null")
            return
        }

        var gaugeAverage = insightValue
        var gaugeLower = rangeLower
        var gaugeUpper = rangeUpper
        var strideLengthAverage = insightValue
        var strideLengthLower = rangeLower
        var strideLengthUpper = rangeUpper

        // For a stride length insight the gauge shows the first cadence sample;
        // otherwise the first stride length sample fills the stride length values.
        var cadenceSample: InsightSample? = null
        if (insightType == FormCoachingHelper.DataType.STRIDE_LENGTH.type) {
            cadenceSample = cadenceData.samples?.firstOrNull()
        }

        // Example: a stride length insight of 1.1 with range 1.0–1.3 and a first cadence sample of
        // 172 in 170–180 puts 172 and 170–180 on the gauge, while the stride rows keep 1.1 and
        // 1.0–1.3. A cadence insight, or a stride insight with no cadence sample, skips to the
        // stride sample branch instead.
        if (cadenceSample != null) {
            gaugeAverage = cadenceSample.average
            gaugeLower = cadenceSample.lower
            gaugeUpper = cadenceSample.upper
        } else if (strideLengthData != null) {
            val strideLengthSample = strideLengthData.samples?.firstOrNull()
            strideLengthAverage = strideLengthSample?.average ?: insightValue
            strideLengthLower = strideLengthSample?.lower ?: rangeLower
            strideLengthUpper = strideLengthSample?.upper ?: rangeUpper
        }

        // Cadence text goes through formatRun and stride length through format; the third argument
        // is true for range bounds and false for averages.
        averageStatValue.text = coachingModuleHelper.cadenceFormat.formatRun(gaugeAverage, false, false)
        averageStatLabel.text = coachingModuleHelper.context.getString(
            R.string.coaching_your_average_cadence,
            coachingModuleHelper.cadenceFormat.getString(R.string.stepsPerMinute)
        )

        populateFormCoachingGauge(gaugeAverage, gaugeLower, gaugeUpper)

        // Shown explicitly because showCardInfo may have hidden these rows on an earlier bind of
        // this holder.
        targetRangeValue.visibility = View.VISIBLE
        targetRangeLabel.visibility = View.VISIBLE
        strideLengthAvgValue.visibility = View.VISIBLE
        strideLengthAvgLabel.visibility = View.VISIBLE

        targetRangeValue.text = coachingModuleHelper.context.getString(
            R.string.coaching_target_range_format,
            coachingModuleHelper.strideLengthFormat.format(strideLengthLower, false, true),
            coachingModuleHelper.strideLengthFormat.format(strideLengthUpper, false, true)
        )
        targetRangeLabel.text = coachingModuleHelper.context.getString(
            R.string.coaching_target_range_with_unit_and_line_break, coachingModuleHelper.strideLengthFormat.units
        )
        strideLengthAvgValue.text = coachingModuleHelper.strideLengthFormat.format(strideLengthAverage, false, false)
        strideLengthAvgLabel.text = coachingModuleHelper.context.getString(
            R.string.coaching_avg_stride_length,
            coachingModuleHelper.strideLengthFormat.units
        )
    }

    /**
     * Stride length insights show their average and target range without the gauge. Stride cadence
     * insights show the cadence average on the gauge with no range text. Any other type only hides
     * the stride average rows and leaves the remaining views unchanged.
     */
    private fun showCardInfo(
        insightType: String,
        insightValue: Double,
        rangeLower: Double,
        rangeUpper: Double
    ) {
        strideLengthAvgValue.visibility = View.GONE
        strideLengthAvgLabel.visibility = View.GONE
        if (insightType == FormCoachingHelper.DataType.STRIDE_LENGTH.type) {
            gaugeView.visibility = View.GONE
            targetRangeValue.visibility = View.VISIBLE
            targetRangeLabel.visibility = View.VISIBLE

            averageStatValue.text = coachingModuleHelper.strideLengthFormat.format(insightValue, false, false)
            averageStatLabel.text = coachingModuleHelper.context.getString(
                R.string.coaching_your_average_stride_length,
                coachingModuleHelper.strideLengthFormat.units
            )
            targetRangeValue.text = coachingModuleHelper.context.getString(R.string.coaching_target_range_format,
                coachingModuleHelper.strideLengthFormat.format(rangeLower, false, true),
                coachingModuleHelper.strideLengthFormat.format(rangeUpper, false, true))
            targetRangeLabel.text = coachingModuleHelper.context.getString(
                R.string.coaching_target_range_with_unit_and_line_break, coachingModuleHelper.strideLengthFormat.units)
        } else if (insightType == FormCoachingHelper.DataType.STRIDE_CADENCE.type) {
            gaugeView.visibility = View.VISIBLE
            targetRangeValue.visibility = View.GONE
            targetRangeLabel.visibility = View.GONE

            averageStatValue.text = coachingModuleHelper.cadenceFormat.formatRun(insightValue, false, false)
            averageStatLabel.text = coachingModuleHelper.context.getString(
                R.string.coaching_your_average_cadence,
                coachingModuleHelper.cadenceFormat.getString(R.string.stepsPerMinute)
            )

            populateFormCoachingGauge(insightValue, rangeLower, rangeUpper)
        }
    }

    /**
     * Always formats the end labels with the cadence formatter, then picks segment drawables.
     * Example: 165 against 170–180 activates the low segment, 185 activates the high one, and 170
     * or 180 counts as in range and expands the centre. The manager turns the value into a
     * position, then into the translation and rotation applied to the indicator.
     */
    private fun populateFormCoachingGauge(insightValue: Double, rangeLower: Double, rangeUpper: Double) {
        rangeMin.text = coachingModuleHelper.cadenceFormat.formatRun(rangeLower, false, false).toString()
        rangeMax.text = coachingModuleHelper.cadenceFormat.formatRun(rangeUpper, false, false).toString()

        if (insightValue < rangeLower) {
            gaugeLow.setImageResource(R.drawable.gauge_active_low_grey)
            gaugeCenter.setImageResource(R.drawable.gauge_center)
            gaugeHigh.setImageResource(R.drawable.gauge_disabled_high)
        } else if (insightValue > rangeUpper) {
            gaugeLow.setImageResource(R.drawable.gauge_disabled_low)
            gaugeCenter.setImageResource(R.drawable.gauge_center)
            gaugeHigh.setImageResource(R.drawable.gauge_active_high_grey)
        } else {
            gaugeLow.setImageResource(R.drawable.gauge_disabled_low)
            gaugeCenter.setImageResource(R.drawable.form_coaching_gauge_expanded)
            gaugeHigh.setImageResource(R.drawable.gauge_disabled_high)
        }

        val gaugePosition = coachingModuleHelper.formCoachingManager.calculateGaugePosition(insightValue, rangeLower,
            rangeUpper)
        val gaugeTransformValues = coachingModuleHelper.formCoachingManager.createGaugeTransformation(gaugePosition)

        gaugeIndicator.translationX = gaugeTransformValues.translationX
        gaugeIndicator.translationY = gaugeTransformValues.translationY
        gaugeIndicator.rotation = gaugeTransformValues.rotation
    }
}
