/*
 * Supplies an Android ConnectivityManager from a held Context and uses the same context to
 * assemble two object graphs. get looks up the connectivity system service. buildComponent wires
 * the transport runtime providers into a ComponentBuilder. collectSyncFlow builds a sender
 * pipeline, a request handler and a SyncFlow from a request, settings and coroutine scope, then
 * starts the flow and returns a SyncSession. The context is a mutable field shared by every
 * method, and EMPTY starts with it null, so it must be assigned before get or buildComponent is
 * called.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

import com.google.android.datatransport.runtime.TransportRuntime_Factory
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory

import kotlinx.coroutines.CoroutineScope

import zendesk.core.ui.android.internal.local.LocaleProvider

class ConnectivityManagerProvider(
    @JvmField var context: Context?,
) : Dimensional, InstanceFactory<ConnectivityManager?> {

    /**
     * Leaves context null; EMPTY is created through this constructor.
     */
    constructor() : this(null)

    override fun create(constraints: Constraints): ModuleWorker {
        // Hands the current context, which may still be null, to the worker.
        return KmWorker(context, 2.toByte())
    }

    // Wires the transport runtime component graph: event store, scheduler, uploader and runtime
    fun buildComponent(): ComponentBuilder? {
        val appContext: Context? = this.context
        // Fails with IllegalStateException naming android.content.Context before any provider is
        // created, so a half-built component is never returned.
        if (appContext == null) {
            throw IllegalStateException(
                Context::class.java.canonicalName + " must be set")
        }

        val component = ComponentBuilder()

        component.executorProvider = ComposerDefaults.memoize(ExecutorModule.executorFactory)

        // EyFactory with tag 1 wraps the context and becomes component.applicationContextProvider,
        // which the later factories read back from the component.
        val contextProvider = EyFactory(1.toByte(), appContext)
        component.applicationContextProvider = contextProvider

        val eventClock = TimeModule.eventClock
        // The same two clocks go to the creation context factory, the event store, the uploader
        // and the runtime, so all of them share one pair of time sources.
        val uptimeClock = EnumEntriesFactory.uptimeClock

        val creationContextFactory = CreationContextFactory_Factory.create(
            contextProvider, eventClock, uptimeClock)

        component.backendRegistryProvider = ComposerDefaults.memoize(
            MetadataBackendRegistry_Factory.create(component.applicationContextProvider, creationContextFactory))

        // The schema manager must be assigned before the event store below reads
        // component.schemaManagerProvider; every assignment here follows that rule of dependencies
        // first.
        component.schemaManagerProvider = SchemaManager_Factory.create(
            component.applicationContextProvider, EnumEntriesFactory.databaseName, SchemaDefaults.schemaVersion)

        // Built on the context provider with tag 0, then both stored on the component and passed
        // straight to the event store.
        val packageNameProvider = ComposerDefaults.memoize(
            EyFactory(0.toByte(), component.applicationContextProvider))
        component.packageNameProvider = packageNameProvider

        component.eventStoreProvider = ComposerDefaults.memoize(
            SQLiteEventStore_Factory.create(
                eventClock,
                uptimeClock,
                EventStoreDefaults.storeConfig,
                component.schemaManagerProvider,
                packageNameProvider))

        val schedulerConfig = DyFactory(3.toByte())
        component.workSchedulerProvider = WorkSchedulerFactory(
            component.applicationContextProvider, component.eventStoreProvider, schedulerConfig)

        // The event store provider fills two parameter slots of the scheduler.
        component.defaultSchedulerProvider = DefaultScheduler_Factory.create(
            component.executorProvider, component.backendRegistryProvider, component.workSchedulerProvider,
            component.eventStoreProvider, component.eventStoreProvider)

        // The uploader takes the event store provider in three slots, next to the clocks and the
        // providers assigned above.
        component.uploaderProvider = Uploader_Factory.create(
            component.applicationContextProvider, component.backendRegistryProvider, component.eventStoreProvider,
            component.workSchedulerProvider, component.executorProvider, component.eventStoreProvider,
            eventClock, uptimeClock, component.eventStoreProvider)

        // Built last because it takes the scheduler and uploader, plus a WorkInitializer made from
        // the executor, event store and work scheduler providers.
        component.transportRuntimeProvider = ComposerDefaults.memoize(
            TransportRuntime_Factory.create(
                eventClock,
                uptimeClock,
                component.defaultSchedulerProvider,
                component.uploaderProvider,
                WorkInitializer_Factory.create(
                    component.executorProvider, component.eventStoreProvider,
                    component.workSchedulerProvider, component.eventStoreProvider)))

        return component
    }

    suspend fun collectSyncFlow(request: SyncRequest, settings: ConversationSettings, scope: CoroutineScope): SyncSession {
        val appContext: Context? = this.context
        val appId: String = settings.app.id

        // Build XbFactory which holds all service factories
        val factory = XbFactory(appContext, settings, request, scope)
        val memoryCache = MemoryCacheImpl(scope)
        val scopeObserver = ScopeObserver(scope)

        // Network availability monitor
        val networkMonitor = NetworkMonitor(appContext, scope, scopeObserver)
        // The cast to the non-null ConnectivityManager type throws if value is null or of another
        // type.
        val connectivityManager = factory.connectivityManager.value as ConnectivityManager
        val dispatcher = XdFactory.dispatcher

        val monitorDispatcher = Dispatchers2
        // Monitor built from the system service and Dispatchers2; it is passed as
        // connectivityMonitor to both the pipeline and SyncFlow, while the context-based monitor
        // above goes to both as networkMonitor.
        val connectivityMonitor = NetworkMonitor(connectivityManager, monitorDispatcher)
        StatusTracker(2.toByte())

        // Build the sender pipeline with nested dependencies
        val pipelineHolder = factory.createHolder()
        val apiFactory = factory.apiFactory
        val storage = factory.storage
        val fileStore = factory.fileStore
        val config = factory.config
        val analytics = factory.analytics
        // memoryCache enters the pipeline before any SyncFlow exists; its back reference is filled
        // in after the flow is built.
        val pipeline = SenderPipeline(
            apiFactory, memoryCache, storage, fileStore, config, connectivityMonitor, pipelineHolder,
            networkMonitor, scopeObserver, appContext, request, settings, analytics)

        // StoreHolder wrapping the pipeline and the locale provider
        val localeProvider: LocaleProvider = factory.localeProvider
        val storeHolder = StoreHolder()
        storeHolder.first = pipeline
        storeHolder.second = localeProvider

        // Request handling
        val storageAdapter = factory.storage
        val offlineCache = storageAdapter.offlineCache()
        // The client is built for the settings' app id and region, and the same appId selects the
        // storage handler on the next line.
        val conversationApi = factory.apiFactory.createClient(appId, settings.region)
        val throughHandler = storageAdapter.handlerFor(appId)
        val storageHolder = storageAdapter.createHolder()
        val requestHolder = factory.createHolder()
        val requestFileStore = factory.fileStore
        val requestHandler = SunshineRequestHandler(
            request, settings, conversationApi, requestFileStore, throughHandler, offlineCache, storageHolder,
            requestHolder)

        // Construct SyncFlow
        val cachedHandler = CachedRequestHandler(requestHandler, offlineCache)
        val syncFlow = SyncFlow(request, settings, storeHolder, scope, cachedHandler, connectivityMonitor, networkMonitor)
        // Set only now, because SyncFlow is built after the pipeline that already holds
        // memoryCache.
        memoryCache.syncFlow = syncFlow

        // Trigger sync flow, then sync the requested conversation
        syncFlow.dispatch(StartSync)
        syncFlow.dispatch(SyncConversation(request.id))

        val defaultCallback = SessionCallback.DEFAULT
        // The session wraps the flow after both dispatches have been issued.
        return SyncSession(syncFlow, SessionCallback(29.toByte()))
    }

    override fun get(): ConnectivityManager? {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The !! throws
        // NullPointerException while context is null, as it is on a fresh EMPTY, and the nullable
        // cast lets a null service pass through.
        return context!!.getSystemService("connectivity") as ConnectivityManager?
    }

    companion object {
        /**
         * A single shared instance with a mutable context, so assigning context on it changes what
         * every user of EMPTY sees.
         */
        @JvmField
        val EMPTY = ConnectivityManagerProvider()
    }
}
