/*
 * Popup entry keyed SHOE_CONNECTION_DRAWER that opens the shoe status drawer for one device
 * address. The address is set beforehand with setDeviceAddress. Until an address is set, the popup
 * reports that it should not show.
 */
package com.velvadex.android.record.popups;

import com.velvadex.android.record.ShoeConnectionDrawerController;

import javax.inject.Inject;

public class ShoeConnectionDrawerPopup extends BasePopup {

    @Inject
    ShoeConnectionDrawerController shoeConnectionDrawerController;

    private String deviceAddress;

    @Inject
    public ShoeConnectionDrawerPopup() {
    }

    @Override
    public PopupSettings.PopupType getPopupKey() {
        return PopupSettings.PopupType.SHOE_CONNECTION_DRAWER;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    /**
     * A null address returns false before super.shouldShow is evaluated, so the base rules are
     * only checked once setDeviceAddress has supplied a non-null address.
     */
    @Override
    public boolean shouldShow() {
        return deviceAddress != null && super.shouldShow();
    }

    @Override
    public void showPopup() {
        // Passes whatever address was last set; if showPopup is called directly without the
        // shouldShow check, a null address reaches the controller.
        shoeConnectionDrawerController.showShoeStatusDrawer(deviceAddress);
    }
}
