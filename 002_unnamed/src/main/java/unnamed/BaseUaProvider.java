/*
 * Builds each API manager from the same parts. Converters for one resource go into an endpoint,
 * together with the inherited OkHttp client, getAuthenticationManager() and the shared
 * getUrlBuilder() result. An ActivityStoryMapper carries a CachePolicy and a long. The manager
 * itself usually also gets getExecutionService(). In the five-argument manager constructors, the
 * two slots after the mapper hold memCache, a database or another local store, and most getters
 * leave them null. Gear calls getUserGearManager, and routes, friendships and activity stories
 * call base-class getters, so one first call can build several objects.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ua.zenvenix.actigraphy.datasource.DataSourceJsonParser;
import com.ua.zenvenix.actigraphy.datasource.DataSourceJsonWriter;
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import com.ua.zenvenix.actigraphy.datasource.DataSourceManagerImpl;
import com.ua.zenvenix.actigraphy.datasource.DataSourceNetworkStore;
import com.ua.zenvenix.activitystory.ActivityStoryListJsonParser;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionStore;
import com.ua.zenvenix.activitytype.ActivityTypeCache;
import com.ua.zenvenix.activitytype.ActivityTypeListJsonParser;
import com.ua.zenvenix.activitytype.ActivityTypeParser;
import com.ua.zenvenix.activitytype.ActivityTypeRepository;
import com.ua.zenvenix.friendship.FriendshipJsonParser;
import com.ua.zenvenix.friendship.FriendshipJsonWriter;
import com.ua.zenvenix.friendship.FriendshipListJsonParser;
import com.ua.zenvenix.friendship.FriendshipManagerImpl;
import com.ua.zenvenix.friendship.FriendshipNetworkStore;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.gear.GearManagerImpl;
import com.ua.zenvenix.gear.user.UserGearEntityManager;
import com.ua.zenvenix.gear.user.UserGearJsonParser;
import com.ua.zenvenix.gear.user.UserGearJsonWriter;
import com.ua.zenvenix.gear.user.UserGearListJsonParser;
import com.ua.zenvenix.gear.user.UserGearNetworkStore;
import com.ua.zenvenix.group.GroupJsonParser;
import com.ua.zenvenix.group.GroupJsonWriter;
import com.ua.zenvenix.group.GroupManagerImpl;
import com.ua.zenvenix.group.invite.GroupInviteJsonWriter;
import com.ua.zenvenix.group.invite.GroupInviteListJsonParser;
import com.ua.zenvenix.group.invite.GroupInviteManagerImpl;
import com.ua.zenvenix.group.invite.GroupInviteNetworkStore;
import com.ua.zenvenix.group.leaderboard.GroupLeaderboardListJsonParser;
import com.ua.zenvenix.group.leaderboard.GroupLeaderboardManagerImpl;
import com.ua.zenvenix.group.user.GroupUserJsonParser;
import com.ua.zenvenix.group.user.GroupUserJsonWriter;
import com.ua.zenvenix.group.user.GroupUserListJsonParser;
import com.ua.zenvenix.group.user.GroupUserManagerImpl;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeListJsonParser;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareManager;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersionListJsonParser;
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationJsonParser;
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationJsonWriter;
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationPageJsonParser;
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscriptionJsonParser;
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscriptionJsonWriter;
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscriptionPageJsonParser;
import com.ua.zenvenix.internal.promotional.PromotionalListAdapter;
import com.ua.zenvenix.internal.promotional.PromotionalManager;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalListJsonParser;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicListAdapter;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringListDeserializer;
import com.ua.zenvenix.internal.usergoal.UserGoalListDeserializer;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressListDeserializer;
import com.ua.zenvenix.moderation.ModerationActionFactory;
import com.ua.zenvenix.moderation.ModerationActionParser;
import com.ua.zenvenix.moderation.ModerationActionWriter;
import com.ua.zenvenix.route.RouteManagerImpl;
import com.ua.zenvenix.suggestedfriends.SuggestedFriendsListJsonParser;
import com.ua.zenvenix.suggestedfriends.SuggestedFriendsNetworkStore;

import java.util.EnumSet;

import okhttp3.OkHttpClient;

/**
 * Adds lazily built API managers on top of ApiClient3. Each getter builds its manager on the first
 * call, stores it in a field and returns that same instance afterwards. Nothing here resets a
 * field, so dependencies captured at the first call stay for the object's lifetime.
 */
public class BaseUaProvider extends ApiClient3 {

    /**
     * Stays null until getActivityStoryManager first runs; that getter is the only code that
     * assigns it.
     */
    private ActivityStoryManager activityStoryManager;

    private BrandChallengeManager brandChallengeManager;

    private DeviceFirmwareManager deviceFirmwareManager;

    private NotificationRegistrationStore notificationRegistrationManager;

    private NotificationSubscriptionStore notificationSubscriptionManager;

    private PromotionalManager promotionalManager;

    private RemoteConnectionInternalManager remoteConnectionInternalManager;

    private SponsorCampaignManager sponsorCampaignManager;

    private TrainingPlanDynamicManager trainingPlanDynamicManager;

    private TrainingPlanRecurringManager trainingPlanRecurringManager;

    private TrainingPlanSessionManager trainingPlanSessionManager;

    private TrainingPlanProgramManager trainingPlanTrainingPlanProgramManager;

    private TrainingPlanWorkoutStatsManager trainingPlanTrainingPlanWorkoutStatsManager;

    /**
     * Declared as ApiUrlBuilder, while getUrlBuilder hands it out as UrlBuilder, its supertype.
     */
    private ApiUrlBuilder urlBuilder;

    private UserGoalManager userGoalManager;

    private UserGoalProgressManager userGoalProgressManager;

    private WeatherAssociationManager weatherAssociationManager;

    /**
     * Holds the concrete WeatherManagerImpl, while getWeatherManager returns it as WeatherManager.
     */
    private WeatherManagerImpl weatherManager;

    /**
     * The okHttpClient, context and memCache fields that the getters below read are inherited from
     * ApiClient3, not declared in this class.
     */
    public BaseUaProvider(String clientId, String clientSecret, Context context, OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider) {
        // An empty EnumSet is passed, so the base class receives no AutoCompleteType values.
        super(clientId, clientSecret, context, okHttpClient, authenticationProvider, EnumSet.noneOf(AutoCompleteType.class));
    }

    /**
     * Calls four other base-class getters and getExecutionService before the store exists. This
     * happens on the first call only.
     */
    public ActivityStoryManager getActivityStoryManager() {
        // The field is assigned only after every part below has been constructed. If any
        // constructor or getter throws, the field stays null and the next call retries the whole
        // build. The same holds for every getter in this class.
        if (this.activityStoryManager == null) {
            DefaultSetup defaultSetup = new DefaultSetup();
            DefaultActivityStory defaultActivityStory = new DefaultActivityStory();
            ActivityStoryListJsonParser activityStoryListJsonParser = new ActivityStoryListJsonParser();
            // Every endpoint here takes the same first three arguments: client, authentication
            // manager and the shared URL builder. Up to three converters follow, with null where
            // one is absent. Here the order is story, setup, then list parser, not the order the
            // locals are declared.
            ActivityStoryRequest activityStoryRequest = new ActivityStoryRequest(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), defaultActivityStory, defaultSetup, activityStoryListJsonParser);
            // NETWORK_ONLY with -1L is the same pairing used by the firmware, notification,
            // promotional, remote-connection, user-goal and goal-progress managers.
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // After the four managers come the mapper, two null slots, the request and the
            // executor, so this store gets neither memCache nor a local store.
            this.activityStoryManager = new ActivityStoryStore(getCheckinManager(), getWorkoutManager(), getUserManager(), getUserProfilePhotoManager(), activityStoryMapper, null, null, activityStoryRequest, getExecutionService());
        }
        return this.activityStoryManager;
    }

    public BrandChallengeManager getBrandChallengeManager() {
        // memCache is read during this first build, so the manager keeps whatever instance the
        // inherited field held at that moment.
        if (this.brandChallengeManager == null) {
            // The fifth endpoint argument is null here, where most other endpoints pass a writer.
            // Only the single and list parsers are given.
            BrandChallengeEndpoint brandChallengeEndpoint = new BrandChallengeEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new BrandChallengeJsonParser(), null, new BrandChallengeListJsonParser());
            // Every manager in this class is configured through this same ActivityStoryMapper
            // type, whatever its resource; only the policy and the long differ.
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, -1L);
            // Gets CACHE_ELSE_NETWORK together with the shared memCache. The notification stores
            // also get memCache, but with NETWORK_ONLY.
            this.brandChallengeManager = new BrandChallengeManagerImpl(activityStoryMapper, this.memCache, null, brandChallengeEndpoint, getExecutionService());
        }
        return this.brandChallengeManager;
    }

    public DeviceFirmwareManager getDeviceFirmwareManager() {
        if (this.deviceFirmwareManager == null) {
            DeviceFirmwareVersionListJsonParser deviceFirmwareVersionListJsonParser = new DeviceFirmwareVersionListJsonParser();
            // Shorter endpoint constructor: a list parser followed by null, with no single-item
            // parser.
            DeviceFirmwareEndpoint deviceFirmwareEndpoint = new DeviceFirmwareEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), deviceFirmwareVersionListJsonParser, null);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // Both slots after the mapper are null, so firmware versions get no memCache, unlike
            // brand challenges and the two notification stores.
            this.deviceFirmwareManager = new DeviceFirmwareManagerImpl(activityStoryMapper, null, null, deviceFirmwareEndpoint, getExecutionService());
        }
        return this.deviceFirmwareManager;
    }

    /**
     * Registration and subscription are wired the same way: parser, writer and page parser,
     * NETWORK_ONLY, and the shared memCache.
     */
    public NotificationRegistrationStore getNotificationRegistrationManager() {
        if (this.notificationRegistrationManager == null) {
            // The three converters are created inline, and only this request object holds them.
            NotificationRegistrationRequest notificationRegistrationRequest = new NotificationRegistrationRequest(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new NotificationRegistrationJsonParser(), new NotificationRegistrationJsonWriter(), new NotificationRegistrationPageJsonParser());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // The registration, subscription and brand-challenge managers each receive the value
            // memCache has when they are first built, so the ones built while it holds one object
            // share that object.
            this.notificationRegistrationManager = new NotificationRegistrationStore(activityStoryMapper, this.memCache, null, notificationRegistrationRequest, getExecutionService());
        }
        return this.notificationRegistrationManager;
    }

    public NotificationSubscriptionStore getNotificationSubscriptionManager() {
        if (this.notificationSubscriptionManager == null) {
            // Named as URLs, but it takes the same six arguments in the same order as the
            // registration request.
            NotificationSubscriptionUrls notificationSubscriptionUrls = new NotificationSubscriptionUrls(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new NotificationSubscriptionJsonParser(), new NotificationSubscriptionJsonWriter(), new NotificationSubscriptionPageJsonParser());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            this.notificationSubscriptionManager = new NotificationSubscriptionStore(activityStoryMapper, this.memCache, null, notificationSubscriptionUrls, getExecutionService());
        }
        return this.notificationSubscriptionManager;
    }

    public PromotionalManager getPromotionalManager() {
        if (this.promotionalManager == null) {
            PromotionalDeserializer promotionalDeserializer = new PromotionalDeserializer();
            PromotionalAdapter promotionalAdapter = new PromotionalAdapter();
            PromotionalListAdapter promotionalListAdapter = new PromotionalListAdapter();
            // The converters go in the order they are declared: deserializer, adapter, then list
            // adapter.
            PromotionalPreferenceUrls promotionalPreferenceUrls = new PromotionalPreferenceUrls(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), promotionalDeserializer, promotionalAdapter, promotionalListAdapter);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // PromotionalManager is both the declared type and the class constructed, so callers
            // get this concrete class.
            this.promotionalManager = new PromotionalManager(activityStoryMapper, null, null, promotionalPreferenceUrls, getExecutionService());
        }
        return this.promotionalManager;
    }

    public RemoteConnectionInternalManager getRemoteConnectionInternalManager() {
        if (this.remoteConnectionInternalManager == null) {
            // Converters are created inline in the single, writer, list order: adapter, writer,
            // then internal list parser.
            RemoteConnectionUrlProvider remoteConnectionUrlProvider = new RemoteConnectionUrlProvider(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new RemoteConnectionAdapter(), new RemoteConnectionJsonWriter(), new RemoteConnectionInternalListJsonParser());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // Built as RemoteConnectionInternalManagerImpl but kept and returned under the
            // RemoteConnectionInternalManager type.
            this.remoteConnectionInternalManager = new RemoteConnectionInternalManagerImpl(activityStoryMapper, null, null, remoteConnectionUrlProvider, getExecutionService());
        }
        return this.remoteConnectionInternalManager;
    }

    public SponsorCampaignManager getSponsorCampaignManager() {
        if (this.sponsorCampaignManager == null) {
            SponsorCampaignAdapter sponsorCampaignAdapter = new SponsorCampaignAdapter();
            SponsorCampaignJsonWriter sponsorCampaignJsonWriter = new SponsorCampaignJsonWriter();
            SponsorCampaignListJsonParser sponsorCampaignListJsonParser = new SponsorCampaignListJsonParser();
            // Adapter, writer and list parser go in their declaration order, unlike several of the
            // training-plan getters below.
            SponsorCampaignEndpoint sponsorCampaignEndpoint = new SponsorCampaignEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), sponsorCampaignAdapter, sponsorCampaignJsonWriter, sponsorCampaignListJsonParser);
            // Sponsor campaigns and weather are the only managers built with CACHE_ELSE_NETWORK
            // and 86400000L. That number is 1440 times the 60000L used by the training-plan
            // managers.
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, 86400000L);
            // Both slots after the mapper are null, as for most managers here.
            this.sponsorCampaignManager = new SponsorCampaignManagerImpl(activityStoryMapper, null, null, sponsorCampaignEndpoint, getExecutionService());
        }
        return this.sponsorCampaignManager;
    }

    public TrainingPlanDynamicManager getTrainingPlanDynamicManager() {
        // TrainingPlanDynamicDatabase.getInstance is called only during this first build, with the
        // context field's value at that moment.
        if (this.trainingPlanDynamicManager == null) {
            TrainingPlanDynamicJsonParser trainingPlanDynamicJsonParser = new TrainingPlanDynamicJsonParser();
            TrainingPlanDynamicListAdapter trainingPlanDynamicListAdapter = new TrainingPlanDynamicListAdapter();
            TrainingPlanDynamicAdapter trainingPlanDynamicAdapter = new TrainingPlanDynamicAdapter();
            // Passed as parser, adapter, then list adapter, not in the order the locals are
            // declared.
            TrainingPlanDynamicEndpoint trainingPlanDynamicEndpoint = new TrainingPlanDynamicEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), trainingPlanDynamicJsonParser, trainingPlanDynamicAdapter, trainingPlanDynamicListAdapter);
            // CACHE_ELSE_NETWORK with 60000L is shared by the dynamic, recurring and session
            // training-plan managers.
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, 60000L);
            // The third argument is the TrainingPlanDynamicDatabase instance for this context.
            // Only this getter and the session getter fill that slot.
            this.trainingPlanDynamicManager = new TrainingPlanDynamicRequest(activityStoryMapper, null, TrainingPlanDynamicDatabase.getInstance(this.context), trainingPlanDynamicEndpoint, getExecutionService());
        }
        // Returns the same TrainingPlanDynamicRequest on every later call.
        return this.trainingPlanDynamicManager;
    }

    public TrainingPlanRecurringManager getTrainingPlanRecurringManager() {
        if (this.trainingPlanRecurringManager == null) {
            TrainingPlanRecurringJsonParser trainingPlanRecurringJsonParser = new TrainingPlanRecurringJsonParser();
            TrainingPlanRecurringListDeserializer trainingPlanRecurringListDeserializer = new TrainingPlanRecurringListDeserializer();
            TrainingPlanRecurringJsonWriter trainingPlanRecurringJsonWriter = new TrainingPlanRecurringJsonWriter();
            // Passed as parser, writer, then list deserializer, not in declaration order.
            TrainingPlanRecurringEndpoint trainingPlanRecurringEndpoint = new TrainingPlanRecurringEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), trainingPlanRecurringJsonParser, trainingPlanRecurringJsonWriter, trainingPlanRecurringListDeserializer);
            // The policy and 60000L here are repeated separately in the dynamic and session
            // getters, so a change meant for all three managers has to be made in each.
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, 60000L);
            // Same pattern as the dynamic manager, but no database is given: both slots after the
            // mapper are null.
            this.trainingPlanRecurringManager = new TrainingPlanRecurringCreator(activityStoryMapper, null, null, trainingPlanRecurringEndpoint, getExecutionService());
        }
        return this.trainingPlanRecurringManager;
    }

    public TrainingPlanSessionManager getTrainingPlanSessionManager() {
        // AppServices.getInstance is called only during this first build, with the context field's
        // value at that moment.
        if (this.trainingPlanSessionManager == null) {
            TrainingPlanSessionJsonParser trainingPlanSessionJsonParser = new TrainingPlanSessionJsonParser();
            TrainingPlanSessionListJsonParser trainingPlanSessionListJsonParser = new TrainingPlanSessionListJsonParser();
            TrainingPlanSessionJsonWriter trainingPlanSessionJsonWriter = new TrainingPlanSessionJsonWriter();
            // Passed as parser, writer, then list parser, not in declaration order.
            TrainingPlanSessionEndpoint trainingPlanSessionEndpoint = new TrainingPlanSessionEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), trainingPlanSessionJsonParser, trainingPlanSessionJsonWriter, trainingPlanSessionListJsonParser);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, 60000L);
            // The third slot gets AppServices.getInstance for this context, where most other
            // managers pass null.
            this.trainingPlanSessionManager = new TrainingPlanSessionManagerImpl(activityStoryMapper, null, AppServices.getInstance(this.context), trainingPlanSessionEndpoint, getExecutionService());
        }
        return this.trainingPlanSessionManager;
    }

    public TrainingPlanProgramManager getTrainingPlanTrainingPlanProgramManager() {
        if (this.trainingPlanTrainingPlanProgramManager == null) {
            TrainingPlanProgramJsonParser trainingPlanProgramJsonParser = new TrainingPlanProgramJsonParser();
            TrainingPlanProgramJsonWriter trainingPlanProgramJsonWriter = new TrainingPlanProgramJsonWriter();
            TrainingPlanProgramListJsonParser trainingPlanProgramListJsonParser = new TrainingPlanProgramListJsonParser();
            // The request factory gets parser, writer, then list parser, matching the order in
            // which the locals are declared.
            TrainingPlanProgramRequestFactory trainingPlanProgramRequestFactory = new TrainingPlanProgramRequestFactory(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), trainingPlanProgramJsonParser, trainingPlanProgramJsonWriter, trainingPlanProgramListJsonParser);
            // The program, workout-stats and weather-association managers pair NETWORK_ONLY with
            // 60000L, not the -1L used by the other network-only managers.
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 60000L);
            // No memCache or local store is given to this manager.
            this.trainingPlanTrainingPlanProgramManager = new TrainingPlanProgramManagerImpl(activityStoryMapper, null, null, trainingPlanProgramRequestFactory, getExecutionService());
        }
        return this.trainingPlanTrainingPlanProgramManager;
    }

    public TrainingPlanWorkoutStatsManager getTrainingPlanTrainingPlanWorkoutStatsManager() {
        if (this.trainingPlanTrainingPlanWorkoutStatsManager == null) {
            TrainingPlanWorkoutStatsJsonParser trainingPlanWorkoutStatsJsonParser = new TrainingPlanWorkoutStatsJsonParser();
            TrainingPlanWorkoutStatsJsonWriter trainingPlanWorkoutStatsJsonWriter = new TrainingPlanWorkoutStatsJsonWriter();
            // There is no list converter: the sixth endpoint argument is null, as for weather
            // association and weather.
            TrainingPlanWorkoutStatsEndpoint trainingPlanWorkoutStatsEndpoint = new TrainingPlanWorkoutStatsEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), trainingPlanWorkoutStatsJsonParser, trainingPlanWorkoutStatsJsonWriter, null);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 60000L);
            // Kept under the TrainingPlanWorkoutStatsManager type although a
            // TrainingPlanWorkoutStatsRequestor is built, with both slots after the mapper null.
            this.trainingPlanTrainingPlanWorkoutStatsManager = new TrainingPlanWorkoutStatsRequestor(activityStoryMapper, null, null, trainingPlanWorkoutStatsEndpoint, getExecutionService());
        }
        return this.trainingPlanTrainingPlanWorkoutStatsManager;
    }

    private RouteManager routeManager;

    /**
     * Routes and route bookmarks (/v7.2/route/, /v7.2/route_bookmark/), read from the web API each time; lists
     * without a reference are the current user's.
     */
    public RouteManager getRouteManager() {
        if (this.routeManager == null) {
            // Unlike the mapper-based managers, RouteManagerImpl gets the client, authentication
            // manager and URL builder directly, plus getUserManager()'s result, with no mapper or
            // execution service.
            this.routeManager = new RouteManagerImpl(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), getUserManager());
        }
        return this.routeManager;
    }

    private ModerationManager moderationManager;

    /**
     * Reports of stories and comments, posted to the web API's moderation actions (/v7.2/moderation_action/).
     */
    public ModerationManager getModerationManager() {
        if (this.moderationManager == null) {
            // Parser and writer are given; the list-converter slot is null.
            ModerationActionEndpoint moderationActionEndpoint = new ModerationActionEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new ModerationActionParser(), new ModerationActionWriter(), null);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // The ModerationActionManager is wrapped in a ModerationActionFactory, and only the
            // wrapper is stored and returned, so callers never hold the inner manager.
            this.moderationManager = new ModerationActionFactory(new ModerationActionManager(activityStoryMapper, null, null, moderationActionEndpoint, getExecutionService()));
        }
        return this.moderationManager;
    }

    private AttachmentCompositionStore attachmentCompositionManger;

    /**
     * Workout photo compositions: kept on the device (AttachmentCompositionDatabase) and posted to the web API
     * (/v7.2/composition/{target}/) with the workout's photos.
     */
    public AttachmentComposer getAttachmentCompositionManger() {
        if (this.attachmentCompositionManger == null) {
            // Adapter and writer only; the list-converter slot is null.
            AttachmentCompositionUrls attachmentCompositionUrls = new AttachmentCompositionUrls(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new AttachmentCompositionAdapter(), new AttachmentCompositionWriter(), null);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // Kept as AttachmentCompositionStore but returned as AttachmentComposer, so callers
            // see only the AttachmentComposer type.
            this.attachmentCompositionManger = new AttachmentCompositionStore(activityStoryMapper, null, null, attachmentCompositionUrls, getExecutionService());
        }
        return this.attachmentCompositionManger;
    }

    /**
     * Every endpoint built here calls this, so all of them share the single ApiUrlBuilder made on
     * first use.
     */
    @Override
    public UrlBuilder getUrlBuilder() {
        if (this.urlBuilder == null) {
            // Because this method overrides the ApiClient3 method, every call to getUrlBuilder on
            // this object returns this one instance, including calls made from ApiClient3's own
            // code.
            this.urlBuilder = new ApiUrlBuilder();
        }
        return this.urlBuilder;
    }

    public UserGoalManager getUserGoalManager() {
        if (this.userGoalManager == null) {
            UserGoalJsonParser userGoalJsonParser = new UserGoalJsonParser();
            UserGoalListDeserializer userGoalListDeserializer = new UserGoalListDeserializer();
            UserGoalJsonWriter userGoalJsonWriter = new UserGoalJsonWriter();
            // Passed as parser, writer, then list deserializer, not in declaration order.
            UserGoalEndpoint userGoalEndpoint = new UserGoalEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), userGoalJsonParser, userGoalJsonWriter, userGoalListDeserializer);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // The goal endpoint has single, write and list converters, while the manager gets
            // neither memCache nor a local store.
            this.userGoalManager = new UserGoalRepository(activityStoryMapper, null, null, userGoalEndpoint, getExecutionService());
        }
        return this.userGoalManager;
    }

    public UserGoalProgressManager getUserGoalProgressManager() {
        if (this.userGoalProgressManager == null) {
            UserGoalProgressListDeserializer userGoalProgressListDeserializer = new UserGoalProgressListDeserializer();
            // The goal-progress endpoint takes only the list deserializer after the three common
            // arguments.
            UserGoalProgressEndpoint userGoalProgressEndpoint = new UserGoalProgressEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), userGoalProgressListDeserializer);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // Gets the same NETWORK_ONLY mapper as goals, but its endpoint was given only a list
            // deserializer.
            this.userGoalProgressManager = new UserGoalProgressStore(activityStoryMapper, null, null, userGoalProgressEndpoint, getExecutionService());
        }
        return this.userGoalProgressManager;
    }

    public WeatherAssociationManager getWeatherAssociationManager() {
        if (this.weatherAssociationManager == null) {
            WeatherAssociationJsonParser weatherAssociationJsonParser = new WeatherAssociationJsonParser();
            WeatherAssociationJsonWriter weatherAssociationJsonWriter = new WeatherAssociationJsonWriter();
            // Parser and writer only; the sixth slot is null.
            WeatherAssociationUrlProvider weatherAssociationUrlProvider = new WeatherAssociationUrlProvider(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), weatherAssociationJsonParser, weatherAssociationJsonWriter, null);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 60000L);
            // Both slots after the mapper are null.
            this.weatherAssociationManager = new WeatherAssociationRepository(activityStoryMapper, null, null, weatherAssociationUrlProvider, getExecutionService());
        }
        return this.weatherAssociationManager;
    }

    public WeatherManager getWeatherManager() {
        if (this.weatherManager == null) {
            WeatherJsonParser weatherJsonParser = new WeatherJsonParser();
            WeatherJsonWriter weatherJsonWriter = new WeatherJsonWriter();
            WeatherEndpoint weatherEndpoint = new WeatherEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), weatherJsonParser, weatherJsonWriter, null);
            // Uses the same CACHE_ELSE_NETWORK and 86400000L pairing as sponsor campaigns.
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, 86400000L);
            // Both slots after the mapper are null; the concrete WeatherManagerImpl goes straight
            // into the field.
            this.weatherManager = new WeatherManagerImpl(activityStoryMapper, null, null, weatherEndpoint, getExecutionService());
        }
        return this.weatherManager;
    }

    private DataSourceManager dataSourceManager;

    /**
     * A shoe's data source (/v7.2/data_source/), read, created and saved on the web API each time.
     */
    public DataSourceManager getDataSourceManager() {
        if (this.dataSourceManager == null) {
            // This network store takes only a parser and a writer after the three common
            // arguments, five arguments in all.
            DataSourceNetworkStore dataSourceNetworkStore = new DataSourceNetworkStore(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new DataSourceJsonParser(), new DataSourceJsonWriter());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // Both slots after the mapper are null.
            this.dataSourceManager = new DataSourceManagerImpl(activityStoryMapper, null, null, dataSourceNetworkStore, getExecutionService());
        }
        return this.dataSourceManager;
    }

    private ActivityTypeManager activityTypeManager;

    /**
     * The activity type list (ApplicationModule.providesActivityTypeManager): read from its SQLite cache once
     * stored, downloaded with the client's credentials (ActivityTypeEndpoint) and revalidated by refresh(); the
     * app's version is kept with the refresh state, so a new version downloads the list again.
     */
    public synchronized ActivityTypeManager getActivityTypeManager() {
        // synchronized runs the null check and the assignment under this object's lock, so
        // concurrent first calls build only one repository. It is the only getter here declared
        // that way, and the getters it calls also run while the lock is held.
        if (this.activityTypeManager == null) {
            ActivityTypeListJsonParser activityTypeListJsonParser = new ActivityTypeListJsonParser();
            // One ActivityTypeListJsonParser instance fills both of the endpoint's last two slots
            // and is passed again to the repository, so all three uses share that parser object.
            ActivityTypeEndpoint activityTypeEndpoint = new ActivityTypeEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new ActivityTypeParser(), null, activityTypeListJsonParser, activityTypeListJsonParser);
            String appVersion;
            try {
                // Reads the versionName of this app's own package; flags 0 asks for no extra
                // package details.
                appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is not found, the repository is built with a null version instead
                // of the build failing.
                appVersion = null;
            }
            // The third slot gets a new ActivityTypeCache on this context. Two extra arguments
            // follow the executor: the shared list parser and the app version.
            this.activityTypeManager = new ActivityTypeRepository(new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, 86400000L), null, new ActivityTypeCache(this.context), activityTypeEndpoint, getExecutionService(), activityTypeListJsonParser, appVersion);
        }
        return this.activityTypeManager;
    }

    private HeartRateZonesManager heartRateZonesManager;

    /**
     * The user's heart rate zone sets (/v7.2/heart_rate_zones/), read from the web API each time.
     */
    public HeartRateZonesManager getHeartRateZonesManager() {
        if (this.heartRateZonesManager == null) {
            // After the three common arguments the endpoint takes only a list parser, as the
            // goal-progress endpoint does.
            HeartRateZonesEndpoint heartRateZonesEndpoint = new HeartRateZonesEndpoint(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new HeartRateZonesListJsonParser());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // Both slots after the mapper are null.
            this.heartRateZonesManager = new HeartRateZonesRepository(activityStoryMapper, null, null, heartRateZonesEndpoint, getExecutionService());
        }
        return this.heartRateZonesManager;
    }

    private UserGearEntityManager userGearManager;

    /**
     * The user's gear (/v7.2/usergear/), read from the web API each time: the user gear network store's list
     * parser, parser and writer.
     */
    public UserGearEntityManager getUserGearManager() {
        if (this.userGearManager == null) {
            // The list parser comes first here, before the single parser and writer, where
            // endpoints such as the weather or friendship ones start with the single parser.
            UserGearNetworkStore userGearNetworkStore = new UserGearNetworkStore(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new UserGearListJsonParser(), new UserGearJsonParser(), new UserGearJsonWriter());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // The concrete UserGearEntityManager is both what is built and what is returned.
            this.userGearManager = new UserGearEntityManager(activityStoryMapper, null, null, userGearNetworkStore, getExecutionService());
        }
        return this.userGearManager;
    }

    private GearManager gearManager;

    /**
     * The SDK's gear manager over the user gear manager above (no gear catalogue store is built here).
     */
    public GearManager getGearManager() {
        if (this.gearManager == null) {
            // Calls getUserGearManager, so the gear manager wraps the same UserGearEntityManager
            // that getter returns, building it first if needed.
            this.gearManager = new GearManagerImpl(getUserGearManager());
        }
        return this.gearManager;
    }

    private FriendshipManager friendshipManager;

    /**
     * The user's friendships (/v7.2/friendship/) and suggested friends (/v7.2/suggested_friends/), from the web API
     * each time.
     */
    public FriendshipManager getFriendshipManager() {
        if (this.friendshipManager == null) {
            // The friendship store gets parser, writer and list parser.
            FriendshipNetworkStore friendshipNetworkStore = new FriendshipNetworkStore(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new FriendshipJsonParser(), new FriendshipJsonWriter(), new FriendshipListJsonParser());
            // The suggested-friends store takes only a list parser after the three common
            // arguments.
            SuggestedFriendsNetworkStore suggestedFriendsNetworkStore = new SuggestedFriendsNetworkStore(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new SuggestedFriendsListJsonParser());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // The argument order differs from the other managers here: user manager and
            // suggested-friends store first, the mapper third, then the friendship store and the
            // executor.
            this.friendshipManager = new FriendshipManagerImpl(getUserManager(), suggestedFriendsNetworkStore, activityStoryMapper, friendshipNetworkStore, getExecutionService());
        }
        return this.friendshipManager;
    }

    private GroupManager groupManager;

    /**
     * The groups (/v7.2/group/; a friend challenge is one), from the web API each time.
     */
    public GroupManager getGroupManager() {
        if (this.groupManager == null) {
            // The local is named groupNetworkStore, though its type is GroupRestStore; parser and
            // writer are given and the list slot is null.
            GroupRestStore groupNetworkStore = new GroupRestStore(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new GroupJsonParser(), new GroupJsonWriter(), null);
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // The group managers take just the mapper, the store and the executor, with no slots
            // for memCache or a local store.
            this.groupManager = new GroupManagerImpl(activityStoryMapper, groupNetworkStore, getExecutionService());
        }
        return this.groupManager;
    }

    private GroupInviteManager groupInviteManager;

    /**
     * The groups' invites (/v7.2/group_invite/), from the web API each time.
     */
    public GroupInviteManager getGroupInviteManager() {
        if (this.groupInviteManager == null) {
            // The invite store gets a writer and a list parser but no single-item parser, five
            // arguments in all.
            GroupInviteNetworkStore groupInviteNetworkStore = new GroupInviteNetworkStore(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new GroupInviteJsonWriter(), new GroupInviteListJsonParser());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            this.groupInviteManager = new GroupInviteManagerImpl(activityStoryMapper, groupInviteNetworkStore, getExecutionService());
        }
        return this.groupInviteManager;
    }

    private GroupUserManager groupUserManager;

    /**
     * The groups' members (/v7.2/group_user/), from the web API each time.
     */
    public GroupUserManager getGroupUserManager() {
        if (this.groupUserManager == null) {
            // Typed GroupUserRequest, though the local is named as a network store; parser, writer
            // and list parser are all given.
            GroupUserRequest groupUserNetworkStore = new GroupUserRequest(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), new GroupUserJsonParser(), new GroupUserJsonWriter(), new GroupUserListJsonParser());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            this.groupUserManager = new GroupUserManagerImpl(activityStoryMapper, groupUserNetworkStore, getExecutionService());
        }
        return this.groupUserManager;
    }

    private GroupLeaderboardManager groupLeaderboardManager;

    /**
     * The groups' leaderboards (/v7.2/group_leaderboard/), from the web API each time.
     */
    public GroupLeaderboardManager getGroupLeaderboardManager() {
        if (this.groupLeaderboardManager == null) {
            // The parser and writer slots are both null, so only a list converter is supplied.
            GroupLeaderboardUrlBuilder groupLeaderboardNetworkStore = new GroupLeaderboardUrlBuilder(this.okHttpClient, getAuthenticationManager(), getUrlBuilder(), null, null, new GroupLeaderboardListJsonParser());
            ActivityStoryMapper activityStoryMapper = new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L);
            // Uses the same three-argument form as the other group managers.
            this.groupLeaderboardManager = new GroupLeaderboardManagerImpl(activityStoryMapper, groupLeaderboardNetworkStore, getExecutionService());
        }
        return this.groupLeaderboardManager;
    }
}
