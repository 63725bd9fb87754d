/*
 * Supplies the app's data managers on top of BaseUaProvider. The constructor passes the client id,
 * secret, context, OkHttp client and authentication provider to the base class and keeps a custom
 * URL builder, which getUrlBuilder then returns. Each network-backed manager is built on the first
 * call to its getter. It is made from the shared okHttpClient, getAuthenticationManager(),
 * getUrlBuilder() and getExecutionService(), kept in its field and returned unchanged on later
 * calls. The actigraphy, page association and page managers are fixed empty implementations
 * created with the instance.
 */
package com.velvadex.android.config;

import android.content.Context;

import com.velvadex.android.auth.ClientId;
import com.velvadex.android.common.CustomUrlBuilder;
import com.ua.zenvenix.internal.feature.FeatureListJsonParser;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import unnamed.ActigraphyManager;
import unnamed.AuthenticationProvider;
import unnamed.BaseUaProvider;
import unnamed.ActivityStoryMapper;
import unnamed.CachePolicy;
import unnamed.ApiUrlBuilder;
import unnamed.FeatureProvider;
import unnamed.FeatureRequest;
import unnamed.EmailMarketingManager;
import unnamed.EmailMarketingManagerImpl;
import unnamed.EmailMarketingNetworkSource;
import unnamed.FilemobileCredentialManager;
import unnamed.GsonProvider;
import unnamed.PageAssociationManager;
import unnamed.PageManager;
import unnamed.RemoteConnectionListDeserializer;
import unnamed.RemoteConnectionManager;
import unnamed.RemoteConnectionStore;
import unnamed.RemoteConnectionTypeListDeserializer;
import unnamed.RemoteConnectionTypeManager;
import unnamed.RemoteConnectionTypeStore;
import unnamed.RemoteConnectionTypeUrls;
import unnamed.RemoteConnectionUrls;
import unnamed.ResourceLruCache;
import unnamed.ResourceStore;
import unnamed.UrlBuilder;
import unnamed.UserStatsManager;
import unnamed.UserStatsStore;
import unnamed.UserStatsUrls;
import com.ua.zenvenix.user.stats.UserStatsDeserializer;

@SuppressWarnings("unused")
@Singleton
public class CustomUaProviderImpl extends BaseUaProvider {

    /**
     * Set once by the constructor and read only through getUrlBuilder. The email marketing and
     * feature getters cast it to ApiUrlBuilder, so it must be one or those getters throw
     * ClassCastException.
     */
    private CustomUrlBuilder customUrlBuilder;

    /**
     * Null until getEmailMarketingManager first runs, then reused. The other manager fields down
     * to remoteConnectionTypeManager follow the same rule with their own getters.
     */
    private EmailMarketingManager emailMarketingManager;

    private FeatureProvider featureManager;

    private UserStatsManager userStatsManager;

    private RemoteConnectionManager remoteConnectionManager;

    private RemoteConnectionTypeManager remoteConnectionTypeManager;

    /**
     * LRU store created with the provider and given only to the feature manager, so its entries
     * live as long as this instance.
     */
    private ResourceStore memCache = new ResourceLruCache();

    // Nothing calls a member of the actigraphy, page association and page managers yet.
    private final ActigraphyManager actigraphyManager = new ActigraphyManager() { };

    private final PageAssociationManager pageAssociationManager = new PageAssociationManager() { };

    private final PageManager pageManager = new PageManager() { };

    @Override
    public UrlBuilder getUrlBuilder() {
        // Overrides the base builder, so every manager built here gets its URLs from the custom
        // builder.
        return customUrlBuilder;
    }

	/**
	 * Creates the provider from the app's client id and secret, using the given custom URL builder.
	 */
    public CustomUaProviderImpl(Context context, CustomUrlBuilder customUrlBuilder,
                                ClientId clientId,
                                OkHttpClient okHttpClient,
                                AuthenticationProvider authenticationProvider) {
        // Java runs super first, so customUrlBuilder is still null while the base constructor
        // runs.
        super(clientId.getClientId(), clientId.getClientSecret(), context, okHttpClient, authenticationProvider);
        this.customUrlBuilder = customUrlBuilder;
	}

    public EmailMarketingManager getEmailMarketingManager() {
        // Reads the field once so that the null check and the return see the same value.
        EmailMarketingManager manager = emailMarketingManager;
        if (manager == null) {
            // The cast to ApiUrlBuilder requires getUrlBuilder to return one here.
            EmailMarketingNetworkSource source = new EmailMarketingNetworkSource(okHttpClient, getAuthenticationManager(), (ApiUrlBuilder) getUrlBuilder());
            // The chained assignment fills the field and the local together; the mapper gets
            // NETWORK_ONLY with 0L.
            manager = emailMarketingManager = new EmailMarketingManagerImpl(
                new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0L),
                source,
                getExecutionService());
        }
        return manager;
    }

    public FeatureProvider getFeatureManager() {
        FeatureProvider manager = featureManager;
        if (manager == null) {
            // Same cast as the email marketing source; responses are parsed by a
            // FeatureListJsonParser.
            FeatureRequest source = new FeatureRequest(okHttpClient, getAuthenticationManager(), (ApiUrlBuilder) getUrlBuilder(),
                    new FeatureListJsonParser());
            // Only this manager uses CACHE_ELSE_NETWORK, with TimeUnit.DAYS.toMillis(1), which is
            // 86,400,000, as the second argument. It is also the only one given memCache and
            // getUserManager(), and its third argument is null.
            manager = featureManager = new com.ua.zenvenix.internal.feature.FeatureManager(
                new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, TimeUnit.DAYS.toMillis(1)),
                memCache,
                null,
                source,
                getExecutionService(),
                getUserManager());
        }
        return manager;
    }

    /**
     * A user's stats (user_stats), read from the network each time: the lazy pattern of the managers above.
     */
    public UserStatsManager getUserStatsManager() {
        UserStatsManager manager = userStatsManager;
        if (manager == null) {
            // No cast here: UserStatsUrls takes getUrlBuilder() as it is.
            UserStatsUrls source = new UserStatsUrls(okHttpClient, getAuthenticationManager(), getUrlBuilder(), new UserStatsDeserializer());
            // Passes -1L where email marketing passes 0L, and null as both its second and third
            // arguments.
            manager = userStatsManager = new UserStatsStore(new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null, source,
                    getExecutionService());
        }
        return manager;
    }

    /**
     * The user's connections to outside services (remoteconnection), read from the network each time.
     */
    public RemoteConnectionManager getRemoteConnectionManager() {
        RemoteConnectionManager manager = remoteConnectionManager;
        if (manager == null) {
            // Both connection deserializers are built on the Gson returned by
            // GsonProvider.getGson().
            RemoteConnectionUrls source = new RemoteConnectionUrls(okHttpClient, getAuthenticationManager(), getUrlBuilder(),
                    new RemoteConnectionListDeserializer(GsonProvider.getGson()));
            // Built like the user stats store: NETWORK_ONLY, -1L and two nulls.
            manager = remoteConnectionManager = new RemoteConnectionStore(new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
                    source, getExecutionService());
        }
        return manager;
    }

    /**
     * The outside services that the user can connect (remoteconnectiontype), read from the network each time.
     */
    public RemoteConnectionTypeManager getRemoteConnectionTypeManager() {
        RemoteConnectionTypeManager manager = remoteConnectionTypeManager;
        if (manager == null) {
            RemoteConnectionTypeUrls source = new RemoteConnectionTypeUrls(okHttpClient, getAuthenticationManager(), getUrlBuilder(),
                    new RemoteConnectionTypeListDeserializer(GsonProvider.getGson()));
            // Same shape as the remote connection store, with its own URLs and deserializer.
            manager = remoteConnectionTypeManager = new RemoteConnectionTypeStore(new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
                    source, getExecutionService());
        }
        return manager;
    }

    public ActigraphyManager getActigraphyManager() {
        // Returns the same empty instance on every call, as do the next two getters.
        return actigraphyManager;
    }

    public PageAssociationManager getPageAssociationManager() {
        return pageAssociationManager;
    }

    public PageManager getPageSuperManager() {
        // Returns the pageManager field.
        return pageManager;
    }

    @Override
    public FilemobileCredentialManager getFilemobileCredentialManager() {
        // Delegates unchanged, so the result is whatever BaseUaProvider supplies.
        return super.getFilemobileCredentialManager();
    }

}
