package unnamed;

import android.content.Context;

import com.ua.zenvenix.premium.livetracking.LiveTrackingListParser;
import com.ua.zenvenix.premium.tos.TosEntityListJsonParser;
import com.ua.zenvenix.workout.WorkoutRepository;

import java.util.EnumSet;

import okhttp3.OkHttpClient;

/**
 * The main entry point into the API. The APIClient allows access to all of the API managers,
 * repositories, utilities, etc. The APIClient access point is provided as an optimized helper for you
 * to access the API.
 */
public class ApiClient3 extends BaseClient
{
    /**
     * Stays null until the first call to getInternalTokenCredentialManager(), which creates and
     * caches it.
     */
    private ServiceContract internalTokenCredentialManager;

    private TypedMarker<Object> internalTokenCredentialJsonWriter;

    private TosManager tosManager;

    private LiveTrackingManager liveTrackingManager;

    private UrlBuilder urlBuilder;

    public ApiClient3(String partnerKey, String secretKey, Context context, OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, EnumSet<AutoCompleteType> enabledFeatures)
    {
        super(partnerKey, secretKey, context, okHttpClient, authenticationProvider, enabledFeatures);

        // Left null so the credential manager and its writer are built only when first requested.
        internalTokenCredentialManager = null;
        internalTokenCredentialJsonWriter = null;
    }

    @Override
    public UserManager2 getUserManager()
    {
        // Built on the first call from the shared client, memCache and executor, then reused.
        if(userManager == null)
        {
            // initialize and wire the api components
            UserNetworkStore userRepository = new UserNetworkStore(okHttpClient, getAuthenticationManager(), getUrlBuilder(), getUserParser(), getUserWriter(), getUserPageParser());
            userManager = new UserManagerImpl(getUserCacheSettings(), memCache, getUserDiskCache(), userRepository, getExecutionService(), getAuthenticationManager(), getUserProfilePhotoManager(), getSharedPreferences(), getUserAutoCompleteDatabase(), getFeatures());
        }
        return userManager;
    }


    public WorkoutManager2 getWorkoutManager()
    {
        if(workoutManager == null)
        {
            // initialize and wire the organizer components
            WorkoutEntityRequest workoutRepository = new WorkoutEntityRequest
                (
                    okHttpClient,
                    getAuthenticationManager(),
                    getUrlBuilder(),
                    new WorkoutDeserializer(),
                    new WorkoutWriter(),
                    new WorkoutListDeserializer()
                );
            // Building this may also build the user manager through getUserManager().
            workoutManager = new WorkoutRepository
                (
                    getUserManager(),
                    new ActivityStoryMapper(CachePolicy.NETWORK_ELSE_CACHE, 240 * 1000L),
                    memCache,
                    getWorkoutDiskCache(),
                    workoutRepository,
                    getExecutionService()
                );
        }
        return workoutManager;
    }

    public TosManager getTosManager() {
        if (tosManager == null) {
            TosApiClient tosApiClient = new TosApiClient(this.okHttpClient, this.getAuthenticationManager(), this.getUrlBuilder(), new TosGsonAdapter(), new TosEntityListJsonParser());
            // Uses NETWORK_ONLY and passes null where the other managers pass a disk store.
            tosManager = new TosManagerImpl(new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0L), this.memCache, null, tosApiClient, this.getExecutionService());
        }
        return tosManager;
    }

    public LiveTrackingManager getLiveTrackingManager() {
        if (liveTrackingManager == null) {
            LiveTrackingClient liveTrackingClient = new LiveTrackingClient(this.okHttpClient,
                getAuthenticationManager(), getUrlBuilder(), new LiveTrackingParser(), new LiveTrackingWriter(),
                new LiveTrackingListParser());
            // Uses an EmptyResourceStore rather than null for its store.
            liveTrackingManager = new LiveTrackingManagerImpl(new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L),
                memCache, new EmptyResourceStore<>(), liveTrackingClient, getExecutionService());
        }

        return liveTrackingManager;
    }
    /**
     * This returns the url builder that points to the appropriate url paths for retrieving and
     * saving API resources.
     *
     * @return the url builder
     */
    @Override
    public UrlBuilder getUrlBuilder()
    {
        // One UrlBuilder is created and shared by every repository and client built here.
        if(urlBuilder == null)
        {
            urlBuilder = new UrlBuilder();
        }

        return urlBuilder;
    }


    /**
     * Returns a service contract object that allows you to interact with the internal token
     * credential endpoints of the service API.
     *
     * @return A service contract you can interact with the service API with.
     */
    public ServiceContract getInternalTokenCredentialManager()
    {
        // The executor wraps the api before configure() runs. Both steps finish before the manager
        // is returned.
        if(internalTokenCredentialManager == null)
        {
            ServiceApi api = new ServiceApi();


            // initialize and wire the api components
            internalTokenCredentialManager = new ServiceExecutor(api, getExecutionService());
            // Reuses the JSON writer if one exists. Otherwise it builds one from getGson() and
            // keeps it.
            api.configure
                (
                    okHttpClient,
                    getUrlBuilder(),
                    getAuthenticationManager(),
                    getOAuth2Parser(),
                    internalTokenCredentialJsonWriter != null ? internalTokenCredentialJsonWriter : (internalTokenCredentialJsonWriter = new JsonWriterForObject(getGson()))
                );
        }

        return internalTokenCredentialManager;
    }
}
