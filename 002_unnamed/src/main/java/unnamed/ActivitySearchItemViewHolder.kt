/*
 * Base view holder for activity search rows, where each subclass fills its view from one
 * ActivitySearchItem in bind.
 */
package unnamed

import android.view.View
import io.uacf.gymworkouts.ui.internal.activitysearch.model.ActivitySearchItem

internal abstract class ActivitySearchItemViewHolder(view: View) : InjectableViewHolder(view) {

    abstract fun bind(item: ActivitySearchItem)
}
