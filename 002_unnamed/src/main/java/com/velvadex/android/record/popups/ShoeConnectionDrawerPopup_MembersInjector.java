/*
 * Injects an existing ShoeConnectionDrawerPopup: the supertype's popupSettings first, then the
 * drawer controller. Each comes from its own provider, read once per injectMembers call. The
 * static controller setter is shared with ShoeConnectionDrawerPopup_Factory.
 */
package com.velvadex.android.record.popups;

import com.velvadex.android.record.ShoeConnectionDrawerController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoeConnectionDrawerPopup_MembersInjector implements MembersInjector<ShoeConnectionDrawerPopup> {
  private final Provider<PopupSettings> popupSettingsProvider;

  private final Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider;

  private ShoeConnectionDrawerPopup_MembersInjector(Provider<PopupSettings> popupSettingsProvider,
      Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.shoeConnectionDrawerControllerProvider = shoeConnectionDrawerControllerProvider;
  }

  public static MembersInjector<ShoeConnectionDrawerPopup> create(
      Provider<PopupSettings> popupSettingsProvider,
      Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider) {
    return new ShoeConnectionDrawerPopup_MembersInjector(popupSettingsProvider, shoeConnectionDrawerControllerProvider);
  }

  /**
   * Direct field write with no null check; the controller stored here is the one showPopup uses.
   */
  public static void injectShoeConnectionDrawerController(ShoeConnectionDrawerPopup instance,
      ShoeConnectionDrawerController shoeConnectionDrawerController) {
    instance.shoeConnectionDrawerController = shoeConnectionDrawerController;
  }

  /**
   * Injection leaves deviceAddress untouched, so re-injecting a popup keeps any address already
   * set on it.
   */
  @Override
  public void injectMembers(ShoeConnectionDrawerPopup instance) {
    FragmentPopup_MembersInjector.injectPopupSettings(instance, popupSettingsProvider.get());
    injectShoeConnectionDrawerController(instance, shoeConnectionDrawerControllerProvider.get());
  }
}
