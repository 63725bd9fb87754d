package com.velvadex.android.record.popups;

import com.velvadex.android.record.ShoeConnectionDrawerController;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Injects the inherited popup settings field, then the drawer controller. The address is never
 * injected and must be set by the caller.
 */
public final class ShoeConnectionDrawerPopup_Factory implements Factory<ShoeConnectionDrawerPopup> {
  private final Provider2<PopupSettings> popupSettingsProvider;

  private final Provider2<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider;

  private ShoeConnectionDrawerPopup_Factory(Provider2<PopupSettings> popupSettingsProvider,
      Provider2<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.shoeConnectionDrawerControllerProvider = shoeConnectionDrawerControllerProvider;
  }

  public static ShoeConnectionDrawerPopup_Factory create(
      Provider2<PopupSettings> popupSettingsProvider,
      Provider2<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider) {
    return new ShoeConnectionDrawerPopup_Factory(popupSettingsProvider, shoeConnectionDrawerControllerProvider);
  }

  /**
   * Returns a popup with no controller set. Calling showPopup on it before injection throws
   * NullPointerException.
   */
  public static ShoeConnectionDrawerPopup newInstance() {
    return new ShoeConnectionDrawerPopup();
  }

  /**
   * Each call returns a new popup whose device address is null, so it will not show until an
   * address is set.
   */
  @Override
  public ShoeConnectionDrawerPopup get() {
    ShoeConnectionDrawerPopup instance = newInstance();
    FragmentPopup_MembersInjector.injectPopupSettings(instance, popupSettingsProvider.get());
    ShoeConnectionDrawerPopup_MembersInjector.injectShoeConnectionDrawerController(instance, shoeConnectionDrawerControllerProvider.get());
    return instance;
  }
}
