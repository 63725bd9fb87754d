/*
 * Supplies DataPrivacyLocationSelectionViewModel objects through Dagger's Factory interface.
 * create captures six Providers, and every get() reads each one once and passes the values to
 * newInstance. newInstance calls the view model's six-argument constructor, so every call returns
 * a new view model. The repository it receives comes from its own Provider, so whether it is
 * shared with other screens is decided by that binding, not here.
 */
package com.velvadex.android.activity.dataprivacy;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.registration.UserCreationModelManager;

import androidx.lifecycle.SavedStateHandle;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class DataPrivacyLocationSelectionViewModel_Factory implements Factory<DataPrivacyLocationSelectionViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  /**
   * This UserManager is a different type from the UserManager2 injected into the
   * consent-save-failure dialog fragment; the two are not interchangeable.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies an androidx SavedStateHandle, which is handed straight to the constructor as its last
   * argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private DataPrivacyLocationSelectionViewModel_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataPrivacyConsentsRepositoryProvider = dataPrivacyConsentsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DataPrivacyLocationSelectionViewModel get() {
    // Values are read in constructor order: dispatcher, repository, analytics, user-creation model
    // manager, user manager, saved state.
    return newInstance(dispatcherProvider.get(), dataPrivacyConsentsRepositoryProvider.get(), analyticsProvider.get(), userCreationModelManagerProvider.get(), userManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static DataPrivacyLocationSelectionViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DataPrivacyLocationSelectionViewModel_Factory(dispatcherProvider, dataPrivacyConsentsRepositoryProvider, analyticsProvider, userCreationModelManagerProvider, userManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static and Provider-free, so the view model can be built from ready values without a Dagger
   * graph.
   */
  public static DataPrivacyLocationSelectionViewModel newInstance(
      DispatcherProvider dispatcherProvider,
      DataPrivacyConsentsRepository dataPrivacyConsentsRepository, AnalyticsManager analyticsManager,
      UserCreationModelManager userCreationModelManager, UserManager userManager,
      SavedStateHandle savedStateHandle) {
    return new DataPrivacyLocationSelectionViewModel(dispatcherProvider, dataPrivacyConsentsRepository, analyticsManager, userCreationModelManager, userManager, savedStateHandle);
  }
}
