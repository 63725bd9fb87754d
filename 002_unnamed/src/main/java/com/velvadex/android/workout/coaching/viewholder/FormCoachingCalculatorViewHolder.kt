/*
 * Binds the stride-cadence calculator card. It casts the bound model, and if the model says the
 * card should not show, it hides the row and does nothing else. Otherwise it passes the views of
 * the inflated layout and the model's average speed to the calculator controller held by the
 * module helper. The views are looked up once at construction, so every bind reconfigures the
 * controller with the same widgets.
 */
package com.velvadex.android.workout.coaching.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.coaching.FormCoachingHelper
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleHelper
import com.velvadex.android.workout.coaching.model.FormCoachingCalculatorCardModel
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import unnamed.FormCoachingViewHolder

class FormCoachingCalculatorViewHolder(
    parent: ViewGroup,
    coachingModuleHelper: FormCoachingModuleHelper
) : FormCoachingViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.gait_coaching_calculator, parent, false),
    coachingModuleHelper
) {

    /**
     * These lookups run once, when the holder is created. If an id is missing from the inflated
     * layout, findViewById gives null and the cast to a non-null type throws right here.
     */
    private val calculatorPlusButton: ImageView = itemView.findViewById(R.id.plus_button) as ImageView
    private val calculatorMinusButton: ImageView = itemView.findViewById(R.id.minus_button) as ImageView
    private val calculatorPaceText: TextView = itemView.findViewById(R.id.pace_text) as TextView
    private val calculatorTargetRangeText: TextView = itemView.findViewById(R.id.calculator_target_range_text) as TextView
    private val calculatorHeader: TextView = itemView.findViewById(R.id.calculator_card_header) as TextView
    private val calculatorTargetRangeHeader: TextView = itemView.findViewById(R.id.target_range_description) as TextView
    private val calculatorLocalizedPace: TextView = itemView.findViewById(R.id.average_pace_description) as TextView

    override fun onBind(modelObject: Any) {
        // This is an unchecked cast. Binding any other model type to this holder throws
        // ClassCastException.
        val model = modelObject as FormCoachingCalculatorCardModel

        // The early return means a hidden card never touches the controller.
        if (!model.shouldShow) {
            hideView(itemView)
            return
        }

        // The data type is fixed to cadence for this card. The workout aggregates must be a
        // WorkoutAggregatesImpl to reach speedAvg, or the cast throws. A recycled holder passes
        // the same widgets again on every bind.
        coachingModuleHelper.formCoachingCalculatorController
            .setInsightDataType(FormCoachingHelper.DataType.STRIDE_CADENCE)
            .setPlusButton(calculatorPlusButton)
            .setMinusButton(calculatorMinusButton)
            .setPaceTextView(calculatorPaceText)
            .setTargetRangeTextView(calculatorTargetRangeText)
            .setHeaderTextView(calculatorHeader)
            .setTargetRangeHeader(calculatorTargetRangeHeader)
            .setLocalizedPace(calculatorLocalizedPace, R.string.projected_avg_pace)
            .setUserSpeedMetersPerSecond((model.workoutAggregates as WorkoutAggregatesImpl).speedAvg)
            .setAnalyticsKey("gait_calculator_tapped")
    }

}
