/*
 * Creates FriendListViewModel objects: get() resolves the repository and user-manager providers
 * and passes both to newInstance, which calls the constructor. Nothing is cached here, so every
 * get() yields a new view model.
 */
package com.velvadex.android.activity.friend.viewmodel;

import com.velvadex.android.activity.friend.repo.FriendListRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class FriendListViewModel_Factory implements Factory<FriendListViewModel> {
  private final Provider friendListRepositoryProvider;

  private final Provider userManagerProvider;

  private FriendListViewModel_Factory(Provider friendListRepositoryProvider,
      Provider userManagerProvider) {
    this.friendListRepositoryProvider = friendListRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FriendListViewModel get() {
    // The repository comes from its own provider, so whether view models share one repository
    // depends on that provider's binding.
    return newInstance((FriendListRepository) friendListRepositoryProvider.get(), (UserManager2) userManagerProvider.get());
  }

  public static FriendListViewModel_Factory create(
      Provider friendListRepositoryProvider,
      Provider userManagerProvider) {
    return new FriendListViewModel_Factory(friendListRepositoryProvider, userManagerProvider);
  }

  public static FriendListViewModel newInstance(FriendListRepository friendListRepository,
      UserManager2 userManager) {
    return new FriendListViewModel(friendListRepository, userManager);
  }
}
