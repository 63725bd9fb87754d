/*
 * Declares one hook through which a component injects a SuggestedFriendsFragment.
 */
package com.velvadex.android.activity.friend;

public interface SuggestedFriendsFragment_GeneratedInjector {
  void injectSuggestedFriendsFragment(SuggestedFriendsFragment suggestedFriendsFragment);
}
