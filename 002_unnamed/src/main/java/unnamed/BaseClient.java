package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.authentication.OAuth2Credentials;
import com.ua.zenvenix.internal.AbstractGsonParser;
import com.ua.zenvenix.internal.AbstractGsonWriter;
import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserList;
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoImpl;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoNetworkStore;
import com.ua.zenvenix.workout.WorkoutDatabase;

import java.util.EnumSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * The SDK client's base: the HTTP client and the app's authentication that every manager's requests
 * go through, the memory cache and background executor that the managers share, and the parts that
 * the user and workout managers are built over. The client id and secret reach the web API through
 * the app's authentication provider, which signs each request.
 */
public abstract class BaseClient {

    private static final String PREFERENCES_NAME = "mmdk_user";

    protected final Context context;

    protected final OkHttpClient okHttpClient;

    protected final ResourceStore memCache = new ResourceLruCache();

    protected UserManager2 userManager;

    protected WorkoutManager2 workoutManager;

    private final AuthenticationProvider authenticationProvider;

    private final EnumSet<AutoCompleteType> enabledFeatures;

    private ExecutorService executionService;

    private Gson gson;

    private AutocompleteTable userAutoCompleteDatabase;

    private WorkoutDatabase workoutDiskCache;

    private ProfilePhotoManager userProfilePhotoManager;

    public BaseClient(String partnerKey, String secretKey, Context context, OkHttpClient okHttpClient, AuthenticationProvider authenticationProvider, EnumSet<AutoCompleteType> enabledFeatures) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.okHttpClient = okHttpClient;
        this.authenticationProvider = authenticationProvider;
        this.enabledFeatures = enabledFeatures;
    }

    public abstract UserManager2 getUserManager();

    public abstract BaseUrlBuilder getUrlBuilder();

    public AuthenticationProvider getAuthenticationManager() {
        return authenticationProvider;
    }

    public synchronized ExecutorService getExecutionService() {
        if (executionService == null) {
            executionService = Executors.newCachedThreadPool();
        }
        return executionService;
    }

    public synchronized Gson getGson() {
        if (gson == null) {
            gson = GsonProvider.getGson();
        }
        return gson;
    }

    public EnumSet<AutoCompleteType> getFeatures() {
        return enabledFeatures;
    }

    /**
     * Where the user manager keeps the signed-in user's id and href between starts.
     */
    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Users are read from the web API each time: none is kept beyond the shared memory cache.
     */
    public ActivityStoryMapper getUserCacheSettings() {
        return new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0L);
    }

    public ResourceDiskCache<User> getUserDiskCache() {
        return null;
    }

    /**
     * A user is read and written with the SDK's profile Gson (ApiGsonFactory's user registrations: the units, the gender
     * and dates in the web API's forms).
     */
    public EntityCallback<User> getUserParser() {
        return new AbstractGsonParser<User>(ApiGsonFactory.createProfileGson()) {
            @Override
            protected User read(Gson g, com.google.gson.stream.JsonReader in) {
                return g.fromJson(in, UserImpl.class);
            }
        };
    }

    public TypedMarker<User> getUserWriter() {
        return new AbstractGsonWriter<User>(ApiGsonFactory.createProfileGson()) {
            @Override
            protected void write(User item, Gson g, java.io.OutputStreamWriter out) {
                g.toJson(item, out);
            }
        };
    }

    /**
     * Reads a page of users, each into a UserImpl.
     */
    public EntityCallback<EntityList<User>> getUserPageParser() {
        Gson pageGson = getGson().newBuilder()
                .registerTypeAdapter(User.class, (JsonDeserializer<User>) (json, type, context) -> context.deserialize(json, UserImpl.class))
                .create();
        return new AbstractGsonParser<EntityList<User>>(pageGson) {
            @Override
            protected EntityList<User> read(Gson g, com.google.gson.stream.JsonReader in) {
                return g.fromJson(in, UserList.class);
            }
        };
    }

    /**
     * The users' profile photos (/v7.2/user_profile_photo/{user id}/), read from the web API each time.
     */
    public synchronized ProfilePhotoManager getUserProfilePhotoManager() {
        if (userProfilePhotoManager == null) {
            UserProfilePhotoNetworkStore store = new UserProfilePhotoNetworkStore(okHttpClient, getAuthenticationManager(), getUrlBuilder(),
                    new AbstractGsonParser<UserProfilePhoto>(getGson()) {
                        @Override
                        protected UserProfilePhoto read(Gson g, com.google.gson.stream.JsonReader in) {
                            return g.fromJson(in, UserProfilePhotoImpl.class);
                        }
                    });
            userProfilePhotoManager = new UserProfilePhotoManagerImpl(new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null, store,
                    getExecutionService(), getUrlBuilder());
        }
        return userProfilePhotoManager;
    }

    /**
     * None: the activity story store keeps the check-in manager it is handed, and nothing here reads
     * check-ins.
     */
    public CheckinManager getCheckinManager() {
        return null;
    }

    public synchronized AutocompleteTable getUserAutoCompleteDatabase() {
        if (userAutoCompleteDatabase == null) {
            userAutoCompleteDatabase = new AutocompleteTable(context);
        }
        return userAutoCompleteDatabase;
    }

    public synchronized WorkoutDatabase getWorkoutDiskCache() {
        if (workoutDiskCache == null) {
            workoutDiskCache = new WorkoutDatabase(context);
        }
        return workoutDiskCache;
    }

    public EntityCallback<OAuth2Credentials> getOAuth2Parser() {
        return new OAuth2CredentialsParser(getGson());
    }

    public FilemobileCredentialManager getFilemobileCredentialManager() {
        return new FilemobileCredentialManager();
    }
}
