/*
 * Serves fourteen dependency bindings from a single class. $id picks the module method that get()
 * calls, module holds the module instance, and provider supplies that method's one dependency.
 * Each case casts both objects, obtains the dependency in one of three ways, passes the result
 * through SharedUtils.requireNonNullProvides, and returns it. The three ways are reading a
 * Holder's value field, calling get on a Provider2, or calling the plain Provider.get.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zendesk.analyticskit.android.internal.data.AnalyticsService;
import zendesk.analyticskit.android.internal.di.AnalyticsKitModule;
import zendesk.analyticskit.android.internal.di.AnalyticsKitNetworkModule;
import zendesk.analyticskit.android.internal.storage.AnalyticsStorageSerializer;
import zendesk.android.internal.di.ZendeskModule;
import zendesk.android.internal.frontendevents.FrontendEventsApi;
import zendesk.android.internal.frontendevents.di.FrontendEventsModule;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingService;
import zendesk.android.internal.proactivemessaging.di.ProactiveMessagingModule;
import zendesk.android.settings.internal.SettingsApi;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.guidekit.android.internal.di.module.BrandsModule;
import zendesk.guidekit.android.internal.di.module.GuideKitModule;
import zendesk.guidekit.android.internal.di.module.HelpCenterModule;
import zendesk.guidekit.android.internal.di.module.NetworkModule;
import zendesk.guidekit.android.internal.rest.BrandsApi;
import zendesk.guidekit.android.internal.rest.HelpCenterApi;

/**
 * Provides one module binding, chosen by id.
 */
public final class ModuleFactory implements Factory {

    /**
     * Chooses the binding. Ids 0 to 12 have their own case, and any other value falls to the
     * settings API binding.
     */
    public final byte $id;
    /**
     * Its runtime type must match the module class that the chosen id casts to, or get() throws
     * ClassCastException.
     */
    public final Object module;
    /**
     * Ids 0, 3, 7 and 9 need a Holder, ids 2, 5 and 8 and the default need a Provider2, and the
     * rest accept any Provider.
     */
    public final Provider provider;

    public ModuleFactory(Object module, Provider provider, byte id) {
        this.$id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {

        switch (this.$id) {

            case 0: {
                // The Holder's value field is read directly rather than through get, so the
                // dependency is whatever was stored there.
                String baseUrl = ((AnalyticsKitModule) module).providesBaseUrl((AnalyticsSettings) ((Holder) provider).value);
                SharedUtils.requireNonNullProvides(baseUrl);
                return baseUrl;
            }
            case 1: {
                StorageType storageType = ((AnalyticsKitModule) module).providesStorageType((AnalyticsStorageSerializer) provider.get());
                SharedUtils.requireNonNullProvides(storageType);
                return storageType;
            }
            case 2: {
                AnalyticsService service = ((AnalyticsKitNetworkModule) module)
                        .providesAnalyticsService((Retrofit) ((Provider2) provider).get());
                SharedUtils.requireNonNullProvides(service);
                return service;
            }
            case 3: {
                // Case 3 reads the Context from a Holder, like the other direct reads.
                File cacheDir = ((AnalyticsKitNetworkModule) module).providesCacheDir((Context) ((Holder) provider).value);
                SharedUtils.requireNonNullProvides(cacheDir);
                return cacheDir;
            }
            case 4: {
                HeaderInterceptor interceptor = ((AnalyticsKitNetworkModule) module).providesHeaderInterceptor((LocaleProvider) provider.get());
                SharedUtils.requireNonNullProvides(interceptor);
                return interceptor;
            }
            case 5: {
                BrandsApi api = ((BrandsModule) module).providesBrandsApi((Retrofit) ((Provider2) provider).get());
                SharedUtils.requireNonNullProvides(api);
                return api;
            }
            case 6: {
                FrontendEventsApi api = ((FrontendEventsModule) module).providesFrontendEventsApi((Retrofit) provider.get());
                SharedUtils.requireNonNullProvides(api);
                return api;
            }
            case 7: {
                String baseUrl = ((GuideKitModule) module).providesBaseUrl((GuideKitSettings) ((Holder) provider).value);
                SharedUtils.requireNonNullProvides(baseUrl);
                return baseUrl;
            }
            case 8: {
                HelpCenterApi api = ((HelpCenterModule) module).providesFrontendEventsApi((Retrofit) ((Provider2) provider).get());
                SharedUtils.requireNonNullProvides(api);
                return api;
            }
            case 9: {
                // Case 9 uses the imported guidekit NetworkModule with a Context held in a Holder.
                File cacheDir = ((NetworkModule) module).cacheDir((Context) ((Holder) provider).value);
                SharedUtils.requireNonNullProvides(cacheDir);
                return cacheDir;
            }
            case 10: {
                // Case 10 uses a different NetworkModule class, named in full, and takes its
                // Context from Provider.get instead.
                File cacheDir = ((zendesk.android.internal.network.NetworkModule) module).cacheDir((Context) provider.get());
                SharedUtils.requireNonNullProvides(cacheDir);
                return cacheDir;
            }
            case 11: {
                // This is the same guidekit NetworkModule as case 9.
                HeaderInterceptor interceptor = ((NetworkModule) module).providesHeaderInterceptor((LocaleProvider) provider.get());
                SharedUtils.requireNonNullProvides(interceptor);
                return interceptor;
            }
            case 12: {
                ProactiveMessagingService service = ((ProactiveMessagingModule) module)
                        .providesCampaignTriggerService((Retrofit) provider.get());
                SharedUtils.requireNonNullProvides(service);
                return service;
            }
            // Reached by any id outside 0 to 12, including negative byte values, so module must
            // then be a ZendeskModule.
            default: {
                SettingsApi api = ((ZendeskModule) module).settingsApi((Retrofit) ((Provider2) provider).get());
                SharedUtils.requireNonNullProvides(api);
                return api;
            }
        }
    }
}
