/*
 * Creates SuggestedFriendsViewModel objects from five Dagger providers. get() resolves the user
 * manager, repository, friendship manager, exception handler and dispatcher in that order. It
 * casts each result and hands them to newInstance, which calls the constructor. No instance is
 * kept, so every get() builds a new view model and repeats all five lookups.
 */
package com.velvadex.android.activity.friend.viewmodel;

import com.velvadex.android.activity.friend.repo.FriendListRepository;
import com.velvadex.android.common.UaExceptionHandler;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.FriendshipManager;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class SuggestedFriendsViewModel_Factory implements Factory<SuggestedFriendsViewModel> {
  private final Provider userManagerProvider;

  private final Provider friendListRepositoryProvider;

  private final Provider friendshipManagerProvider;

  private final Provider exceptionHandlerProvider;

  private final Provider dispatcherProvider;

  /**
   * The parameter order starts with the user manager, unlike FriendListRepository_Factory, which
   * starts with the dispatcher. All five are raw Provider of distinct types, so a misordered
   * create() call compiles and only fails as a ClassCastException in get().
   */
  private SuggestedFriendsViewModel_Factory(Provider userManagerProvider,
      Provider friendListRepositoryProvider,
      Provider friendshipManagerProvider,
      Provider exceptionHandlerProvider,
      Provider dispatcherProvider) {
    this.userManagerProvider = userManagerProvider;
    this.friendListRepositoryProvider = friendListRepositoryProvider;
    this.friendshipManagerProvider = friendshipManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SuggestedFriendsViewModel get() {
    return newInstance((UserManager2) userManagerProvider.get(), (FriendListRepository) friendListRepositoryProvider.get(), (FriendshipManager) friendshipManagerProvider.get(), (UaExceptionHandler) exceptionHandlerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static SuggestedFriendsViewModel_Factory create(
      Provider userManagerProvider,
      Provider friendListRepositoryProvider,
      Provider friendshipManagerProvider,
      Provider exceptionHandlerProvider,
      Provider dispatcherProvider) {
    return new SuggestedFriendsViewModel_Factory(userManagerProvider, friendListRepositoryProvider, friendshipManagerProvider, exceptionHandlerProvider, dispatcherProvider);
  }

  /**
   * Accepts resolved dependencies directly, bypassing the providers. The arguments pass unchanged
   * to the constructor in the same order.
   */
  public static SuggestedFriendsViewModel newInstance(UserManager2 userManager,
      FriendListRepository friendListRepository, FriendshipManager friendshipManager,
      UaExceptionHandler exceptionHandler, DispatcherProvider dispatcherProvider) {
    return new SuggestedFriendsViewModel(userManager, friendListRepository, friendshipManager, exceptionHandler, dispatcherProvider);
  }
}
