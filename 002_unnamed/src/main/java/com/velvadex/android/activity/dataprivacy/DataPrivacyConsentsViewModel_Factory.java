/*
 * Supplies DataPrivacyConsentsViewModel objects through Dagger's Factory interface. The four
 * Providers captured by create are read on every get() and handed to newInstance. newInstance
 * passes them, in the same order, to the view model's constructor, so each get() yields a new view
 * model built from the repository, the user-creation model manager, analytics and a
 * BookmarkUpdater.
 */
package com.velvadex.android.activity.dataprivacy;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.BookmarkUpdater;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataPrivacyConsentsViewModel_Factory implements Factory<DataPrivacyConsentsViewModel> {
  private final Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Despite the field name, this Provider supplies a BookmarkUpdater, which becomes the
   * constructor's fourth argument.
   */
  private final Provider<BookmarkUpdater> savedStateHandleProvider;

  private DataPrivacyConsentsViewModel_Factory(
      Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<BookmarkUpdater> savedStateHandleProvider) {
    this.dataPrivacyConsentsRepositoryProvider = dataPrivacyConsentsRepositoryProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DataPrivacyConsentsViewModel get() {
    // Argument order here must match newInstance's parameter order; each Provider is read exactly
    // once per call.
    return newInstance(dataPrivacyConsentsRepositoryProvider.get(), userCreationModelManagerProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  public static DataPrivacyConsentsViewModel_Factory create(
      Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<BookmarkUpdater> savedStateHandleProvider) {
    return new DataPrivacyConsentsViewModel_Factory(dataPrivacyConsentsRepositoryProvider, userCreationModelManagerProvider, analyticsProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready values instead of Providers, so it can build the view model without a Dagger
   * graph.
   */
  public static DataPrivacyConsentsViewModel newInstance(
      DataPrivacyConsentsRepository dataPrivacyConsentsRepository,
      UserCreationModelManager userCreationModelManager, AnalyticsManager analyticsManager,
      BookmarkUpdater savedStateHandle) {
    return new DataPrivacyConsentsViewModel(dataPrivacyConsentsRepository, userCreationModelManager, analyticsManager, savedStateHandle);
  }
}
