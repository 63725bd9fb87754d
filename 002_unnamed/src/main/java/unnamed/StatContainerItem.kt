/*
 * Renders one template segment group as a container of rows, one row for each child that is a
 * UacfTemplateSegment. Each row is a number label followed by one stat view per field. bind clears
 * the container and rebuilds every row from segmentGroup, taking value and unit strings from the
 * formatter and text styles from the optional style provider. A segment whose targets have no
 * values shows its activity's default stat fields. Otherwise it shows its valued stat targets in
 * the order of the activity's fields. addStatRow inflates and appends each stat view.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * List section item for different stats (name/value pairs)
 */
internal class StatContainerItem(
    private val segmentGroup: UacfTemplateSegmentGroup,
    private val gymWorkoutsFormatter: GymWorkoutsFormatter2,
    private val styleProvider: UacfStyleProvider?
) : AdapterItem() {

    override val layoutId: Int
        get() = R.layout.layout_stat_container

    /**
     * Bind data to the views
     * @param holder
     */
    override fun bind(holder: SectionedViewHolder) {
        // Holder views are reused between binds, so old rows are cleared first; without this each
        // bind would append another set of rows.
        holder.itemView.findViewById<LinearLayout>(R.id.container).removeAllViews()
        val numSegments = segmentGroup.childrenSegmentGroup.size
        for (i in 0 until numSegments) {
            val uacfTemplateSegmentGroup = segmentGroup.childrenSegmentGroup[i]
            if (uacfTemplateSegmentGroup is UacfTemplateSegment) {
                // The number shown is the child's index plus one, so children that are not
                // segments still count: a segment at index 2 shows 3 even when index 1 had no row.
                val segmentNum = i + 1
                val templateSegment: UacfTemplateSegment = uacfTemplateSegmentGroup
                val row = LinearLayout(holder.itemView.context)
                row.orientation = LinearLayout.HORIZONTAL
                row.gravity = Gravity.CENTER_VERTICAL

                val numberTextView = TextView(holder.itemView.context)
                numberTextView.applyStyles(styleProvider?.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_REPETITION_NUMERICAL_LABEL))

                // The sides get 16dp of padding and the top and bottom get half of that, 8dp;
                // minWidth is two paddings plus 8dp, so 40dp worth of pixels.
                val textPadding = DimensionConverter.dpToPx(16)
                val textHalfPadding = textPadding / 2
                numberTextView.setPadding(textPadding, textHalfPadding, textPadding, textHalfPadding)

                val minWidth = textPadding * 2 + DimensionConverter.dpToPx(8)
                numberTextView.minWidth = minWidth
                numberTextView.text = segmentNum.toString()
                row.addView(numberTextView)
                val statTargets = SegmentStatTargets()
                statTargets.applySegment(templateSegment, true)
                // When the applied targets have no values, the row falls back to the activity's
                // default stat fields; with no activity or no fields, the row holds only its
                // number.
                if (GymWorkoutsFormatter2.hasNoTargetValues(statTargets, false)) {
                    // add the activity's default stat fields to the row
                    val fields = templateSegment.activity?.defaultStatFields
                    if (fields != null) {
                        fields.forEachIndexed { index, statField ->
                            val targets = SegmentStatTargets()
                            targets.applySegment(templateSegment, true)
                            val hintText = gymWorkoutsFormatter.getStringValueForType2(statField.field, targets)
                            // Speed shows the distance unit after a slash, so a distance unit u
                            // appears as /u; every other field shows its own unit string.
                            val valueText = if (statField.field != FieldName.SPEED) {
                                gymWorkoutsFormatter.getUnitString(statField.field)
                            } else {
                                String.format("/%s", gymWorkoutsFormatter.getUnitString(FieldName.DISTANCE))
                            }
                            // Every field but the last gets a comma; with three fields, the first
                            // two do.
                            val addComma = index != fields.lastIndex
                            addStatRow(holder, row, hintText, valueText, addComma)
                        }
                    }
                } else {
                    // Only show stat targets that have values.
                    val allStatTargets = templateSegment.statTargets
                    // Targets whose formatted value is empty are dropped, so they add no view and
                    // don't count toward the comma total.
                    val targetsWithValue = ArrayList<UacfStatTarget>()
                    if (allStatTargets != null) {
                        for (target in allStatTargets) {
                            if (gymWorkoutsFormatter.getTargetValueString(target).isNotEmpty()) {
                                targetsWithValue.add(target)
                            }
                        }
                    }
                    // show stat targets
                    val fields = templateSegment.activity?.orderedStatFields
                    if (fields != null) {
                        var numProcessed = 0
                        for (field in fields) {
                            // Fields follow the activity's order; each matches the first valued
                            // target for that field, and fields without one are skipped.
                            val statTargetIndex = targetsWithValue.indexOfFirst { it.targetValue.field == field.field }
                            if (statTargetIndex >= 0) {
                                val isSpeed = targetsWithValue[statTargetIndex] is UacfSpeedStatTarget
                                val valueText = if (isSpeed) {
                                    String.format("/%s", gymWorkoutsFormatter.getUnitString(FieldName.DISTANCE))
                                } else {
                                    gymWorkoutsFormatter.getUnitLabelForTarget(targetsWithValue[statTargetIndex])
                                }
                                val hintText = gymWorkoutsFormatter.getTargetValueString(targetsWithValue[statTargetIndex])
                                // numProcessed counts views added so far; the comma is dropped
                                // when it reaches the number of valued targets, so with two
                                // targets only the first gets one.
                                numProcessed++
                                addStatRow(holder, row, hintText, valueText, numProcessed != targetsWithValue.size)
                            }
                        }
                    }
                }
                holder.itemView.findViewById<LinearLayout>(R.id.container).addView(row)
            }
        }
    }

    /**
     * Add a stat view to the row.
     * @param holder ViewHolder whose context inflates the stat view
     * @param row Row to add stat text views to
     * @param hintText Text for the stat text view
     * @param valueText Text for the hint text view
     * @param addComma Should a comma be added at the end
     */
    fun addStatRow(holder: SectionedViewHolder, row: LinearLayout, hintText: String, valueText: String, addComma: Boolean) {
        // attachToRoot is false, so the field view itself is returned with row's layout params and
        // added explicitly below.
        val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.layout_stat_field, row, false)
        val hintTextView = view.findViewById<TextView>(R.id.stat_hint)
        val valueTextView = view.findViewById<TextView>(R.id.stat_text)
        val commaTextView = view.findViewById<TextView>(R.id.stat_comma)
        commaTextView.visibility = if (addComma) View.VISIBLE else View.GONE
        // The texts are swapped: valueText, the unit label from bind, goes into stat_hint, and
        // hintText, the formatted value, goes into stat_text.
        hintTextView.text = valueText
        // Only the hint view is styled here; with no style provider, null is passed to
        // applyStyles.
        hintTextView.applyStyles(styleProvider?.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_STAT_HINT_LABEL))
        valueTextView.text = hintText
        row.addView(view)
    }
}
