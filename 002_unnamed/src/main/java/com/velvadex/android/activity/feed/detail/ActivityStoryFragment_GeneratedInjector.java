package com.velvadex.android.activity.feed.detail;

/** Entry point that injects an ActivityStoryFragment. */
public interface ActivityStoryFragment_GeneratedInjector {
  /**
   * Called by the component to fill every injected field of the given fragment.
   */
  void injectActivityStoryFragment(ActivityStoryFragment activityStoryFragment);
}
