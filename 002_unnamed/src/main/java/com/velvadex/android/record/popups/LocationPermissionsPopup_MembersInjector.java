package com.velvadex.android.record.popups;

import android.content.Context;

import dagger.MembersInjector;

import unnamed.Provider2;

/**
 * Fills the injectable fields of a LocationPermissionsPopup that already exists; it never
 * constructs one.
 */
public final class LocationPermissionsPopup_MembersInjector implements MembersInjector<LocationPermissionsPopup> {
  private final Provider2 popupSettingsProvider;

  private final Provider2 contextProvider;

  private LocationPermissionsPopup_MembersInjector(Provider2 popupSettingsProvider,
      Provider2 contextProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LocationPermissionsPopup> create(
      Provider2 popupSettingsProvider, Provider2 contextProvider) {
    return new LocationPermissionsPopup_MembersInjector(popupSettingsProvider, contextProvider);
  }

  @Override
  public void injectMembers(LocationPermissionsPopup instance) {
    // The popup settings field belongs to the FragmentPopup level, so its static injector is
    // reused; it runs before the context is set.
    FragmentPopup_MembersInjector.injectPopupSettings(instance, (PopupSettings) popupSettingsProvider.get());
    injectContext(instance, (Context) contextProvider.get());
  }

  /**
   * Static so a factory can set the field on an instance it built itself.
   */
  public static void injectContext(LocationPermissionsPopup instance, Context context) {
    instance.context = context;
  }
}
