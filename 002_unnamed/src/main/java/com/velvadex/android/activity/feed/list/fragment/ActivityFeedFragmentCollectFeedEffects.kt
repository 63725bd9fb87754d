/*
 * Suspends while passing each feed view model effect to handleFeedEffect.
 */
package com.velvadex.android.activity.feed.list.fragment

private suspend fun ActivityFeedFragment.collectFeedEffects() {
    feedViewModel.effects.collect { effect -> handleFeedEffect(effect) }
}
