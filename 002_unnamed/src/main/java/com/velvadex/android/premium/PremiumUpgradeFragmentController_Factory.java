/*
 * Builds PremiumUpgradeFragmentController instances for Dagger. get creates a controller with the
 * no-argument constructor, then fills its context, adapter and model manager through the
 * members-injector helpers, calling each provider once per get.
 */
package com.velvadex.android.premium;

import android.content.Context;

import com.velvadex.android.premium.model.PremiumUpgradeModelManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiumUpgradeFragmentController_Factory implements Factory {
    private final Provider adapterProvider;
    private final Provider contextProvider
            ;
    private final Provider premiumUpgradeModelManagerProvider;

    /**
     * Parameters come in the order context, adapter, model manager, which differs from the field
     * order. Calls to create must match this order.
     */
    private PremiumUpgradeFragmentController_Factory(Provider contextProvider, Provider adapterProvider, Provider premiumUpgradeModelManagerProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
        this.premiumUpgradeModelManagerProvider = premiumUpgradeModelManagerProvider;
    }

    public static PremiumUpgradeFragmentController_Factory create(Provider contextProvider, Provider adapterProvider, Provider premiumUpgradeModelManagerProvider) {
        return new PremiumUpgradeFragmentController_Factory(contextProvider, adapterProvider, premiumUpgradeModelManagerProvider);
    }

    /**
     * Returns a fresh controller with no fields set, which cannot be used until its three fields
     * are injected.
     */
    public static PremiumUpgradeFragmentController newInstance() {
        return new PremiumUpgradeFragmentController();
    }


    @Override
    public PremiumUpgradeFragmentController get() {
        // Each call builds a new controller and injects context, adapter, then model manager.
        PremiumUpgradeFragmentController instance = newInstance();
        PremiumUpgradeFragmentController_MembersInjector.injectContext(instance, (Context) this.contextProvider.get());
        PremiumUpgradeFragmentController_MembersInjector.injectAdapter(instance, (PremiumUpgradeRecyclerAdapter) this.adapterProvider.get());
        PremiumUpgradeFragmentController_MembersInjector.injectPremiumUpgradeModelManager(instance, (PremiumUpgradeModelManager) this.premiumUpgradeModelManagerProvider.get());
        return instance;
    }
}
