/*
 * Fills the injectable fields of a SignUpFragment from nine providers held since the injector was
 * created. A caller builds the injector once through create and then calls injectMembers on each
 * fragment instance. The first six values go through BaseFragment_MembersInjector's static
 * setters, and the last three go through this class's own static methods. The providers are raw,
 * so each value is cast to its expected type where it is used.
 */
package com.velvadex.android.activity.login.view;

import android.content.Context;

import com.velvadex.android.activity.format.EmailFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the nine providers, so one instance can inject any number of fragments.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  /**
   * Each of the nine provider fields feeds exactly one setter call in injectMembers and is read
   * nowhere else.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider dataPrivacyConsentsManagerProvider;

  private final Provider emailFormatProvider;

  private final Provider userCreationModelManagerProvider;

  /**
   * Parameter order here must match create and the field list; all nine are typed Provider, so a
   * swapped argument compiles but fails with a ClassCastException in injectMembers.
   */
  private SignUpFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider dataPrivacyConsentsManagerProvider,
      Provider emailFormatProvider,
      Provider userCreationModelManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.emailFormatProvider = emailFormatProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
  }

  /**
   * Sole way to build the injector, since the constructor is private; it passes the nine providers
   * through unchanged.
   */
  public static MembersInjector<SignUpFragment> create(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider dataPrivacyConsentsManagerProvider,
      Provider emailFormatProvider,
      Provider userCreationModelManagerProvider) {
    return new SignUpFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, dataPrivacyConsentsManagerProvider, emailFormatProvider, userCreationModelManagerProvider);
  }

  /**
   * Calls get once per provider on every injection, so whether two fragments share an object
   * depends on each provider. Base-class fields are set before the sign-up fields, and a failed
   * cast stops midway with the earlier fields already assigned.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // Fields declared on SignUpFragment itself, set through the public static setters below so
    // other code can reuse them one at a time.
    injectDataPrivacyConsentsManager(instance, (DataPrivacyConsentsManager) dataPrivacyConsentsManagerProvider.get());
    injectEmailFormat(instance, (EmailFormat) emailFormatProvider.get());
    injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
  }

  /**
   * Writes straight to the fragment's field with no null check, so a null argument is stored as
   * null.
   */
  public static void injectDataPrivacyConsentsManager(SignUpFragment instance,
      DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }

  /**
   * Same direct assignment, for the email format field.
   */
  public static void injectEmailFormat(SignUpFragment instance, EmailFormat emailFormat) {
    instance.emailFormat = emailFormat;
  }

  /**
   * Direct assignment; calling it again replaces any earlier value.
   */
  public static void injectUserCreationModelManager(SignUpFragment instance,
      UserCreationModelManager userCreationModelManager) {
    instance.userCreationModelManager = userCreationModelManager;
  }
}
