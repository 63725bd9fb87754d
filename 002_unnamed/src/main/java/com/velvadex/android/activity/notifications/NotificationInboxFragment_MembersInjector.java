/*
 * Fills the dependency fields of a NotificationInboxFragment from eight providers held by one
 * injector. create wires the providers in a fixed positional order. injectMembers pulls one value
 * from each provider, casts it to the expected type and passes it to a setter. Six of those
 * setters belong to BaseFragment_MembersInjector, and the last two are the static methods here,
 * which assign the fragment's fields directly.
 */
package com.velvadex.android.activity.notifications;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.InternalDeepLinkHandler;
import com.velvadex.android.common.PackageFeatures;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationInboxFragment_MembersInjector implements MembersInjector<NotificationInboxFragment> {
    /**
     * These are raw Provider fields, so get() returns Object. A wrongly wired provider therefore
     * fails at its cast in injectMembers with ClassCastException, not at compile time.
     */
    private final Provider appContextProvider;
    private final Provider analyticsProvider;
    private final Provider appConfigProvider;
    private final Provider syncDataEmitterProvider;
    private final Provider progressControllerProvider;
    private final Provider inboxBellMenuProvider;
    private final Provider packageFeaturesProvider;
    private final Provider linkHandlerProvider;

    /**
     * Private, so instances come only through create.
     */
    private NotificationInboxFragment_MembersInjector(Provider appContextProvider, Provider analyticsProvider,
            Provider appConfigProvider, Provider syncDataEmitterProvider, Provider progressControllerProvider,
            Provider inboxBellMenuProvider, Provider packageFeaturesProvider, Provider linkHandlerProvider) {
        this.appContextProvider = appContextProvider;
        this.analyticsProvider = analyticsProvider;
        this.appConfigProvider = appConfigProvider;
        this.syncDataEmitterProvider = syncDataEmitterProvider;
        this.progressControllerProvider = progressControllerProvider;
        this.inboxBellMenuProvider = inboxBellMenuProvider;
        this.packageFeaturesProvider = packageFeaturesProvider;
        this.linkHandlerProvider = linkHandlerProvider;
    }

    /**
     * The arguments are positional and all typed Provider, so their order must match the
     * constructor; passing them in another order still compiles but assigns the wrong fields.
     */
    public static MembersInjector<NotificationInboxFragment> create(Provider appContextProvider,
            Provider analyticsProvider, Provider appConfigProvider, Provider syncDataEmitterProvider,
            Provider progressControllerProvider, Provider inboxBellMenuProvider, Provider packageFeaturesProvider,
            Provider linkHandlerProvider) {
        return new NotificationInboxFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider,
                syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, packageFeaturesProvider,
                linkHandlerProvider);
    }

    @Override
    public void injectMembers(NotificationInboxFragment instance) {
        // Base-class members are injected first, then the fragment's own two fields. Each
        // provider's get() is called once per injectMembers call.
        BaseFragment_MembersInjector.injectAppContext(instance, (Context)appContextProvider.get());
        BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager)analyticsProvider.get());
        BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig)appConfigProvider.get());
        BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter)syncDataEmitterProvider.get());
        BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController)progressControllerProvider.get());
        BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu)inboxBellMenuProvider.get());
        injectPackageFeatures(instance, (PackageFeatures)packageFeaturesProvider.get());
        injectLinkHandler(instance, (InternalDeepLinkHandler)linkHandlerProvider.get());
    }

    /**
     * Static, so a component can assign the field without an injector; the field must not be
     * private for this direct write to compile.
     */
    public static void injectPackageFeatures(NotificationInboxFragment instance, PackageFeatures packageFeatures) {
        instance.packageFeatures = packageFeatures;
    }

    /**
     * Stores the argument with no null check, so a null is kept as is.
     */
    public static void injectLinkHandler(NotificationInboxFragment instance, InternalDeepLinkHandler linkHandler) {
        instance.linkHandler = linkHandler;
    }
}
