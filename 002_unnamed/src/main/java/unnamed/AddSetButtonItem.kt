/*
 * Renders one add-set button row in a sectioned list. Binding styles the button text and wires a
 * click that reports this item's segment group and position to the supplied callback.
 */
package unnamed

import android.widget.TextView
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

internal class AddSetButtonItem(
    private val styleProvider: UacfStyleProvider,
    private val segmentGroup: UacfTemplateSegmentGroup,
    private val segmentGroupPosition: Int,
    private val addCallback: (UacfTemplateSegmentGroup, Int) -> Unit
) : AdapterItem() {

    override fun getLayoutResId(): Int {
        return R.layout.layout_add_set_button
    }

    override fun bind(holder: SectionedViewHolder) {
        // The listener is set again on every bind, so a recycled holder reports this item's group
        // and not an earlier one.
        holder.itemView.setOnClickListener { addCallback.invoke(segmentGroup, segmentGroupPosition) }
        holder.itemView.findViewById<TextView?>(R.id.add_set_button)?.let {
            it.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ADD_SET_BUTTON))
        }
    }
}
