/*
 * Fills the two injectable fields of GymWorkoutsPrivacyCoachmarkDialogActivity, styleProvider and
 * privacyConfig, from the provider pair given to create. injectMembers pulls one value from each
 * provider and hands it to the matching static setter. Other code can call those setters directly
 * to set a single field. Each injectMembers call invokes get() again, so whether instances are
 * shared depends on the providers.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig;
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;

import javax.inject.Provider;

public final class GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector implements MembersInjector<GymWorkoutsPrivacyCoachmarkDialogActivity> {
  private final Provider styleProvider;

  private final Provider privacyConfigProvider;

  private GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector(
      Provider styleProvider,
      Provider privacyConfigProvider) {
    this.styleProvider = styleProvider;
    this.privacyConfigProvider = privacyConfigProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector. The first argument
   * must yield a UacfStyleProvider and the second a PrivacyDialogConfig, as the casts in
   * injectMembers expect.
   */
  public static MembersInjector<GymWorkoutsPrivacyCoachmarkDialogActivity> create(
      Provider styleProvider,
      Provider privacyConfigProvider) {
    return new GymWorkoutsPrivacyCoachmarkDialogActivity_MembersInjector(styleProvider, privacyConfigProvider);
  }

  @Override
  public void injectMembers(GymWorkoutsPrivacyCoachmarkDialogActivity instance) {
    // The providers are raw, so get() returns Object. A provider bound to the wrong type fails
    // here with ClassCastException, not at create.
    injectStyleProvider(instance, (UacfStyleProvider) styleProvider.get());
    injectPrivacyConfig(instance, (PrivacyDialogConfig) privacyConfigProvider.get());
  }

  public static void injectStyleProvider(GymWorkoutsPrivacyCoachmarkDialogActivity instance,
      UacfStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectPrivacyConfig(GymWorkoutsPrivacyCoachmarkDialogActivity instance,
      PrivacyDialogConfig privacyConfig) {
    instance.privacyConfig = privacyConfig;
  }
}
