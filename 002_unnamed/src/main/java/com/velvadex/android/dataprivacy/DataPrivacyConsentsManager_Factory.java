/*
 * Builds DataPrivacyConsentsManager instances for Dagger. get creates an instance with the
 * no-argument constructor and then sets each of its seven injected fields from its own provider.
 * The factory holds providers rather than their values, so every get call asks each provider again
 * and returns a new manager. Whether two managers share a dependency depends on how those
 * providers are scoped.
 */
package com.velvadex.android.dataprivacy;

import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.user.UserLocationStore;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.ConsentServiceSdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;

import javax.inject.Provider;

@DaggerGenerated
public final class DataPrivacyConsentsManager_Factory implements Factory<DataPrivacyConsentsManager> {
  /**
   * One provider per injected field of the manager, each final and set once in the constructor.
   */
  private final Provider<ConsentServiceSdk> consentSdkProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<UacfUserIdentitySdk> uacfUserIdentitySdkProvider;

  private final Provider<UserLocationStore> userLocationStoreProvider;

  private final Provider<OptionalConsentStore> optionalConsentStoreProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public DataPrivacyConsentsManager_Factory(Provider<ConsentServiceSdk> consentSdkProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<UacfUserIdentitySdk> uacfUserIdentitySdkProvider,
      Provider<UserLocationStore> userLocationStoreProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider,
      Provider<RolloutManager> rolloutManagerProvider, Provider<UserManager> userManagerProvider) {
    this.consentSdkProvider = consentSdkProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.uacfUserIdentitySdkProvider = uacfUserIdentitySdkProvider;
    this.userLocationStoreProvider = userLocationStoreProvider;
    this.optionalConsentStoreProvider = optionalConsentStoreProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DataPrivacyConsentsManager get() {
    // The constructor takes no arguments, so the instance has no dependencies until the inject
    // calls below run. Returning it before they run would give callers a manager whose injected
    // fields are unset.
    DataPrivacyConsentsManager instance = newInstance();
    // Each line calls one provider's get and writes the result into one field, once per manager
    // built.
    DataPrivacyConsentsManager_MembersInjector.injectConsentSdk(instance, consentSdkProvider.get());
    DataPrivacyConsentsManager_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    DataPrivacyConsentsManager_MembersInjector.injectUacfUserIdentitySdk(instance, uacfUserIdentitySdkProvider.get());
    DataPrivacyConsentsManager_MembersInjector.injectUserLocationStore(instance, userLocationStoreProvider.get());
    DataPrivacyConsentsManager_MembersInjector.injectOptionalConsentStore(instance, optionalConsentStoreProvider.get());
    DataPrivacyConsentsManager_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    DataPrivacyConsentsManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * Static way to build the factory from the seven providers; it does the same as calling the
   * constructor.
   */
  public static DataPrivacyConsentsManager_Factory create(
      Provider<ConsentServiceSdk> consentSdkProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<UacfUserIdentitySdk> uacfUserIdentitySdkProvider,
      Provider<UserLocationStore> userLocationStoreProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider,
      Provider<RolloutManager> rolloutManagerProvider, Provider<UserManager> userManagerProvider) {
    return new DataPrivacyConsentsManager_Factory(consentSdkProvider, userCreationModelManagerProvider, uacfUserIdentitySdkProvider, userLocationStoreProvider, optionalConsentStoreProvider, rolloutManagerProvider, userManagerProvider);
  }

  /**
   * Plain construction with no fields set. Callers must inject the dependencies themselves, as get
   * does.
   */
  public static DataPrivacyConsentsManager newInstance() {
    return new DataPrivacyConsentsManager();
  }
}
