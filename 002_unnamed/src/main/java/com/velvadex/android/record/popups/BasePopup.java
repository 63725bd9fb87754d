package com.velvadex.android.record.popups;

/**
 * A popup that the record screen can show: its key in the popup settings, and how it is shown.
 */
public abstract class BasePopup {

    public abstract PopupSettings.PopupType getPopupKey();

    public abstract void showPopup();
}
