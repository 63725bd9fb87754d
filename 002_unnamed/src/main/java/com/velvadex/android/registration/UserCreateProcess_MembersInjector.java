/*
 * Dagger MembersInjector that writes dependencies into the package-visible fields of an existing
 * UserCreateProcess. injectMembers resolves each stored Provider and assigns the results through
 * one static setter per field; the same setters are called directly by UserCreateProcess_Factory,
 * so both paths assign fields the same way. Each setter is a plain assignment with no null check,
 * and calling injectMembers again overwrites every field with whatever the providers return at
 * that time.
 */
package com.velvadex.android.registration;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.auth.login.UserLoginProcess;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.OptionalConsentStore;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCreateProcess_MembersInjector implements MembersInjector<UserCreateProcess> {
  // Providers are stored unresolved; nothing is requested from them until injectMembers runs.
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<SyncDataEmitter> systemDataEmitterProvider;

  private final Provider<UserLoginProcess> userLoginProcessProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<OptionalConsentStore> optionalConsentStoreProvider;

  public UserCreateProcess_MembersInjector(Provider<UserManager> userManagerProvider,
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

  // Static entry point returning the injector typed as MembersInjector; it only forwards the seven
  // providers to the constructor.
  public static MembersInjector<UserCreateProcess> create(
      Provider<UserManager> userManagerProvider, Provider<AuthenticationManager> authManagerProvider,
      Provider<SyncDataEmitter> systemDataEmitterProvider,
      Provider<UserLoginProcess> userLoginProcessProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<OptionalConsentStore> optionalConsentStoreProvider) {
    return new UserCreateProcess_MembersInjector(userManagerProvider, authManagerProvider, systemDataEmitterProvider, userLoginProcessProvider, dataPrivacyConsentsManagerProvider, userCreationModelManagerProvider, optionalConsentStoreProvider);
  }

  @Override
  public void injectMembers(UserCreateProcess instance) {
    // Dependencies are requested from their providers at this point, one per field, in a fixed
    // order.
    injectUserManager(instance, userManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSystemDataEmitter(instance, systemDataEmitterProvider.get());
    // The login-process Provider is assigned as is, unlike the other six fields, which receive
    // resolved values.
    injectUserLoginProcessProvider(instance, userLoginProcessProvider);
    injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    injectOptionalConsentStore(instance, optionalConsentStoreProvider.get());
  }

  // The annotation records the fully qualified field each setter writes; the setters can assign
  // the fields directly because they share the package with UserCreateProcess.
  @InjectedFieldSignature("com.velvadex.android.registration.UserCreateProcess.authManager")
  public static void injectAuthManager(UserCreateProcess instance, AuthenticationManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.velvadex.android.registration.UserCreateProcess.dataPrivacyConsentsManager")
  public static void injectDataPrivacyConsentsManager(UserCreateProcess instance,
      DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.registration.UserCreateProcess.optionalConsentStore")
  public static void injectOptionalConsentStore(UserCreateProcess instance,
      OptionalConsentStore optionalConsentStore) {
    instance.optionalConsentStore = optionalConsentStore;
  }

  @InjectedFieldSignature("com.velvadex.android.registration.UserCreateProcess.systemDataEmitter")
  public static void injectSystemDataEmitter(UserCreateProcess instance,
      SyncDataEmitter systemDataEmitter) {
    instance.systemDataEmitter = systemDataEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.registration.UserCreateProcess.userCreationModelManager")
  public static void injectUserCreationModelManager(UserCreateProcess instance,
      UserCreationModelManager userCreationModelManager) {
    instance.userCreationModelManager = userCreationModelManager;
  }

  @InjectedFieldSignature("com.velvadex.android.registration.UserCreateProcess.userLoginProcessProvider")
  public static void injectUserLoginProcessProvider(UserCreateProcess instance,
      Provider<UserLoginProcess> userLoginProcessProvider) {
    // Stores the Provider, so UserCreateProcess can call get() once per login attempt.
    instance.userLoginProcessProvider = userLoginProcessProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.registration.UserCreateProcess.userManager")
  public static void injectUserManager(UserCreateProcess instance, UserManager userManager) {
    // This fills the field carrying the ForApplication qualifier, which the process uses to
    // create, read and update users.
    instance.userManager = userManager;
  }
}
