package com.velvadex.android.activity.friend;

/**
 * Per-fragment injection entry point for FriendSearchChoice, implemented by the generated component.
 */
public interface FriendSearchChoice_GeneratedInjector {
  void injectFriendSearchChoice(FriendSearchChoice friendSearchChoice);
}
