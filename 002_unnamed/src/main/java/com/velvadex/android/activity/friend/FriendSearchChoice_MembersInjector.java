/*
 * Assigns FriendSearchChoice's injected dependencies, one static method per field, each a plain
 * field write with no checks and no order between them. The private constructor leaves only these
 * static calls.
 */
package com.velvadex.android.activity.friend;

import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.social.SocialInviteManager;

/**
 * Fills FriendSearchChoice's own fields (package-private, so set from this package); its base-class fields go in
 * through BaseFragment_MembersInjector.
 */
public final class FriendSearchChoice_MembersInjector {
  private FriendSearchChoice_MembersInjector() {
  }

  /**
   * Calling a setter again replaces the earlier value, and a null argument is stored as null.
   */
  public static void injectAnalyticsManager(FriendSearchChoice instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectInputMethodManager(FriendSearchChoice instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectSocialManager(FriendSearchChoice instance, SocialInviteManager socialManager) {
    instance.socialManager = socialManager;
  }
}
