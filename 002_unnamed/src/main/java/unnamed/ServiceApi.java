package unnamed;

import com.ua.zenvenix.authentication.OAuth2Credentials;

import okhttp3.OkHttpClient;

/**
 * The internal token credentials' web API: the client, URLs, authentication, token parser and body
 * writer its requests are made with, set once by the SDK client.
 */
public class ServiceApi {

    private OkHttpClient client;

    private BaseUrlBuilder urlBuilder;

    private AuthenticationProvider authProvider;

    private EntityCallback<OAuth2Credentials> credentialsParser;

    private TypedMarker<Object> writer;

    public void configure(OkHttpClient client, BaseUrlBuilder urlBuilder, AuthenticationProvider authProvider,
                          EntityCallback<OAuth2Credentials> credentialsParser, TypedMarker<Object> writer) {
        this.client = client;
        this.urlBuilder = urlBuilder;
        this.authProvider = authProvider;
        this.credentialsParser = credentialsParser;
        this.writer = writer;
    }
}
