package com.velvadex.android.record.popups;

import javax.inject.Inject;

/**
 * A popup that the record screen can show: its key in the popup settings, whether it is due, and how it is shown.
 * The first commit's injectors name this base FragmentPopup (FragmentPopup_MembersInjector fills its settings).
 */
public abstract class BasePopup {

    @Inject
    PopupSettings popupSettings;

    public abstract PopupSettings.PopupType getPopupKey();

    public abstract void showPopup();

    /**
     * Due while the popup settings hold its key as to be shown.
     */
    public boolean shouldShow() {
        return popupSettings.shouldShowPopup(getPopupKey());
    }

    /**
     * Marks the popup as shown, so it is not due again until something asks for it, and shows it.
     */
    public void launchPopup() {
        popupSettings.setPopupShown(getPopupKey());
        showPopup();
    }
}
