package com.velvadex.android.activity.feed.list.fragment;

/** Entry point that injects an ActivityFeedFragment. */
public interface ActivityFeedFragment_GeneratedInjector {
  /**
   * Called by the component to fill every injected field of the given fragment.
   */
  void injectActivityFeedFragment(ActivityFeedFragment activityFeedFragment);
}
