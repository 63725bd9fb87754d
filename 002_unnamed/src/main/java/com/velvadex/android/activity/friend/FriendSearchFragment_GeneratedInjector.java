package com.velvadex.android.activity.friend;

/**
 * Per-fragment injection entry point for FriendSearchFragment, implemented by the generated component.
 */
public interface FriendSearchFragment_GeneratedInjector {
  void injectFriendSearchFragment(FriendSearchFragment friendSearchFragment);
}
