package com.velvadex.android.activity.friend;

/**
 * Per-fragment injection entry point for FriendServerSearchFragment, implemented by the generated component.
 */
public interface FriendServerSearchFragment_GeneratedInjector {
  void injectFriendServerSearchFragment(FriendServerSearchFragment friendServerSearchFragment);
}
