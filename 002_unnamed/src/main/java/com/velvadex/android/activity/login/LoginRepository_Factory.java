/*
 * Builds LoginRepository instances from eight providers. Each get() call resolves five of them at
 * once (dispatcher, password SDK, consents manager, user-create manager and age-requirement
 * manager) and passes the other three, for the login process, cloud-messaging registration task
 * and shoe-home task, through as providers, so those objects are obtained later from the
 * repository's side. newInstance lets a caller build a repository straight from ready values.
 */
package com.velvadex.android.activity.login;

import com.velvadex.android.auth.login.UserLoginProcess;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.device.atlas.shoehome.PopulateShoeHomeTask;
import com.velvadex.android.messaging.CloudMessagingRegisterTask;
import com.velvadex.android.registration.AgeRequirementManager;
import com.velvadex.android.registration.UserCreateProcessManager;

import javax.inject.Provider;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import io.uacf.identity.sdk.UacfPasswordIdentitySdk;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  /**
   * Stored as raw Provider; get() casts what each returns, so a provider of the wrong type fails
   * there rather than at construction.
   */
  private final Provider dispatcherProvider;

  private final Provider passwordSdkProvider;

  private final Provider userLoginProcessProvider;

  private final Provider gcmRegisterTaskProvider;

  private final Provider populateShoeHomeTaskProvider;

  private final Provider dataPrivacyConsentsManagerProvider;

  private final Provider userCreateProcessManagerProvider;

  private final Provider ageRequirementManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  private LoginRepository_Factory(Provider dispatcherProvider,
      Provider passwordSdkProvider,
      Provider userLoginProcessProvider,
      Provider gcmRegisterTaskProvider,
      Provider populateShoeHomeTaskProvider,
      Provider dataPrivacyConsentsManagerProvider,
      Provider userCreateProcessManagerProvider,
      Provider ageRequirementManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.passwordSdkProvider = passwordSdkProvider;
    this.userLoginProcessProvider = userLoginProcessProvider;
    this.gcmRegisterTaskProvider = gcmRegisterTaskProvider;
    this.populateShoeHomeTaskProvider = populateShoeHomeTaskProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.userCreateProcessManagerProvider = userCreateProcessManagerProvider;
    this.ageRequirementManagerProvider = ageRequirementManagerProvider;
  }

  /**
   * Returns a new LoginRepository on every call, since newInstance always uses new; the factory
   * caches nothing.
   */
  @Override
  public LoginRepository get() {
    // The three deferred providers sit in positions three to five and go in uncast, while the five
    // others are resolved with get() and cast.
    return newInstance((DispatcherProvider) dispatcherProvider.get(), (UacfPasswordIdentitySdk) passwordSdkProvider.get(), userLoginProcessProvider, gcmRegisterTaskProvider, populateShoeHomeTaskProvider, (DataPrivacyConsentsManager) dataPrivacyConsentsManagerProvider.get(), (UserCreateProcessManager) userCreateProcessManagerProvider.get(), (AgeRequirementManager) ageRequirementManagerProvider.get());
  }

  /**
   * The argument order must match newInstance. Since every argument is Provider, a swap passes
   * compilation and only fails at the casts in get().
   */
  public static LoginRepository_Factory create(
      Provider dispatcherProvider,
      Provider passwordSdkProvider,
      Provider userLoginProcessProvider,
      Provider gcmRegisterTaskProvider,
      Provider populateShoeHomeTaskProvider,
      Provider dataPrivacyConsentsManagerProvider,
      Provider userCreateProcessManagerProvider,
      Provider ageRequirementManagerProvider) {
    return new LoginRepository_Factory(dispatcherProvider, passwordSdkProvider, userLoginProcessProvider, gcmRegisterTaskProvider, populateShoeHomeTaskProvider, dataPrivacyConsentsManagerProvider, userCreateProcessManagerProvider, ageRequirementManagerProvider);
  }

  /**
   * Takes resolved values plus the three task providers and forwards them unchanged, in the same
   * order, to the LoginRepository constructor.
   */
  public static LoginRepository newInstance(DispatcherProvider dispatcherProvider,
      UacfPasswordIdentitySdk passwordSdk, Provider<UserLoginProcess> userLoginProcessProvider,
      Provider<CloudMessagingRegisterTask> gcmRegisterTaskProvider,
      Provider<PopulateShoeHomeTask> populateShoeHomeTaskProvider,
      DataPrivacyConsentsManager dataPrivacyConsentsManager,
      UserCreateProcessManager userCreateProcessManager,
      AgeRequirementManager ageRequirementManager) {
    return new LoginRepository(dispatcherProvider, passwordSdk, userLoginProcessProvider, gcmRegisterTaskProvider, populateShoeHomeTaskProvider, dataPrivacyConsentsManager, userCreateProcessManager, ageRequirementManager);
  }
}
