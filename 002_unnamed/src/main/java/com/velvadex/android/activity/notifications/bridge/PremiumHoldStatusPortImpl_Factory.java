package com.velvadex.android.activity.notifications.bridge;

import com.velvadex.android.premium.PremiumManager;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Builds PremiumHoldStatusPortImpl from a provided PremiumManager.
 */
public final class PremiumHoldStatusPortImpl_Factory implements Factory {
    private final Provider2 premiumManagerProvider;

    private PremiumHoldStatusPortImpl_Factory(Provider2 premiumManagerProvider) {
        this.premiumManagerProvider = premiumManagerProvider;
    }

    /**
     * Holds the provider so the lookup waits until get() runs.
     */
    public static PremiumHoldStatusPortImpl_Factory create(Provider2 premiumManagerProvider) {
        return new PremiumHoldStatusPortImpl_Factory(premiumManagerProvider);
    }

    public static PremiumHoldStatusPortImpl newInstance(PremiumManager premiumManager) {
        return new PremiumHoldStatusPortImpl(premiumManager);
    }

    @Override
    public PremiumHoldStatusPortImpl get() {
        // Each call builds a new wrapper around whatever PremiumManager the provider gives.
        return newInstance((PremiumManager)premiumManagerProvider.get());
    }
}
