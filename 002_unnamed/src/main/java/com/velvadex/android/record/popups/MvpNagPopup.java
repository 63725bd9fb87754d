/*
 * Launch-time popup that asks the premium manager whether the upgrade nag is due and, when shown,
 * opens the premium upgrade screen through the host activity. Both fields are package-private and
 * stay null after the empty constructor until an injector in this package fills them.
 */
package com.velvadex.android.record.popups;

import android.content.Context;
import android.os.Bundle;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumUpgradeArgBuilder;

import javax.inject.Inject;

public class MvpNagPopup extends BasePopup {

    @Inject
    PremiumManager premiumManager;

    @Inject
    Context context;

    @Inject
    public MvpNagPopup() {
    }

    @Override
    public PopupSettings.PopupType getPopupKey() {
        return PopupSettings.PopupType.MVP_NAG;
    }

    @Override
    public boolean shouldShow() {
        return premiumManager.shouldShowUpgradeNag();
    }

    @Override
    public void showPopup() {
        // The impression is counted on every call, before the bundle is built or the screen is
        // opened.
        premiumManager.incrementNagImpressionCount();
        // The injected context must be a HostActivity, or the cast after the bundle is built
        // throws ClassCastException.
        Bundle premiumFragmentBundle = PremiumUpgradeArgBuilder.getBuilder()
                .setIsRoot(false)
                .setIsNag(true)
                .setEntryPoint("interstitial_at_launch")
                .build();
        ((HostActivity) context).showPremiumFragment(premiumFragmentBundle);
    }
}
