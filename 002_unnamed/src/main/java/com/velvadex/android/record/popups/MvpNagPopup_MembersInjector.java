/*
 * Injects the same three dependencies into an MvpNagPopup that already exists, in the same order
 * MvpNagPopup_Factory uses. The factory calls the static inject methods here, so both paths assign
 * fields through the same code. Each injectMembers call asks each provider once.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import com.velvadex.android.premium.PremiumManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpNagPopup_MembersInjector implements MembersInjector<MvpNagPopup> {
  private final Provider popupSettingsProvider;

  private final Provider contextProvider;

  private final Provider premiumManagerProvider;

  private MvpNagPopup_MembersInjector(Provider popupSettingsProvider,
      Provider contextProvider, Provider premiumManagerProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static MembersInjector<MvpNagPopup> create(Provider popupSettingsProvider,
      Provider contextProvider, Provider premiumManagerProvider) {
    return new MvpNagPopup_MembersInjector(popupSettingsProvider, contextProvider, premiumManagerProvider);
  }

  @Override
  public void injectMembers(MvpNagPopup instance) {
    // Because the Provider fields are raw, these casts are the only type check; a provider bound
    // to the wrong type fails here with ClassCastException.
    FragmentPopup_MembersInjector.injectPopupSettings(instance, (PopupSettings) popupSettingsProvider.get());
    injectContext(instance, (Context) contextProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
  }

  public static void injectContext(MvpNagPopup instance, Context context) {
    instance.context = context;
  }

  /**
   * Null is stored as given, and MvpNagPopup.shouldShow would then throw NullPointerException.
   */
  public static void injectPremiumManager(MvpNagPopup instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
