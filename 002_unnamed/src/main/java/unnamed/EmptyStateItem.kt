/*
 * A list item that inflates the empty-state layout and, on bind, gives its two text views the
 * adapter's header and subheader text styles.
 */
package unnamed

import android.widget.TextView
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * Stands in the list while the routine has no exercise yet.
 */
internal class EmptyStateItem(private val adapter: RoutineDetailsAdapter) : AdapterItem() {
    override fun getLayoutResId(): Int = R.layout.gym_workouts_routine_empty_state_item

    override fun bind(holder: SectionedViewHolder) {
        // With no adapter style, the safe calls hand null to applyStyles for both views.
        val style = adapter.style
        holder.itemView.findViewById<TextView>(R.id.emptyStateHeader)
            .applyStyles(style?.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_EMPTY_STATE_HEADER))
        holder.itemView.findViewById<TextView>(R.id.emptyStateSubheader)
            .applyStyles(style?.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_EMPTY_STATE_SUBHEADER))
    }
}
