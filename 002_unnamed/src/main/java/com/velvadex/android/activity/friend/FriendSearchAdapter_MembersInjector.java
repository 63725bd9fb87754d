package com.velvadex.android.activity.friend;

import com.ua.zenvenix.premium.user.UserManager;

/**
 * Fills FriendSearchAdapter's own field (package-private, so set from this package); its base classes' fields go in
 * through BaseEntityListAdapter_MembersInjector and BaseRecyclerAdapter_MembersInjector.
 */
public final class FriendSearchAdapter_MembersInjector {
  private FriendSearchAdapter_MembersInjector() {
  }

  public static void injectUserManager(FriendSearchAdapter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
