/*
 * Popup entry keyed RECORD_INTRO_CAROUSEL that, when shown, asks the hosting activity to display
 * WhatsNewCarouselFragment with that fragment's own default arguments.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.record.intro.WhatsNewCarouselFragment;

import javax.inject.Inject;

public class RecordIntroCarouselPopup extends BasePopup {

    public static String WHATS_NEW_CAROUSEL_NAME = "whatsNewCarousel";

    @Inject
    PopupSettings popupSettings;

    @Inject
    Context context;

    @Inject
    public RecordIntroCarouselPopup() {
    }

    @Override
    public PopupSettings.PopupType getPopupKey() {
        return PopupSettings.PopupType.RECORD_INTRO_CAROUSEL;
    }

    /**
     * The injected Context is cast to HostActivity, so the popup only works when Context is bound
     * to a HostActivity; any other Context, such as an application context, throws
     * ClassCastException here.
     */
    @Override
    public void showPopup() {
        ((HostActivity) context).show(WhatsNewCarouselFragment.class, WhatsNewCarouselFragment.createArgs());
    }
}
