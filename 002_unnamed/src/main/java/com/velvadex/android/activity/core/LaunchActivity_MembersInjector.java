package com.velvadex.android.activity.core;

import com.velvadex.android.automation.AutomationManager;
import com.velvadex.android.config.ApplicationLifecycle;
import com.velvadex.android.config.CoreAppDataEmitter;

import dagger.MembersInjector;

import unnamed.AppUserManager;
import unnamed.InstanceProvider;

/**
 * Injects the four fields of LaunchActivity. It follows the same pattern as the host injector:
 * providers are stored now and read only when injectMembers runs.
 */
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final InstanceProvider applicationLifecycleProvider;

  private final InstanceProvider userManagerProvider;

  private final InstanceProvider coreAppDataEmitterProvider;

  private final InstanceProvider automationManagerProvider;

  /**
   * Parameter order is applicationLifecycle, userManager, coreAppDataEmitter, automationManager;
   * create passes them in this order, and because all share one type a swap would not be caught by
   * the compiler.
   */
  private LaunchActivity_MembersInjector(
      InstanceProvider applicationLifecycleProvider,
      InstanceProvider userManagerProvider,
      InstanceProvider coreAppDataEmitterProvider,
      InstanceProvider automationManagerProvider) {
    this.applicationLifecycleProvider = applicationLifecycleProvider;
    this.userManagerProvider = userManagerProvider;
    this.coreAppDataEmitterProvider = coreAppDataEmitterProvider;
    this.automationManagerProvider = automationManagerProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      InstanceProvider applicationLifecycleProvider,
      InstanceProvider userManagerProvider,
      InstanceProvider coreAppDataEmitterProvider,
      InstanceProvider automationManagerProvider) {
    return new LaunchActivity_MembersInjector(applicationLifecycleProvider, userManagerProvider, coreAppDataEmitterProvider, automationManagerProvider);
  }

  /**
   * Each provider is called once per injection. The casts fail at runtime if a provider yields the
   * wrong type, and any fields set before such a failure stay set.
   */
  @Override
  public void injectMembers(LaunchActivity instance) {
    injectApplicationLifecycle(instance, (ApplicationLifecycle) applicationLifecycleProvider.get());
    injectUserManager(instance, (AppUserManager) userManagerProvider.get());
    injectCoreAppDataEmitter(instance, (CoreAppDataEmitter) coreAppDataEmitterProvider.get());
    injectAutomationManager(instance, (AutomationManager) automationManagerProvider.get());
  }

  /**
   * These fields are written directly, so they must be at least package visible on LaunchActivity.
   */
  public static void injectApplicationLifecycle(LaunchActivity instance,
      ApplicationLifecycle applicationLifecycle) {
    instance.applicationLifecycle = applicationLifecycle;
  }

  public static void injectUserManager(LaunchActivity instance, AppUserManager userManager) {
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
