/*
 * Dagger factory that builds a UserCreateProcess and fills its injected fields. It holds one
 * Provider per dependency; get() creates the instance through the no-argument constructor and then
 * hands each dependency to the static setters of UserCreateProcess_MembersInjector, so
 * dependencies are requested from the providers on every get() call. The login-process Provider
 * itself is stored in the instance rather than resolved, letting the process obtain login
 * processes on demand.
 */
package com.velvadex.android.registration;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.auth.login.UserLoginProcess;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.OptionalConsentStore;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCreateProcess_Factory implements Factory<UserCreateProcess> {
  // Each Provider field is one dependency source, kept in the same order as the constructor
  // parameters.
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<SyncDataEmitter> systemDataEmitterProvider;

  private final Provider<UserLoginProcess> userLoginProcessProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<OptionalConsentStore> optionalConsentStoreProvider;

  public UserCreateProcess_Factory(Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<SyncDataEmitter> systemDataEmitterProvider,
      Provider<UserLoginProcess> userLoginProcessProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider) {
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.systemDataEmitterProvider = systemDataEmitterProvider;
    this.userLoginProcessProvider = userLoginProcessProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.optionalConsentStoreProvider = optionalConsentStoreProvider;
  }

  @Override
  public UserCreateProcess get() {
    // The constructor takes no arguments, so every dependency arrives afterwards by field
    // injection; the instance is incomplete until the setters below have run.
    UserCreateProcess instance = newInstance();
    UserCreateProcess_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    UserCreateProcess_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    UserCreateProcess_MembersInjector.injectSystemDataEmitter(instance, systemDataEmitterProvider.get());
    // Passes the Provider itself, not its result, matching the Provider-typed field in
    // UserCreateProcess.
    UserCreateProcess_MembersInjector.injectUserLoginProcessProvider(instance, userLoginProcessProvider);
    UserCreateProcess_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    UserCreateProcess_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    UserCreateProcess_MembersInjector.injectOptionalConsentStore(instance, optionalConsentStoreProvider.get());
    return instance;
  }

  // Static entry point for building the factory; it only forwards the seven providers to the
  // constructor and resolves none of them.
  public static UserCreateProcess_Factory create(Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<SyncDataEmitter> systemDataEmitterProvider,
      Provider<UserLoginProcess> userLoginProcessProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider) {
    return new UserCreateProcess_Factory(userManagerProvider, authManagerProvider, systemDataEmitterProvider, userLoginProcessProvider, dataPrivacyConsentsManagerProvider, userCreationModelManagerProvider, optionalConsentStoreProvider);
  }

  // Creates a bare instance with every injected field still null; members must be injected before
  // process() is called.
  public static UserCreateProcess newInstance() {
    return new UserCreateProcess();
  }
}
