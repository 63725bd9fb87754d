package io.uacf.gymworkouts.ui.internal.activitysearch

/**
 * Hands a finished ActivitySearchTask's results to the view model that started it.
 */
internal class ActivitySearchViewModelCallback(val viewModel: ActivitySearchViewModel) : ActivitySearchListener
