/*
 * A Dagger members injector for BasePopup. create wraps a PopupSettings provider, and
 * injectMembers takes one settings object from it and stores it in the popup's field. That field
 * is what shouldShow and launchPopup read.
 */
package com.velvadex.android.record.popups;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the popup settings field of the popups' base (BasePopup, which the popups' injectors call FragmentPopup).
 */
public final class FragmentPopup_MembersInjector implements MembersInjector<BasePopup> {
  private final Provider<PopupSettings> popupSettingsProvider;

  public FragmentPopup_MembersInjector(Provider<PopupSettings> popupSettingsProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
  }

  public static MembersInjector<BasePopup> create(Provider<PopupSettings> popupSettingsProvider) {
    return new FragmentPopup_MembersInjector(popupSettingsProvider);
  }

  @Override
  public void injectMembers(BasePopup instance) {
    // The provider is asked again on every injection, so whether popups share one settings object
    // depends on that provider's scope.
    injectPopupSettings(instance, popupSettingsProvider.get());
  }

  public static void injectPopupSettings(BasePopup instance, PopupSettings popupSettings) {
    instance.popupSettings = popupSettings;
  }
}
