/*
 * Sets the two injectable fields of an existing NotificationPermissionsPopup: popup settings
 * through FragmentPopup_MembersInjector, then the context. The four constructor dependencies are
 * left alone, since injectMembers works only on an object that has already been built.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPermissionsPopup_MembersInjector implements MembersInjector<NotificationPermissionsPopup> {
  private final Provider popupSettingsProvider;

  private final Provider contextProvider;

  private NotificationPermissionsPopup_MembersInjector(Provider popupSettingsProvider,
      Provider contextProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NotificationPermissionsPopup> create(
      Provider popupSettingsProvider, Provider contextProvider) {
    return new NotificationPermissionsPopup_MembersInjector(popupSettingsProvider, contextProvider);
  }

  @Override
  public void injectMembers(NotificationPermissionsPopup instance) {
    FragmentPopup_MembersInjector.injectPopupSettings(instance, (PopupSettings) popupSettingsProvider.get());
    injectContext(instance, (Context) contextProvider.get());
  }

  /**
   * Static and also called by NotificationPermissionsPopup_Factory after construction; it writes
   * the package-private field directly.
   */
  public static void injectContext(NotificationPermissionsPopup instance, Context context) {
    instance.context = context;
  }
}
