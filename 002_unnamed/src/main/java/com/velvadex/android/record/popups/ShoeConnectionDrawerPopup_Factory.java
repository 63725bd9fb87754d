/*
 * Builds ShoeConnectionDrawerPopup for Dagger. get constructs the popup, sets the supertype's
 * popupSettings via FragmentPopup_MembersInjector and then sets the drawer controller via this
 * popup's own injector. The device address is not injected; callers set it later through
 * setDeviceAddress.
 */
package com.velvadex.android.record.popups;

import com.velvadex.android.record.ShoeConnectionDrawerController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShoeConnectionDrawerPopup_Factory implements Factory<ShoeConnectionDrawerPopup> {
  /**
   * Fills the popupSettings field declared in the supertype; this popup class declares no
   * PopupSettings field of its own.
   */
  private final Provider<PopupSettings> popupSettingsProvider;

  private final Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider;

  private ShoeConnectionDrawerPopup_Factory(Provider<PopupSettings> popupSettingsProvider,
      Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.shoeConnectionDrawerControllerProvider = shoeConnectionDrawerControllerProvider;
  }

  public static ShoeConnectionDrawerPopup_Factory create(
      Provider<PopupSettings> popupSettingsProvider,
      Provider<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider) {
    return new ShoeConnectionDrawerPopup_Factory(popupSettingsProvider, shoeConnectionDrawerControllerProvider);
  }

  /**
   * Returns a popup with no controller and no settings; calling showPopup on it before injection
   * would dereference a null controller.
   */
  public static ShoeConnectionDrawerPopup newInstance() {
    return new ShoeConnectionDrawerPopup();
  }

  @Override
  public ShoeConnectionDrawerPopup get() {
    // A new popup per get call, so an address set on one instance is never seen by another
    // instance.
    ShoeConnectionDrawerPopup instance = newInstance();
    FragmentPopup_MembersInjector.injectPopupSettings(instance, popupSettingsProvider.get());
    ShoeConnectionDrawerPopup_MembersInjector.injectShoeConnectionDrawerController(instance, shoeConnectionDrawerControllerProvider.get());
    return instance;
  }
}
