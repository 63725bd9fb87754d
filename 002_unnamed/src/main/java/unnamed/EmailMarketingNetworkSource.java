package unnamed;

import okhttp3.OkHttpClient;

/**
 * The email marketing requests' web API side: the client, authentication and URL builder they are
 * made with (the builder's MARKETING_CAMPAIGN_URL).
 */
public class EmailMarketingNetworkSource {

    private final OkHttpClient client;

    private final AuthenticationProvider authProvider;

    private final ApiUrlBuilder urlBuilder;

    public EmailMarketingNetworkSource(OkHttpClient client, AuthenticationProvider authProvider, ApiUrlBuilder urlBuilder) {
        this.client = client;
        this.authProvider = authProvider;
        this.urlBuilder = urlBuilder;
    }
}
