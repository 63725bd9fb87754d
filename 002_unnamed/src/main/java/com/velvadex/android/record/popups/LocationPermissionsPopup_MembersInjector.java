/*
 * Sets the injectable fields of a LocationPermissionsPopup that has already been constructed,
 * using Dagger's MembersInjector contract. create wraps two providers. Each injectMembers call
 * asks each provider once, passes the popup settings to the helper in
 * FragmentPopup_MembersInjector, then assigns the context here.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPermissionsPopup_MembersInjector implements MembersInjector<LocationPermissionsPopup> {
  private final Provider popupSettingsProvider;

  private final Provider contextProvider;

  private LocationPermissionsPopup_MembersInjector(Provider popupSettingsProvider,
      Provider contextProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LocationPermissionsPopup> create(
      Provider popupSettingsProvider, Provider contextProvider) {
    return new LocationPermissionsPopup_MembersInjector(popupSettingsProvider, contextProvider);
  }

  @Override
  public void injectMembers(LocationPermissionsPopup instance) {
    // Settings are set before the context. The Provider fields are raw, so these casts are the
    // only type check, and a wrongly bound provider throws ClassCastException.
    FragmentPopup_MembersInjector.injectPopupSettings(instance, (PopupSettings) popupSettingsProvider.get());
    injectContext(instance, (Context) contextProvider.get());
  }

  /**
   * Static, so a factory can set the context without an injector instance; it writes the
   * package-private field directly.
   */
  public static void injectContext(LocationPermissionsPopup instance, Context context) {
    instance.context = context;
  }
}
