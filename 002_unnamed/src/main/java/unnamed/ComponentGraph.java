/*
 * Dependency graph built once from three modules, wiring providers for app context, dispatchers,
 * locale, request headers, the network stack, settings, event dispatching and caching. Most
 * providers are wrapped by ScopedProvider.wrap, while the network data, locale, persistence and IO
 * dispatcher factories are kept unwrapped. The constructor builds each provider after the ones it
 * consumes, so reordering its statements would hand a later factory a field that is still null.
 */
package unnamed;

import zendesk.android.events.internal.ZendeskEventDispatcher_Factory;
import zendesk.android.internal.di.ZendeskModule;
import zendesk.android.internal.network.HeaderFactory_Factory;
import zendesk.android.internal.network.NetworkData_Factory;
import zendesk.android.internal.network.NetworkModule;
import zendesk.android.settings.internal.SettingsRepository_Factory;
import zendesk.android.settings.internal.SettingsRestClient_Factory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_IoDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_MainDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_PersistenceDispatcherFactory;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;

public final class ComponentGraph implements ZendeskEventsHolder {
    public final Provider2 appContextProvider;
    public final Provider2 settingsRepository;
    public final Provider2 settingsRepositoryProvider;
    public final Provider2 eventDispatcher;
    public final Provider2 retrofitProvider;
    public final Provider2 contextProvider;
    public final Provider2 apiServiceProvider;
    public final Provider2 cacheProvider;
    public final NetworkData_Factory networkData;
    public final Provider2 dispatcherProvider;
    public final LocaleProvider_Factory localeProvider;
    public final Provider2 headerFactoryProvider;
    public final CoroutineDispatchersModule_PersistenceDispatcherFactory persistenceDispatcher;
    public final CoroutineDispatchersModule_IoDispatcherFactory ioDispatcher;
    /**
     * Points back at the graph itself.
     */
    public final ComponentGraph self = this;

    public ComponentGraph(ZendeskModule module, NetworkModule module2, CoroutineDispatchersModule module3) {
        // The same ZendeskModuleProvider class is used with bytes 1, 0, 2 and 3 for the app
        // context, dispatcher, context and cache fields.
        this.appContextProvider = ScopedProvider.wrap(new ZendeskModuleProvider(module, (byte) 1));
        // Network data depends on the app context, so it must come after it.
        this.networkData = NetworkData_Factory.create(this.appContextProvider);
        this.dispatcherProvider = ScopedProvider.wrap(new ZendeskModuleProvider(module, (byte) 0));
        this.localeProvider = LocaleProvider_Factory.create(this.dispatcherProvider);
        // Header factory combines the app context, network data and locale providers created just
        // above.
        this.headerFactoryProvider = ScopedProvider.wrap(HeaderFactory_Factory.create(this.appContextProvider, this.networkData, this.localeProvider));
        // Retrofit provider takes the network module, the header factory and a ModuleFactory over
        // the dispatcher provider with selector 10.
        this.retrofitProvider = ScopedProvider.wrap(new RetrofitFactory(module2, this.headerFactoryProvider, ScopedProvider.wrap(new ModuleFactory(module2, this.dispatcherProvider, (byte) 10)), (byte) 1));
        this.apiServiceProvider = ScopedProvider.wrap(new NetworkProvider((byte) 2, module2));
        // Combines the app context, the retrofit provider and a converter factory built over the
        // API service provider, which is why the API service is created first.
        this.settingsRepositoryProvider = ScopedProvider.wrap(new RetrofitProvider(module2, this.appContextProvider, this.retrofitProvider, ScopedProvider.wrap(new NetworkConverterFactoryProvider(module2, this.apiServiceProvider))));
        // Chain from inside out: a ModuleFactory over settingsRepositoryProvider with selector 13,
        // then the settings REST client with the API service and app context, then the settings
        // repository.
        this.settingsRepository = ScopedProvider.wrap(SettingsRepository_Factory.create(ScopedProvider.wrap(SettingsRestClient_Factory.create(ScopedProvider.wrap(new ModuleFactory(module, this.settingsRepositoryProvider, (byte) 13)), this.apiServiceProvider, this.appContextProvider))));
        // The event dispatcher is fed the main dispatcher from the coroutine dispatchers module.
        this.eventDispatcher = ScopedProvider.wrap(ZendeskEventDispatcher_Factory.create(CoroutineDispatchersModule_MainDispatcherFactory.create(module3)));
        this.contextProvider = ScopedProvider.wrap(new ZendeskModuleProvider(module, (byte) 2));
        this.cacheProvider = ScopedProvider.wrap(new ZendeskModuleProvider(module, (byte) 3));
        // Persistence and IO dispatcher factories are stored as created, without a ScopedProvider
        // wrapper.
        this.persistenceDispatcher = CoroutineDispatchersModule_PersistenceDispatcherFactory.create(module3);
        this.ioDispatcher = CoroutineDispatchersModule_IoDispatcherFactory.create(module3);
    }
}
