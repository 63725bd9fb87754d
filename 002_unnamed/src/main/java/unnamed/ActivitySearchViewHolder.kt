package unnamed

import android.view.View
import io.uacf.gymworkouts.ui.internal.activitysearch.items.ActivitySearchItem

internal class ActivitySearchViewHolder(view: View): ActivitySearchItemViewHolder(view) {
    /**
     * Views are set up once at construction, since bind and bindState do nothing.
     */
    init { this.setUpViews() }

    // This holder shows no state.
    override fun bindState(state: ActivitySearchState) {
    }

    // This holder binds no model data.
    override fun bind(model: ActivitySearchItem) {

    }
}
