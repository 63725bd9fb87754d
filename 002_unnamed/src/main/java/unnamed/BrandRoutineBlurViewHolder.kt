package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * Stands in the place of a locked routine's activities: the list shows its title and this row only.
 */
internal class BrandRoutineBlurViewHolder(
    itemView: View,
    styleProvider: UacfStyleProvider?
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.findViewById<TextView>(R.id.brandRoutineBlurText)
            ?.applyStyles(styleProvider?.getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_PREMIUM_EXERCISES_HEADER))
    }
}
