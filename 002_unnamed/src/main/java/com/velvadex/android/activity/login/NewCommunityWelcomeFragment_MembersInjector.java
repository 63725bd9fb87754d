/*
 * Fills a NewCommunityWelcomeFragment's injected fields as a Dagger MembersInjector. The
 * constructor and the static create factory only store eight Provider references, and nothing is
 * fetched until injectMembers runs. injectMembers passes six values through
 * BaseFragment_MembersInjector's static helpers. It sets userManager and configurationManager
 * through the two static helpers here, which can also be called on their own.
 */
package com.velvadex.android.activity.login;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.event.EventBus;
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
public final class NewCommunityWelcomeFragment_MembersInjector implements MembersInjector<NewCommunityWelcomeFragment> {
  // Six of the eight providers feed fields set through BaseFragment_MembersInjector; only the last
  // two feed this fragment's own fields.
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> bellIconManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public NewCommunityWelcomeFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> bellIconManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  // Each parameter has a distinct Provider type, so passing two in swapped order fails to compile
  // rather than silently miswiring a field.
  public static MembersInjector<NewCommunityWelcomeFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> bellIconManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new NewCommunityWelcomeFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, userManagerProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(NewCommunityWelcomeFragment instance) {
    // get is called on every provider each time injectMembers runs, and the base-class fields are
    // filled before the two fields this fragment declares.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, bellIconManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  // The annotation names the exact field this helper writes, so renaming or moving userManager
  // means changing it here too.
  @InjectedFieldSignature("com.velvadex.android.activity.login.NewCommunityWelcomeFragment.userManager")
  public static void injectUserManager(NewCommunityWelcomeFragment instance,
      UserManager userManager) {
    // Direct assignment works only because the field is not private and this class shares the
    // fragment's package.
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.login.NewCommunityWelcomeFragment.configurationManager")
  public static void injectConfigurationManager(NewCommunityWelcomeFragment instance,
      ConfigurationManager configurationManager) {
    // Same rule as userManager: the configurationManager field must stay non-private and in this
    // package for the assignment to compile.
    instance.configurationManager = configurationManager;
  }
}
