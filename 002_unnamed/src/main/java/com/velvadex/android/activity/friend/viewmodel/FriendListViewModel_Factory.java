package com.velvadex.android.activity.friend.viewmodel;

import com.velvadex.android.activity.friend.repo.FriendListRepository;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds a FriendListViewModel from a repository and a user manager, fetching both on each get().
 */
public final class FriendListViewModel_Factory implements Factory {
  private final Provider2 friendListRepositoryProvider;

  private final Provider2 userManagerProvider;

  private FriendListViewModel_Factory(Provider2 friendListRepositoryProvider,
      Provider2 userManagerProvider) {
    this.friendListRepositoryProvider = friendListRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FriendListViewModel get() {
    return newInstance((FriendListRepository) friendListRepositoryProvider.get(), (UserManager2) userManagerProvider.get());
  }

  /**
   * The repository provider comes first and the user manager second.
   */
  public static FriendListViewModel_Factory create(
      Provider2 friendListRepositoryProvider,
      Provider2 userManagerProvider) {
    return new FriendListViewModel_Factory(friendListRepositoryProvider, userManagerProvider);
  }

  public static FriendListViewModel newInstance(FriendListRepository friendListRepository,
      UserManager2 userManager) {
    return new FriendListViewModel(friendListRepository, userManager);
  }
}
