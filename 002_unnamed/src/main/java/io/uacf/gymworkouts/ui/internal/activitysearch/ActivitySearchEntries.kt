package io.uacf.gymworkouts.ui.internal.activitysearch

import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.gymworkouts.ui.internal.activitysearch.BaseEntityListAdapter.ActivityItem

/**
 * The entries an activity search yields, as rows of the search list.
 */
object ActivitySearchEntries {

    abstract class ActivitySearchEntry(activity: UacfFitnessSessionActivity) : ActivityItem(activity)

    /**
     * One activity found by a search. [isRelated] marks a match on one of its alternate names,
     * which [matchedName] then holds.
     */
    class ActivitySearchItem(
        activity: UacfFitnessSessionActivity,
        val isRelated: Boolean,
        val matchedName: String? = null
    ) : ActivitySearchEntry(activity)
}
