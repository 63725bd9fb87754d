/*
 * Fills four fields of a LaunchActivity from providers held since construction. create is the only
 * way to build the injector. injectMembers pulls one value from each provider, casts it to the
 * field type and hands it to a static setter that writes the field directly.
 */
package com.velvadex.android.activity.core;

import com.velvadex.android.automation.AutomationManager;
import com.velvadex.android.config.ApplicationLifecycle;
import com.velvadex.android.config.CoreAppDataEmitter;

import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider applicationLifecycleProvider;

  private final Provider userManagerProvider;

  private final Provider coreAppDataEmitterProvider;

  private final Provider automationManagerProvider;

  /**
   * Private, so instances come only from create; the references are stored as given, with no null
   * check.
   */
  private LaunchActivity_MembersInjector(
      Provider applicationLifecycleProvider,
      Provider userManagerProvider,
      Provider coreAppDataEmitterProvider,
      Provider automationManagerProvider) {
    this.applicationLifecycleProvider = applicationLifecycleProvider;
    this.userManagerProvider = userManagerProvider;
    this.coreAppDataEmitterProvider = coreAppDataEmitterProvider;
    this.automationManagerProvider = automationManagerProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider applicationLifecycleProvider,
      Provider userManagerProvider,
      Provider coreAppDataEmitterProvider,
      Provider automationManagerProvider) {
    return new LaunchActivity_MembersInjector(applicationLifecycleProvider, userManagerProvider, coreAppDataEmitterProvider, automationManagerProvider);
  }

  /**
   * The fields are set in this order; if a provider's get throws, earlier fields stay set and
   * later ones keep their prior values. A null from get passes the cast and is stored as null.
   */
  @Override
  public void injectMembers(LaunchActivity instance) {
    injectApplicationLifecycle(instance, (ApplicationLifecycle) applicationLifecycleProvider.get());
    injectUserManager(instance, (UserManager) userManagerProvider.get());
    injectCoreAppDataEmitter(instance, (CoreAppDataEmitter) coreAppDataEmitterProvider.get());
    injectAutomationManager(instance, (AutomationManager) automationManagerProvider.get());
  }

  /**
   * Static and public so that a caller can set one field without a full injector; each call
   * overwrites any existing value.
   */
  public static void injectApplicationLifecycle(LaunchActivity instance,
      ApplicationLifecycle applicationLifecycle) {
    instance.applicationLifecycle = applicationLifecycle;
  }

  public static void injectUserManager(LaunchActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCoreAppDataEmitter(LaunchActivity instance,
      CoreAppDataEmitter coreAppDataEmitter) {
    instance.coreAppDataEmitter = coreAppDataEmitter;
  }

  public static void injectAutomationManager(LaunchActivity instance,
      AutomationManager automationManager) {
    instance.automationManager = automationManager;
  }
}
