package unnamed

import android.widget.Button
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * The "add set" button under an exercise's sets; it hands its group and its section's index on.
 */
internal class AddSetItem(
    private val styleProvider: UacfStyleProvider,
    private val group: UacfTemplateSegmentGroup,
    private val sectionIndex: Int,
    private val onAddSet: (UacfTemplateSegmentGroup, Int) -> Unit
) : AdapterItem() {
    override fun getLayoutId(): Int = R.layout.gym_workouts_add_set_item

    override fun bindViewHolder(holder: ItemHolder) {
        val button = holder.itemView.findViewById<Button>(R.id.addSetButton)
        button.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ADD_SET_BUTTON))
        button.setOnClickListener { onAddSet(group, sectionIndex) }
    }
}
