/*
 * Creates PremiumHoldStatusPortImpl objects from a PremiumManager provider, constructing a new one
 * on every get().
 */
package com.velvadex.android.activity.notifications.bridge;

import com.velvadex.android.premium.PremiumManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumHoldStatusPortImpl_Factory implements Factory<PremiumHoldStatusPortImpl> {
    /**
     * Uses the generic Provider type, so get() needs no cast and a wrongly typed provider is
     * rejected at compile time, unlike the raw-typed factories in this package.
     */
    private final Provider<PremiumManager> premiumManagerProvider;

    private PremiumHoldStatusPortImpl_Factory(Provider<PremiumManager> premiumManagerProvider) {
        this.premiumManagerProvider = premiumManagerProvider;
    }

    public static PremiumHoldStatusPortImpl_Factory create(Provider<PremiumManager> premiumManagerProvider) {
        return new PremiumHoldStatusPortImpl_Factory(premiumManagerProvider);
    }

    /**
     * Passes the manager straight to the constructor without a null check.
     */
    public static PremiumHoldStatusPortImpl newInstance(PremiumManager premiumManager) {
        return new PremiumHoldStatusPortImpl(premiumManager);
    }

    @Override
    public PremiumHoldStatusPortImpl get() {
        return newInstance(premiumManagerProvider.get());
    }
}
