/*
 * Builds SignupConsentAcceptanceStore through its constructor. On each get it resolves the single
 * UserCreationModelManager dependency from the stored provider, so every call returns a new store.
 * newInstance takes the manager directly instead of resolving it.
 */
package com.velvadex.android.dataprivacy;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupConsentAcceptanceStore_Factory implements Factory<SignupConsentAcceptanceStore> {
  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private SignupConsentAcceptanceStore_Factory(
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public SignupConsentAcceptanceStore get() {
    // The manager is resolved when get is called, not when the factory is created.
    return newInstance(userCreationModelManagerProvider.get());
  }

  public static SignupConsentAcceptanceStore_Factory create(
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new SignupConsentAcceptanceStore_Factory(userCreationModelManagerProvider);
  }

  public static SignupConsentAcceptanceStore newInstance(
      UserCreationModelManager userCreationModelManager) {
    return new SignupConsentAcceptanceStore(userCreationModelManager);
  }
}
