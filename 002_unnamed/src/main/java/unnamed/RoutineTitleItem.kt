package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * The routine's name at the top of the list, with the privacy button that opens the privacy
 * choices.
 */
internal class RoutineTitleItem(private val adapter: RoutineDetailsAdapter) : AdapterItem() {
    override fun getLayoutResId(): Int = R.layout.gym_workouts_routine_title_item

    override fun bind(holder: RoutineViewHolder2) {
        val title = holder.itemView.findViewById<TextView>(R.id.routineTitle)
        val privacyButton = holder.itemView.findViewById<ImageView>(R.id.privacyDropButton)
        title.text = adapter.getFitnessSessionTemplateBuilder().getName()
        title.applyStyles(adapter.style?.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ROUTINE_NAME))
        privacyButton.visibility = if (adapter.entryPoint == RoutineEntryPoint.ROUTINE_DETAILS) View.GONE else View.VISIBLE
        privacyButton.setOnClickListener { adapter.invokePrivacyListener() }
    }
}
