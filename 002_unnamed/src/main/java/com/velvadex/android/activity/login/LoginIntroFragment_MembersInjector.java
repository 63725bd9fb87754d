/*
 * Fills a LoginIntroFragment's injected fields from ten providers. The private constructor is
 * reached only through create, and injectMembers then pulls one value from each provider in order:
 * six go into inherited fields through BaseFragment_MembersInjector, the other four into the
 * fragment's own config, keyboardLayoutAdjustment, deviceManagerWrapper and apiEnvironmentSwitcher
 * fields. The providers are raw Provider types, so every value is cast where it is used.
 */
package com.velvadex.android.activity.login;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.KeyboardLayoutAdjustment;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.config.environment.ApiEnvironmentSwitcher;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginIntroFragment_MembersInjector
    implements MembersInjector<LoginIntroFragment> {
  /**
   * The first six providers serve the base fragment's fields, in the same order as the first six
   * calls in injectMembers.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  /**
   * A second AppConfig source: appConfigProvider fills the inherited appConfig field, while this
   * one fills the fragment's own config field.
   */
  private final Provider configProvider;

  private final Provider keyboardLayoutAdjustmentProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider apiEnvironmentSwitcherProvider;

  private LoginIntroFragment_MembersInjector(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider configProvider,
      Provider keyboardLayoutAdjustmentProvider,
      Provider deviceManagerWrapperProvider,
      Provider apiEnvironmentSwitcherProvider) {
    // The constructor only stores the providers; none is called until injectMembers runs.
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.configProvider = configProvider;
    this.keyboardLayoutAdjustmentProvider = keyboardLayoutAdjustmentProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.apiEnvironmentSwitcherProvider = apiEnvironmentSwitcherProvider;
  }

  /**
   * All ten parameters share the type Provider, so the order must match the constructor exactly.
   * A mismatch only shows up as a ClassCastException when injectMembers runs.
   */
  public static MembersInjector<LoginIntroFragment> create(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider configProvider,
      Provider keyboardLayoutAdjustmentProvider,
      Provider deviceManagerWrapperProvider,
      Provider apiEnvironmentSwitcherProvider) {
    return new LoginIntroFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, configProvider, keyboardLayoutAdjustmentProvider, deviceManagerWrapperProvider, apiEnvironmentSwitcherProvider);
  }

  /**
   * Base-class fields are filled before the subclass's own; every provider is asked once per call,
   * and a failed cast leaves earlier fields set and later ones unset.
   */
  @Override
  public void injectMembers(LoginIntroFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The remaining four values target fields declared on LoginIntroFragment, each set through its
    // static method below.
    injectConfig(instance, (AppConfig) configProvider.get());
    injectKeyboardLayoutAdjustment(instance, (KeyboardLayoutAdjustment) keyboardLayoutAdjustmentProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectApiEnvironmentSwitcher(instance, (ApiEnvironmentSwitcher) apiEnvironmentSwitcherProvider.get());
  }

  /**
   * These setters each assign one field with no null check, so they can also fill a single field
   * on a fragment without building an injector.
   */
  public static void injectConfig(LoginIntroFragment instance, AppConfig config) {
    instance.config = config;
  }

  public static void injectKeyboardLayoutAdjustment(LoginIntroFragment instance,
      KeyboardLayoutAdjustment keyboardLayoutAdjustment) {
    instance.keyboardLayoutAdjustment = keyboardLayoutAdjustment;
  }

  public static void injectDeviceManagerWrapper(LoginIntroFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * Last field written by injectMembers; it stays null if any earlier provider or cast throws.
   */
  public static void injectApiEnvironmentSwitcher(LoginIntroFragment instance,
      ApiEnvironmentSwitcher apiEnvironmentSwitcher) {
    instance.apiEnvironmentSwitcher = apiEnvironmentSwitcher;
  }
}
