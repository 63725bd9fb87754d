/*
 * Gives a PrivacySettingsFragment its dependencies through Dagger's MembersInjector contract.
 * injectMembers first writes the six inherited BaseFragment fields through
 * BaseFragment_MembersInjector. Then it writes the fragment's userManager and
 * privacyDialogProvider through the static methods here. Unlike every other field, the dialog
 * field receives the Provider itself instead of a value from it.
 */
package com.velvadex.android.activity.settings;

import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrivacySettingsFragment_MembersInjector implements MembersInjector<PrivacySettingsFragment> {
  /**
   * Each provider is kept instead of its value, so a new injectMembers call asks every provider
   * again.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * This provider is passed on to the fragment as it is. That lets the fragment call get() on each
   * row click and obtain a dialog at that moment, rather than one dialog fixed at injection time.
   */
  private final Provider<PrivacyDialog> privacyDialogProvider;

  /**
   * Each of the eight arguments has a distinct type, so a call with the arguments in the wrong
   * order does not compile.
   */
  public PrivacySettingsFragment_MembersInjector(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PrivacyDialog> privacyDialogProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.privacyDialogProvider = privacyDialogProvider;
  }

  /**
   * Returns the injector typed as the interface. It only forwards the eight providers to the
   * constructor in the same order.
   */
  public static MembersInjector<PrivacySettingsFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PrivacyDialog> privacyDialogProvider) {
    return new PrivacySettingsFragment_MembersInjector(
        appContextProvider,
        analyticsProvider,
        appConfigProvider,
        eventBusProvider,
        progressControllerProvider,
        bellIconManagerProvider,
        userManagerProvider,
        privacyDialogProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsFragment instance) {
    // Inherited fields are written before the fragment's own. get() is called once per injection
    // for every provider except the dialog provider.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    // No get() call here. The fragment receives the Provider itself and resolves a dialog only
    // when a row is tapped.
    injectPrivacyDialogProvider(instance, privacyDialogProvider);
  }

  /**
   * The annotation names the field written. The assignment has no null check, so the fragment's
   * code is what depends on this value being set.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.PrivacySettingsFragment.userManager")
  public static void injectUserManager(PrivacySettingsFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Stores the Provider unchanged in the fragment's privacyDialogProvider field. The scope of the
   * PrivacyDialog binding decides whether successive get() calls return the same dialog.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.PrivacySettingsFragment.privacyDialogProvider")
  public static void injectPrivacyDialogProvider(PrivacySettingsFragment instance,
      Provider<PrivacyDialog> privacyDialogProvider) {
    instance.privacyDialogProvider = privacyDialogProvider;
  }
}
