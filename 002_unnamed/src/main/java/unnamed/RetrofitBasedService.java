/*
 * Base for network services: subclasses name the service interface, and createService builds a
 * client for it. The client uses the settings base URL, a lower-case-with-underscores field naming
 * policy, a User-Agent header, the stored OkHttp client and the auth provider's client token.
 */
package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

public abstract class RetrofitBasedService extends RequestManagerBase {
    protected final AuthTokenProvider authProvider;
    protected final OkHttpClient okHttpClient;

    public RetrofitBasedService(Context context, UserAgentProvider userAgentProvider, ServiceConfig config, AuthTokenProvider authProvider, OkHttpClient okHttpClient) {
        super(context, userAgentProvider, config);
        this.authProvider = authProvider;
        this.okHttpClient = okHttpClient;
    }

    public RetrofitBasedService(Context context, UserAgentProvider userAgentProvider, ServiceConfig config, AuthTokenProvider authProvider) {
        // This form stores a null OkHttp client, which createRequestBuilder passes to setClient
        // unchanged.
        this(context, userAgentProvider, config, authProvider, null);
    }

    public final ServiceBuilder createRequestBuilder() {
        ServiceBuilder builder = new ServiceBuilder<>(getSettings().getBaseUrl());
        builder.setFieldNamingPolicy(NamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Casts the provider to DefaultUserAgentProvider, so a service built with any other
        // UserAgentProvider type fails here with ClassCastException.
        String userAgent = ((DefaultUserAgentProvider)this.userAgentProvider).getUserAgent();
        builder.prepareHeaders();
        builder.addHeader("User-Agent", userAgent);
        builder.setServiceInterface(this.getServiceInterface());
        builder.setClient(this.okHttpClient);
        return builder;
    }

    public abstract Class getServiceInterface();

    @Override
    public final String getServiceName() {
        return "RetrofitBasedServiceImpl";
    }

    public final Object createService() {
        ServiceBuilder builder = this.createRequestBuilder();
        builder.setAuthToken(this.authProvider.getClientToken());
        return builder.build();
    }
}
