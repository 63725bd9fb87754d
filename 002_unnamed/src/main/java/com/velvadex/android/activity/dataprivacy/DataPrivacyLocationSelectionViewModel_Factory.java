package com.velvadex.android.activity.dataprivacy;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.BookmarkUpdater;
import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds DataPrivacyLocationSelectionViewModel from six dependencies.
 */
public final class DataPrivacyLocationSelectionViewModel_Factory implements Factory<DataPrivacyLocationSelectionViewModel> {
  private final Provider2<DispatcherProvider> dispatcherProvider;

  private final Provider2<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider;

  private final Provider2<AnalyticsManager> analyticsProvider;

  private final Provider2<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider2<UserManager2> userManagerProvider;

  /**
   * Named for a saved state handle but typed BookmarkUpdater. The type is what gets injected.
   */
  private final Provider2<BookmarkUpdater> savedStateHandleProvider;

  private DataPrivacyLocationSelectionViewModel_Factory(
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider2<AnalyticsManager> analyticsProvider,
      Provider2<UserCreationModelManager> userCreationModelManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<BookmarkUpdater> savedStateHandleProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataPrivacyConsentsRepositoryProvider = dataPrivacyConsentsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DataPrivacyLocationSelectionViewModel get() {
    // All six providers are resolved on each call, in constructor order, and a new view model is
    // returned each time.
    return newInstance(dispatcherProvider.get(), dataPrivacyConsentsRepositoryProvider.get(), analyticsProvider.get(), userCreationModelManagerProvider.get(), userManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static DataPrivacyLocationSelectionViewModel_Factory create(
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider2<AnalyticsManager> analyticsProvider,
      Provider2<UserCreationModelManager> userCreationModelManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<BookmarkUpdater> savedStateHandleProvider) {
    return new DataPrivacyLocationSelectionViewModel_Factory(dispatcherProvider, dataPrivacyConsentsRepositoryProvider, analyticsProvider, userCreationModelManagerProvider, userManagerProvider, savedStateHandleProvider);
  }

  /**
   * The argument order here must match the constructor. Several parameters share no type, so a
   * swap between same-typed parameters would not be caught by the compiler.
   */
  public static DataPrivacyLocationSelectionViewModel newInstance(
      DispatcherProvider dispatcherProvider,
      DataPrivacyConsentsRepository dataPrivacyConsentsRepository, AnalyticsManager analyticsManager,
      UserCreationModelManager userCreationModelManager, UserManager2 userManager,
      BookmarkUpdater savedStateHandle) {
    return new DataPrivacyLocationSelectionViewModel(dispatcherProvider, dataPrivacyConsentsRepository, analyticsManager, userCreationModelManager, userManager, savedStateHandle);
  }
}
