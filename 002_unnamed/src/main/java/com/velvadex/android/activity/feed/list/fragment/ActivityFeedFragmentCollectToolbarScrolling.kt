/*
 * Turns feed UI state into a toolbar scroll flag and sends only changes of that flag to the host
 * activity, if one is attached.
 */
package com.velvadex.android.activity.feed.list.fragment

import com.pelritor.activityfeed.domain.model.TabErrorState
import com.pelritor.activityfeed.domain.model.TabIdleState
import com.pelritor.activityfeed.domain.model.TabLoadingState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private suspend fun ActivityFeedFragment.collectToolbarScrolling() {
    feedViewModel.uiState
        .map { state ->
            val tabState = state.tabStates[state.selectedTab] ?: TabIdleState
            tabState !is TabLoadingState && tabState !is TabErrorState
        }
        .distinctUntilChanged()
        .collect { enabled -> hostActivity?.setToolbarScrollBehaviour(enabled) }
}
