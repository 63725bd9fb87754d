package com.velvadex.android.activity.friend.viewmodel;

import com.velvadex.android.activity.friend.repo.FriendListRepository;
import com.velvadex.android.common.UaExceptionHandler;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.FriendshipManager;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds a SuggestedFriendsViewModel; a new one is made on every get(), asking all five providers
 * again.
 */
public final class SuggestedFriendsViewModel_Factory implements Factory {
  private final Provider2 userManagerProvider;

  private final Provider2 friendListRepositoryProvider;

  private final Provider2 friendshipManagerProvider;

  private final Provider2 exceptionHandlerProvider;

  private final Provider2 dispatcherProvider;

  private SuggestedFriendsViewModel_Factory(Provider2 userManagerProvider,
      Provider2 friendListRepositoryProvider,
      Provider2 friendshipManagerProvider,
      Provider2 exceptionHandlerProvider,
      Provider2 dispatcherProvider) {
    this.userManagerProvider = userManagerProvider;
    this.friendListRepositoryProvider = friendListRepositoryProvider;
    this.friendshipManagerProvider = friendshipManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SuggestedFriendsViewModel get() {
    // Each get() result is cast to the expected type, so a provider with the wrong type fails
    // here.
    return newInstance((UserManager2) userManagerProvider.get(), (FriendListRepository) friendListRepositoryProvider.get(), (FriendshipManager) friendshipManagerProvider.get(), (UaExceptionHandler) exceptionHandlerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  /**
   * All five arguments have one type, so the order must be user manager, repository, friendship
   * manager, exception handler, dispatcher.
   */
  public static SuggestedFriendsViewModel_Factory create(
      Provider2 userManagerProvider,
      Provider2 friendListRepositoryProvider,
      Provider2 friendshipManagerProvider,
      Provider2 exceptionHandlerProvider,
      Provider2 dispatcherProvider) {
    return new SuggestedFriendsViewModel_Factory(userManagerProvider, friendListRepositoryProvider, friendshipManagerProvider, exceptionHandlerProvider, dispatcherProvider);
  }

  public static SuggestedFriendsViewModel newInstance(UserManager2 userManager,
      FriendListRepository friendListRepository, FriendshipManager friendshipManager,
      UaExceptionHandler exceptionHandler, DispatcherProvider dispatcherProvider) {
    return new SuggestedFriendsViewModel(userManager, friendListRepository, friendshipManager, exceptionHandler, dispatcherProvider);
  }
}
