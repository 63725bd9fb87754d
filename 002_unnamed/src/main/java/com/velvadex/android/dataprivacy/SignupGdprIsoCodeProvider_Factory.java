/*
 * Builds SignupGdprIsoCodeProvider by constructor injection. Each get resolves the consents
 * manager, then the user-creation model manager, from their providers and passes both to a new
 * instance. Nothing is cached, so two get calls return two separate objects.
 */
package com.velvadex.android.dataprivacy;

import com.velvadex.android.registration.UserCreationModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignupGdprIsoCodeProvider_Factory implements Factory<SignupGdprIsoCodeProvider> {
  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private SignupGdprIsoCodeProvider_Factory(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  @Override
  public SignupGdprIsoCodeProvider get() {
    // Argument order must match the constructor: consents manager first, then the user-creation
    // model manager.
    return newInstance(dataPrivacyConsentsManagerProvider.get(), userCreationModelManagerProvider.get());
  }

  public static SignupGdprIsoCodeProvider_Factory create(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider) {
    return new SignupGdprIsoCodeProvider_Factory(dataPrivacyConsentsManagerProvider, userCreationModelManagerProvider);
  }

  /**
   * Lets a caller build the object directly from values it already holds, without going through
   * the providers.
   */
  public static SignupGdprIsoCodeProvider newInstance(
      DataPrivacyConsentsManager dataPrivacyConsentsManager,
      UserCreationModelManager userCreationModelManager) {
    return new SignupGdprIsoCodeProvider(dataPrivacyConsentsManager, userCreationModelManager);
  }
}
