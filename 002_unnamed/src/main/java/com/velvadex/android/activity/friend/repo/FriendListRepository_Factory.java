/*
 * Builds FriendListRepository instances from six Dagger providers. create() stores the providers.
 * get() calls get() on each one in constructor order, casts the results and forwards them to
 * newInstance, which runs the repository constructor. The factory keeps no instance of its own, so
 * every get() call constructs a new repository.
 */
package com.velvadex.android.activity.friend.repo;

import com.velvadex.android.activity.social.FriendshipHelper;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.user.UserManagerHelper;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.FriendshipManager;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class FriendListRepository_Factory implements Factory<FriendListRepository> {
  /**
   * Raw providers that are cast in get(). A provider yielding the wrong type fails there with a
   * ClassCastException.
   */
  private final Provider dispatcherProvider;

  private final Provider friendshipManagerProvider;

  private final Provider userManagerProvider;

  private final Provider exceptionHandlerProvider;

  private final Provider userManagerHelperProvider;

  private final Provider friendshipHelperProvider;

  private FriendListRepository_Factory(Provider dispatcherProvider,
      Provider friendshipManagerProvider,
      Provider userManagerProvider,
      Provider exceptionHandlerProvider,
      Provider userManagerHelperProvider,
      Provider friendshipHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.friendshipManagerProvider = friendshipManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.userManagerHelperProvider = userManagerHelperProvider;
    this.friendshipHelperProvider = friendshipHelperProvider;
  }

  @Override
  public FriendListRepository get() {
    // Arguments are evaluated left to right, so the dispatcher is resolved first and the
    // friendship helper last. An exception from any provider stops the remaining lookups, and no
    // repository is built.
    return newInstance((DispatcherProvider) dispatcherProvider.get(), (FriendshipManager) friendshipManagerProvider.get(), (UserManager2) userManagerProvider.get(), (UaExceptionHandler) exceptionHandlerProvider.get(), (UserManagerHelper) userManagerHelperProvider.get(), (FriendshipHelper) friendshipHelperProvider.get());
  }

  public static FriendListRepository_Factory create(
      Provider dispatcherProvider,
      Provider friendshipManagerProvider,
      Provider userManagerProvider,
      Provider exceptionHandlerProvider,
      Provider userManagerHelperProvider,
      Provider friendshipHelperProvider) {
    return new FriendListRepository_Factory(dispatcherProvider, friendshipManagerProvider, userManagerProvider, exceptionHandlerProvider, userManagerHelperProvider, friendshipHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a repository can be built without providers.
   * The argument order mirrors the constructor's.
   */
  public static FriendListRepository newInstance(DispatcherProvider dispatcherProvider,
      FriendshipManager friendshipManager, UserManager2 userManager,
      UaExceptionHandler exceptionHandler, UserManagerHelper userManagerHelper,
      FriendshipHelper friendshipHelper) {
    return new FriendListRepository(dispatcherProvider, friendshipManager, userManager, exceptionHandler, userManagerHelper, friendshipHelper);
  }
}
