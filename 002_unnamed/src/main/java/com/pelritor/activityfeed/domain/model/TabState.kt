package com.pelritor.activityfeed.domain.model

/** Where a tab's load stands. */
sealed interface TabState

object TabIdleState : TabState

object TabLoadingState : TabState

data class TabErrorState(val error: Throwable) : TabState
