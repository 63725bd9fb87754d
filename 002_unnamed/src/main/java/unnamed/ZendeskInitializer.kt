/*
 * Turns fetched settings into a ready Zendesk instance, wrapped in a LoadResult. initialize
 * fetches settings and requires the conversations config and messaging API base URL. It calls
 * fetchConfig to build a ConversationKit with a listener attached, then buildSdkSettings to create
 * Messaging, which first stores or reads back user colors through storeUserColors. Those results,
 * one shared FeatureFlagManager and a ZendeskSdkConfig feed ZendeskInitializedModule, from which a
 * provider graph for frontend events, proactive messaging and page views is wired and resolved
 * into Zendesk. Any exception except cancellation becomes a LoadFailure.
 */
package unnamed

import android.content.Context

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Provider

import kotlin.random.Random

import zendesk.android.Zendesk
import zendesk.android.Zendesk_Factory
import zendesk.android.internal.di.ZendeskInitializedModule
import zendesk.android.internal.frontendevents.FrontendEventsRepository_Factory
import zendesk.android.internal.frontendevents.FrontendEventsStorage_Factory
import zendesk.android.internal.frontendevents.analyticsevents.ProactiveMessagingAnalyticsManager_Factory
import zendesk.android.internal.frontendevents.di.FrontendEventsModule
import zendesk.android.internal.frontendevents.pageviewevents.DefaultPageViewEvents_Factory
import zendesk.android.internal.proactivemessaging.ProactiveMessagingManager_Factory
import zendesk.android.internal.proactivemessaging.ProactiveMessagingRepository_Factory
import zendesk.android.internal.proactivemessaging.ProactiveMessagingStorage_Factory
import zendesk.android.internal.proactivemessaging.VisitTypeProvider_Factory
import zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageJwtDecoder_Factory
import zendesk.android.internal.proactivemessaging.di.ProactiveMessagingModule
import zendesk.android.settings.internal.SettingsRepository
import zendesk.core.android.internal.app.FeatureFlagManager
import zendesk.core.android.internal.di.KotlinxSerializationModule
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

object ZendeskInitializer {
    /**
     * Returns LoadSuccess with the built instance, or LoadFailure with the settings error,
     * MissingConfiguration, or a caught exception. Steps run in sequence: the ConversationKit must
     * exist before Messaging and the module graph can use it.
     */
    suspend fun initialize(
        configuration: ZendeskComponentImpl,
        messagingFactory: MessagingFactory?,
        isKidsEnv: Boolean,
    ): LoadResult<Zendesk> {
        // The try covers the whole build, so exceptions from fetchConfig, buildSdkSettings,
        // storeUserColors or a provider's get() come back as LoadFailure instead of being thrown.
        return try {
            val settingsStore: SettingsRepository = configuration.settingsRepositoryProvider.get()
            when (val settingsResult = settingsStore.fetchSettings()) {
                is LoadSuccess -> {
                    val fetchedSettings = settingsResult.value
                    // This one FeatureFlagManager instance is shared by Messaging, through
                    // buildSdkSettings, and by ZendeskInitializedModule.
                    val featureNetwork = FeatureFlagManager()
                    // A null conversations config or a null API base URL ends initialization early
                    // with MissingConfiguration, before any ConversationKit or Messaging is built.
                    val deviceIdProperties =
                        fetchedSettings.conversationsConfig ?: return LoadFailure(ZendeskError.MissingConfiguration)
                    val apiBaseUrl =
                        fetchedSettings.messaging.apiBaseUrl ?: return LoadFailure(ZendeskError.MissingConfiguration)

                    val config = fetchConfig(
                        deviceIdProperties = deviceIdProperties,
                        apiBaseUrl = apiBaseUrl,
                        configuration = configuration,
                    )

                    // Null text settings become empty strings and null flags become false, except
                    // canListConversations, which defaults to true; for example, a brand with no
                    // name gives "".
                    val sdkVersionProvider =
                        ZendeskSdkConfig(
                            apiBaseUrl,
                            fetchedSettings.messaging.enabled,
                            fetchedSettings.messaging.brand?.name ?: "",
                            fetchedSettings.messaging.title ?: "",
                            fetchedSettings.messaging.description ?: "",
                            fetchedSettings.messaging.logoUrl ?: "",
                            fetchedSettings.channels.toImmutableList(),
                            fetchedSettings.integrations.toImmutableList(),
                            fetchedSettings.conversationsConfig?.integration?.canCreateConversations ?: false,
                            fetchedSettings.conversationsConfig?.app?.settings?.multiConversationsEnabled ?: false,
                            fetchedSettings.conversationsEnabled,
                            fetchedSettings.identifier ?: "",
                            fetchedSettings.conversationsConfig?.integration?.canListConversations ?: true,
                            // set for about one in a thousand initializations
                            Random.nextInt(1000) == 463,
                            fetchedSettings.proactiveMessaging?.enabled ?: false,
                        )

                    // In the kids environment the palettes from messagingFactory are ignored and
                    // the colors stored earlier are used instead.
                    val sdkSettings = buildSdkSettings(
                        settings = fetchedSettings,
                        messagingFactory = messagingFactory,
                        configuration = configuration,
                        config = config,
                        featureNetwork = featureNetwork,
                        sdkVersionProvider = sdkVersionProvider,
                        isDarkModeKidsEnv = isKidsEnv,
                    )

                    // From here on each value is a provider wrapped by CachingProvider.provider.
                    // The declaration order follows the dependencies, because each provider takes
                    // earlier ones as arguments.
                    val component = configuration.zendeskComponentImpl
                    val zendeskModule =
                        ZendeskInitializedModule(config, sdkSettings, featureNetwork, sdkVersionProvider)
                    val proactiveMessagingModule = ProactiveMessagingModule()
                    val frontendEventsModule = FrontendEventsModule()
                    // conversationKitProvider is passed to the frontend events, visit type,
                    // analytics, proactive messaging and Zendesk factories below, so they all draw
                    // from this one provider.
                    val conversationKitProvider =
                        CachingProvider.provider(ZendeskInitializedModuleProvider(zendeskModule, 0))
                    val messagingProvider =
                        CachingProvider.provider(ZendeskInitializedModuleProvider(zendeskModule, 2))
                    val frontendEventsApiProvider =
                        CachingProvider.provider(
                            ModuleServiceProvider(frontendEventsModule, component.retrofitProvider, 6)
                        )
                    // featureFlagManagerProvider is shared by both module storage providers below,
                    // the one for frontend events and the one for proactive messaging.
                    val featureFlagManagerProvider =
                        CachingProvider.provider(ZendeskInitializedModuleProvider(zendeskModule, 3))
                    // Storage is built in two layers: a module storage provider built from the
                    // context, then the _Factory that pairs it with the storage dispatcher;
                    // proactive messaging storage below follows the same pattern.
                    val frontendEventsStorageProvider =
                        CachingProvider.provider(
                            FrontendEventsStorage_Factory.create(
                                CachingProvider.provider(
                                    ModuleStorageProvider(
                                        frontendEventsModule,
                                        component.contextProvider,
                                        featureFlagManagerProvider,
                                        0,
                                    )
                                ),
                                component.storageDispatcherProvider,
                            )
                        )
                    // The frontend events repository feeds both the analytics manager and page
                    // view events, so it has to be declared before either of them.
                    val frontendEventsRepositoryProvider =
                        CachingProvider.provider(
                            FrontendEventsRepository_Factory.create(
                                frontendEventsApiProvider,
                                component.componentConfigProvider,
                                frontendEventsStorageProvider,
                                conversationKitProvider,
                                component.deviceInfoProvider,
                                component.localeProvider,
                            )
                        )
                    val visitTypeProvider =
                        CachingProvider.provider(
                            VisitTypeProvider_Factory.create(conversationKitProvider, component.coroutineScopeProvider)
                        )
                    val proactiveMessagingStorageProvider =
                        CachingProvider.provider(
                            ProactiveMessagingStorage_Factory.create(
                                CachingProvider.provider(
                                    ModuleStorageProvider(
                                        proactiveMessagingModule,
                                        component.contextProvider,
                                        featureFlagManagerProvider,
                                        2,
                                    )
                                ),
                                component.storageDispatcherProvider,
                            )
                        )
                    // The JWT decoder factory is passed straight into the repository below,
                    // without a CachingProvider wrapper.
                    val jwtDecoderFactory = ProactiveMessageJwtDecoder_Factory.create(component.jsonProvider)
                    val campaignTriggerServiceProvider =
                        CachingProvider.provider(
                            ModuleServiceProvider(proactiveMessagingModule, component.retrofitProvider, 12)
                        )
                    val proactiveMessagingRepositoryProvider =
                        CachingProvider.provider(
                            ProactiveMessagingRepository_Factory.create(
                                component.settingsRepositoryProvider,
                                proactiveMessagingStorageProvider,
                                jwtDecoderFactory,
                                campaignTriggerServiceProvider,
                                component.coroutineScopeProvider,
                            )
                        )
                    val timeProvider = CachingProvider.provider(ModuleValueProvider(4, proactiveMessagingModule))
                    val analyticsManagerProvider =
                        CachingProvider.provider(
                            ProactiveMessagingAnalyticsManager_Factory.create(
                                frontendEventsRepositoryProvider,
                                component.coroutineScopeProvider,
                                conversationKitProvider,
                            )
                        )
                    // The manager combines lifecycle, scope, locale, visit type, ConversationKit,
                    // repository, time and analytics providers, and page view events then depend
                    // on it.
                    val proactiveMessagingManagerProvider =
                        CachingProvider.provider(
                            ProactiveMessagingManager_Factory.create(
                                component.processLifecycleObserverProvider,
                                component.coroutineScopeProvider,
                                component.localeProvider,
                                visitTypeProvider,
                                conversationKitProvider,
                                proactiveMessagingRepositoryProvider,
                                timeProvider,
                                analyticsManagerProvider,
                            )
                        )
                    val pageViewEventsProvider =
                        CachingProvider.provider(
                            DefaultPageViewEvents_Factory.create(
                                frontendEventsRepositoryProvider,
                                component.pageViewStorageProvider,
                                proactiveMessagingManagerProvider,
                            )
                        )
                    // Zendesk_Factory ties together messaging, the user repository, the
                    // ConversationKit and page view events; this provider is the root that get()
                    // resolves below.
                    val zendeskProvider: Provider<*> =
                        CachingProvider.provider(
                            Zendesk_Factory.create(
                                messagingProvider,
                                component.coroutineScopeProvider,
                                component.userRepositoryProvider,
                                conversationKitProvider,
                                pageViewEventsProvider,
                            )
                        )
                    CachingProvider.provider(ZendeskInitializedModuleProvider(zendeskModule, 1))

                    // Resolving the root provider builds Zendesk and whatever dependencies it
                    // pulls from the providers above; an exception thrown here is caught below and
                    // returned as LoadFailure.
                    val zendeskInstance = zendeskProvider.get() as Zendesk

                    LoadSuccess(zendeskInstance)
                }

                is LoadFailure -> {
                    // The settings error is passed on unchanged inside a new LoadFailure.
                    LoadFailure(settingsResult.error)
                }
            }
        } catch (e: Exception) {
            // kotlinx.coroutines uses java.util.concurrent.CancellationException for cancellation,
            // so rethrowing it lets cancellation propagate rather than being reported as a failed
            // load.
            if (e is CancellationException) throw e
            LoadFailure(e)
        }
    }

    /**
     * Maps the conversations config into ConversationKitSettings, builds a ConversationKit against
     * apiBaseUrl with the component's context and coroutine scope, and attaches an event listener
     * before returning it. The cast requires a ZendeskComponentImpl; any other ZendeskComponent
     * throws ClassCastException.
     */
    suspend fun fetchConfig(
        deviceIdProperties: ConversationsConfig,
        apiBaseUrl: String,
        configuration: ZendeskComponent,
    ): ConversationKit {
        val component = configuration as ZendeskComponentImpl
        // The base URL comes from the component config, while the apiBaseUrl from settings is used
        // only for the ApiEndpoint below.
        val baseUrl = component.componentConfigProvider.get().baseUrl
        val app = deviceIdProperties.app
        val appConfig = AppConfig(app.id, app.status, app.name, app.settings.multiConversationsEnabled)
        val endpointUrl = deviceIdProperties.endpoint.url
        val integration = deviceIdProperties.integration
        val realtime = integration.realtime
        // Missing realtime settings turn every flag off and set connectionDelay to 60, while
        // maxConnectionAttempts stays null; a config with no realtime block gives
        // RealtimeConfig(false, false, false, null, 60).
        val realtimeConfig =
            RealtimeConfig(
                realtime?.enabled ?: false,
                realtime?.typingEnabled ?: false,
                realtime?.readReceiptsEnabled ?: false,
                realtime?.maxConnectionAttempts,
                realtime?.connectionDelay ?: 60,
            )
        val integrationConfig =
            IntegrationConfig(
                integration.id,
                integration.canCreateConversations,
                integration.canListConversations,
                realtimeConfig,
            )
        // Retry intervals, multiplier and max retries are copied as they are, with no defaults and
        // no safe calls.
        val retryPolicy = deviceIdProperties.retryPolicy
        val retryPolicyConfig =
            RetryPolicyConfig(
                retryPolicy.intervals.regular,
                retryPolicy.intervals.aggressive,
                retryPolicy.backoffMultiplier,
                retryPolicy.maxRetries,
            )
        val conversationKitSettings =
            ConversationKitSettings(appConfig, endpointUrl, baseUrl, integrationConfig, retryPolicyConfig)
        val context: Context = component.contextProvider.get()
        val coroutineScope = component.coroutineScopeProvider.get()
        val apiEndpoint = ApiEndpoint(apiBaseUrl)
        val conversationKit =
            ConversationKitBuilder(context).create(apiEndpoint, conversationKitSettings, coroutineScope)
        // The listener is attached before the kit is returned, so every caller gets a kit that
        // already reports events to the component.
        conversationKit.addEventListener(ConversationKitEventHandler(6, component))
        return conversationKit
    }

    /**
     * Creates Messaging through messagingFactory, passing the ConversationKit, the shared feature
     * flags, the SDK config and whatever user colors storeUserColors returns. For example, with
     * messaging enabled, a light palette and no dark palette outside the kids environment, the
     * light colors are saved and read back, so MessagingCreateParams gets light colors and null
     * dark colors.
     */
    suspend fun buildSdkSettings(
        settings: ZendeskSettings,
        messagingFactory: MessagingFactory?,
        configuration: ZendeskComponent,
        config: ConversationKit,
        featureNetwork: FeatureFlagManager,
        sdkVersionProvider: ZendeskSdkConfig,
        isDarkModeKidsEnv: Boolean,
    ): Messaging {
        // This early exit comes before storeUserColors, so when messaging is off or no factory is
        // given the stored user colors are left untouched.
        if (!settings.messaging.enabled || messagingFactory == null) {
            return NoOpMessaging
        }

        val component = configuration as ZendeskComponentImpl
        // The stored colors are keyed by the settings' API base URL, which is passed as appId.
        val userColorsResult =
            storeUserColors(
                context = component.contextProvider.get(),
                appId = sdkVersionProvider.apiBaseUrl,
                lightThemePalette = messagingFactory.userLightColors,
                darkThemePalette = messagingFactory.userDarkColors,
                isDarkModeKidsEnv = isDarkModeKidsEnv,
            )

        val credentials = component.componentConfigProvider.get().credentials
        val baseUrl = component.componentConfigProvider.get().baseUrl
        val appContext: Context = component.contextProvider.get()
        val coroutineScope = component.coroutineScopeProvider.get()
        // Stored colors are converted back to UserColors field by field; a null result, or a
        // missing light or dark side, gives a null palette.
        val lightThemePalette =
            userColorsResult?.light?.let {
                UserColors(it.primary, it.onPrimary, it.message)
            }
        val darkThemePalette =
            userColorsResult?.dark?.let {
                UserColors(it.primary, it.onPrimary, it.message)
            }
        val appStateProvider: ProcessLifecycleEventObserver = component.processLifecycleObserverProvider.get()

        return messagingFactory.create(
            MessagingCreateParams(
                appContext,
                credentials,
                baseUrl,
                config,
                sdkVersionProvider,
                coroutineScope,
                ZendeskComponentCallback(26, component),
                featureNetwork,
                lightThemePalette,
                darkThemePalette,
                appStateProvider,
            )
        )
    }

    /**
     * Keeps the stored user colors when [isDarkModeKidsEnv] is set, otherwise replaces them with the
     * given palettes (or clears them when both are null), and returns the colors that are stored.
     */
    suspend fun storeUserColors(
        context: Context,
        appId: String,
        lightThemePalette: UserColors?,
        darkThemePalette: UserColors?,
        isDarkModeKidsEnv: Boolean,
    ): StoredUserColors? {
        // Each call builds a new JSON serializer and a data store named
        // zendesk.android.internal.usercolors, passing appId to createDataStore, and attaches it
        // to a new UserColorsStorage.
        val json = KotlinxSerializationModule.provideJson()
        val serializer = JsonDataSerializer(json, 1)
        val dataStore =
            createDataStore("zendesk.android.internal.usercolors", context, DataStoreSerializer(serializer), appId)
        val storage = UserColorsStorage()
        storage.dataStore = dataStore
        // A single-thread executor is created for each call and becomes the storage dispatcher, so
        // every block handed to runInContext below shares that one thread.
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        try {
            storage.dispatcher = ExecutorDispatcher(service)
            val dispatcher = storage.dispatcher as ExecutorDispatcher
            // holder keeps a reference to the same storage, which is taken back from it for the
            // final read.
            val holder = StorageHolder(29, storage)
            // In the kids environment the stored colors are only read, never overwritten or
            // cleared, and returned at once.
            if (isDarkModeKidsEnv) {
                return runInContext(UserColorsStorageBlock(storage, null, 1), dispatcher) as StoredUserColors?
            }
            // With both palettes null the stored colors are cleared, and the read-back below
            // returns whatever the storage then holds.
            if (lightThemePalette == null && darkThemePalette == null) {
                runInContext(UserColorsStorageBlock(storage, null, 0), dispatcher)
            } else {
                // A null side is stored as null, so passing only dark colors drops any light
                // colors stored before.
                val colors =
                    StoredUserColors(
                        lightThemePalette?.let { StoredColors(it.primary, it.onPrimary, it.message) },
                        darkThemePalette?.let { StoredColors(it.primary, it.onPrimary, it.message) },
                    )
                runInContext(StorageSaveBlock(storage, colors, null, 26), dispatcher)
            }
            // Reading back after the write returns what was actually stored rather than the
            // arguments.
            val savedStorage = holder.storage as UserColorsStorage
            return runInContext(
                UserColorsStorageBlock(savedStorage, null, 1),
                savedStorage.dispatcher as ExecutorDispatcher,
            ) as StoredUserColors?
        } finally {
            // The finally block shuts the executor down on every path, including the early
            // kids-environment return and exceptions; shutdown stops new tasks without
            // interrupting one that is already running.
            service.shutdown()
        }
    }
}
