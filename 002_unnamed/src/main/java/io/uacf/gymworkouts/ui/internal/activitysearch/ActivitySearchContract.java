package io.uacf.gymworkouts.ui.internal.activitysearch;

/**
 * Callback told when an activity list item becomes selected or deselected.
 */
public interface ActivitySearchContract {
    void onItemSelectionChanged(BaseEntityListAdapter.ActivityItem item, boolean isSelected);
}
