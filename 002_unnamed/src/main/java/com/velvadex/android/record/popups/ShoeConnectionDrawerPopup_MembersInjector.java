package com.velvadex.android.record.popups;

import com.velvadex.android.record.ShoeConnectionDrawerController;

import dagger.MembersInjector;

import unnamed.Provider2;

/**
 * Fills the inherited settings field through FragmentPopup_MembersInjector and the controller
 * field declared here.
 */
public final class ShoeConnectionDrawerPopup_MembersInjector implements MembersInjector<ShoeConnectionDrawerPopup> {
  private final Provider2<PopupSettings> popupSettingsProvider;

  private final Provider2<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider;

  private ShoeConnectionDrawerPopup_MembersInjector(Provider2<PopupSettings> popupSettingsProvider,
      Provider2<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider) {
    this.popupSettingsProvider = popupSettingsProvider;
    this.shoeConnectionDrawerControllerProvider = shoeConnectionDrawerControllerProvider;
  }

  /**
   * The settings provider comes first and the controller second, the same order as in the factory.
   */
  public static MembersInjector<ShoeConnectionDrawerPopup> create(
      Provider2<PopupSettings> popupSettingsProvider,
      Provider2<ShoeConnectionDrawerController> shoeConnectionDrawerControllerProvider) {
    return new ShoeConnectionDrawerPopup_MembersInjector(popupSettingsProvider, shoeConnectionDrawerControllerProvider);
  }

  public static void injectShoeConnectionDrawerController(ShoeConnectionDrawerPopup instance,
      ShoeConnectionDrawerController shoeConnectionDrawerController) {
    instance.shoeConnectionDrawerController = shoeConnectionDrawerController;
  }

  /**
   * The inherited field is set before the subclass field, the same order as
   * ShoeConnectionDrawerPopup_Factory.get().
   */
  @Override
  public void injectMembers(ShoeConnectionDrawerPopup instance) {
    FragmentPopup_MembersInjector.injectPopupSettings(instance, popupSettingsProvider.get());
    injectShoeConnectionDrawerController(instance, shoeConnectionDrawerControllerProvider.get());
  }
}
