/*
 * Fills every injected field of a PremiumUpgradeFragment from fourteen stored providers. Six
 * values go to fields inherited from the base fragment through BaseFragment_MembersInjector, and
 * eight go to the fragment's own fields through the static helpers here. injectMembers sets the
 * base fields first, then the fragment's own. Each call asks each provider for a value, except the
 * nag dialog provider, which is handed over itself.
 */
package com.velvadex.android.premium;

import android.content.Context;

import com.velvadex.android.activity.dialog.PremiumNagDialog;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;


public final class PremiumUpgradeFragment_MembersInjector implements MembersInjector<PremiumUpgradeFragment> {
    /**
     * Fields are declared in name order, but the constructor and create take them in a different
     * order. Positional arguments must follow the constructor.
     */
    private final Provider analyticsProvider;
    private final Provider appContextProvider
            ;
    private final Provider appConfigProvider;
    private final Provider branchManagerProvider;
    private final Provider inboxBellMenuProvider;
    private final Provider popupDataEmitterProvider;
    private final Provider premiumManagerProvider;
    private final Provider premiumNagDialogProvider;
    private final Provider premiumUpgradeButtonsControllerProvider;
    private final Provider premiumUpgradeFragmentControllerProvider;
    private final Provider productHelperProvider;
    private final Provider rolloutManagerProvider;
    private final Provider progressControllerProvider;
    private final Provider syncDataEmitterProvider;

    /**
     * The first six parameters feed the base-fragment fields and the next eight feed the
     * fragment's own fields.
     */
    private PremiumUpgradeFragment_MembersInjector(Provider appContextProvider, Provider analyticsProvider, Provider appConfigProvider, Provider syncDataEmitterProvider, Provider progressControllerProvider, Provider inboxBellMenuProvider, Provider premiumNagDialogProvider, Provider premiumUpgradeFragmentControllerProvider, Provider premiumUpgradeButtonsControllerProvider, Provider premiumManagerProvider, Provider productHelperProvider, Provider rolloutManagerProvider, Provider branchManagerProvider, Provider popupDataEmitterProvider) {
        this.appContextProvider = appContextProvider;
        this.analyticsProvider = analyticsProvider;
        this.appConfigProvider = appConfigProvider;
        this.syncDataEmitterProvider = syncDataEmitterProvider;
        this.progressControllerProvider = progressControllerProvider;
        this.inboxBellMenuProvider = inboxBellMenuProvider;
        this.premiumNagDialogProvider = premiumNagDialogProvider;
        this.premiumUpgradeFragmentControllerProvider = premiumUpgradeFragmentControllerProvider;
        this.premiumUpgradeButtonsControllerProvider = premiumUpgradeButtonsControllerProvider;
        this.premiumManagerProvider = premiumManagerProvider;
        this.productHelperProvider = productHelperProvider;
        this.rolloutManagerProvider = rolloutManagerProvider;
        this.branchManagerProvider = branchManagerProvider;
        this.popupDataEmitterProvider = popupDataEmitterProvider;
    }

    /**
     * Takes the same fourteen providers in constructor order and returns the injector typed as
     * MembersInjector, so callers see only injectMembers.
     */
    public static MembersInjector<PremiumUpgradeFragment> create(Provider appContextProvider, Provider analyticsProvider, Provider appConfigProvider, Provider syncDataEmitterProvider, Provider progressControllerProvider, Provider inboxBellMenuProvider, Provider premiumNagDialogProvider, Provider premiumUpgradeFragmentControllerProvider, Provider premiumUpgradeButtonsControllerProvider, Provider premiumManagerProvider, Provider productHelperProvider, Provider rolloutManagerProvider, Provider branchManagerProvider, Provider popupDataEmitterProvider) {
        return new PremiumUpgradeFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, premiumNagDialogProvider, premiumUpgradeFragmentControllerProvider, premiumUpgradeButtonsControllerProvider, premiumManagerProvider, productHelperProvider, rolloutManagerProvider, branchManagerProvider, popupDataEmitterProvider);
    }

    /**
     * Like the other helpers below, writes one fragment field directly with no checks. The field
     * is not final, so calling it again replaces the value.
     */
    public static void injectBranchManager(PremiumUpgradeFragment instance, BranchManager branchManager) {
        instance.branchManager = branchManager;
    }

    public static void injectPopupDataEmitter(PremiumUpgradeFragment instance, PopupDataEmitter popupDataEmitter) {
        instance.popupDataEmitter = popupDataEmitter;
    }

    /**
     * The premium manager set here is the one the nag listener calls to turn the nag off.
     */
    public static void injectPremiumManager(PremiumUpgradeFragment instance, PremiumManager premiumManager) {
        instance.premiumManager = premiumManager;
    }

    public static void injectPremiumNagDialogProvider(PremiumUpgradeFragment instance, Provider<PremiumNagDialog> premiumNagDialogProvider) {
        instance.premiumNagDialogProvider = premiumNagDialogProvider;
    }

    public static void injectPremiumUpgradeButtonsController(PremiumUpgradeFragment instance, PremiumProductButtonsController premiumUpgradeButtonsController) {
        instance.premiumUpgradeButtonsController = premiumUpgradeButtonsController;
    }

    /**
     * Sets the list controller that the fragment hands its RecyclerView in onCreateViewSafe.
     */
    public static void injectPremiumUpgradeFragmentController(PremiumUpgradeFragment instance, PremiumUpgradeFragmentController premiumUpgradeFragmentController) {
        instance.premiumUpgradeFragmentController = premiumUpgradeFragmentController;
    }

    public static void injectProductHelper(PremiumUpgradeFragment instance, PremiumProductHelper productHelper) {
        instance.productHelper = productHelper;
    }

    public static void injectRolloutManager(PremiumUpgradeFragment instance, RolloutManager rolloutManager) {
        instance.rolloutManager = rolloutManager;
    }


    @Override
    public void injectMembers(PremiumUpgradeFragment instance) {
        // Base-class fields come first. The analytics value set here is the manager the fragment
        // uses to log view and dismissal events.
        BaseFragment_MembersInjector.injectAppContext(instance, (Context) this.appContextProvider.get());
        BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) this.analyticsProvider.get());
        BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) this.appConfigProvider.get());
        BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) this.syncDataEmitterProvider.get());
        BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) this.progressControllerProvider.get());
        BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) this.inboxBellMenuProvider.get());
        // Passes the provider itself rather than provider.get(), so no dialog is created here. The
        // fragment asks it for one each time handledBack shows the nag.
        injectPremiumNagDialogProvider(instance, this.premiumNagDialogProvider);
        // The two controllers are fetched once per injection. The fragment registers them on start
        // and unregisters them on stop.
        injectPremiumUpgradeFragmentController(instance, (PremiumUpgradeFragmentController) this.premiumUpgradeFragmentControllerProvider.get());
        injectPremiumUpgradeButtonsController(instance, (PremiumProductButtonsController) this.premiumUpgradeButtonsControllerProvider.get());
        injectPremiumManager(instance, (PremiumManager) this.premiumManagerProvider.get());
        // The product helper also holds the custom product id that the fragment reads, clears and
        // saves.
        injectProductHelper(instance, (PremiumProductHelper) this.productHelperProvider.get());
        injectRolloutManager(instance, (RolloutManager) this.rolloutManagerProvider.get());
        // The Branch manager is used on start, and the popup emitter is used on stop.
        injectBranchManager(instance, (BranchManager) this.branchManagerProvider.get());
        injectPopupDataEmitter(instance, (PopupDataEmitter) this.popupDataEmitterProvider.get());
    }
}
