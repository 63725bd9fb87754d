/*
 * Fills the three injected fields of an already built PremiumUpgradeFragmentController. The static
 * inject helpers write the package-private fields directly and are also used by the controller
 * factory. injectMembers pulls one value from each stored provider per call.
 */
package com.velvadex.android.premium;

import android.content.Context;

import com.velvadex.android.premium.model.PremiumUpgradeModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumUpgradeFragmentController_MembersInjector implements MembersInjector<PremiumUpgradeFragmentController> {
    private final Provider adapterProvider;
    private final Provider contextProvider
            ;
    private final Provider premiumUpgradeModelManagerProvider;

    /**
     * Like the factory, takes providers in the order context, adapter, model manager.
     */
    private PremiumUpgradeFragmentController_MembersInjector(Provider contextProvider, Provider adapterProvider, Provider premiumUpgradeModelManagerProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
        this.premiumUpgradeModelManagerProvider = premiumUpgradeModelManagerProvider;
    }

    public static MembersInjector<PremiumUpgradeFragmentController> create(Provider contextProvider, Provider adapterProvider, Provider premiumUpgradeModelManagerProvider) {
        return new PremiumUpgradeFragmentController_MembersInjector(contextProvider, adapterProvider, premiumUpgradeModelManagerProvider);
    }

    /**
     * Plain assignment with no null check. setRecyclerView and register both use this adapter.
     */
    public static void injectAdapter(PremiumUpgradeFragmentController instance, PremiumUpgradeRecyclerAdapter adapter) {
        instance.adapter = adapter;
    }


    public static void injectPremiumUpgradeModelManager(PremiumUpgradeFragmentController instance, PremiumUpgradeModelManager premiumUpgradeModelManager) {
        instance.premiumUpgradeModelManager = premiumUpgradeModelManager;
    }

    public static void injectContext(PremiumUpgradeFragmentController instance, Context context) {
        instance.context = context;
    }


    @Override
    public void injectMembers(PremiumUpgradeFragmentController instance) {
        // Injects context first, matching the factory. The three assignments are independent, so
        // their order does not change the result.
        injectContext(instance, (Context) this.contextProvider.get());
        injectAdapter(instance, (PremiumUpgradeRecyclerAdapter) this.adapterProvider.get());
        injectPremiumUpgradeModelManager(instance, (PremiumUpgradeModelManager) this.premiumUpgradeModelManagerProvider.get());
    }
}
