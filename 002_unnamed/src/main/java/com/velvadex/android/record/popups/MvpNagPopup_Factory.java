/*
 * Builds fully injected MvpNagPopup objects. get calls the empty constructor, then sets popup
 * settings, context and premium manager in that order from the three providers given to create.
 * Every get returns a new popup and asks each provider once.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import com.velvadex.android.premium.PremiumManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MvpNagPopup_Factory implements Factory<MvpNagPopup> {
  private final Provider popupSettingsProvider;

  private final Provider contextProvider;

  private final Provider premiumManagerProvider;

  private MvpNagPopup_Factory(Provider popupSettingsProvider,
      Provider contextProvider, Provider premiumManagerProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  @Override
  public MvpNagPopup get() {
    // Fields are set only after construction, so the constructor cannot rely on any of them.
    MvpNagPopup instance = newInstance();
    FragmentPopup_MembersInjector.injectPopupSettings(instance, (PopupSettings) popupSettingsProvider.get());
    MvpNagPopup_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    MvpNagPopup_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    return instance;
  }

  public static MvpNagPopup_Factory create(Provider popupSettingsProvider,
      Provider contextProvider, Provider premiumManagerProvider) {
    return new MvpNagPopup_Factory(popupSettingsProvider, contextProvider, premiumManagerProvider);
  }

  /**
   * Returns a popup with no fields set; shouldShow and showPopup read premiumManager and context,
   * so injection must happen first.
   */
  public static MvpNagPopup newInstance() {
    return new MvpNagPopup();
  }
}
