/*
 * Keeps an OkHttp client and three collaborators in private fields that only configure writes.
 * Each field therefore stays null until configure runs, and a later call replaces all four
 * together.
 */
package unnamed;

import com.ua.zenvenix.authentication.FilemobileCredential;

import okhttp3.OkHttpClient;

/**
 * Holds the HTTP client, URL builder, credential parser and authentication provider
 * set through {@link #configure}.
 */
public class FilemobileClientConfig {

    private OkHttpClient okHttpClient;
    private ResourceConverter urlBuilder;
    private EntityCallback<FilemobileCredential> jsonParser;
    private AuthenticationProvider authManager;

    public final void configure(OkHttpClient okHttpClient,
                                ResourceConverter urlBuilder,
                                FilemobileParser jsonParser,
                                AuthenticationProvider authManager) {
        this.okHttpClient = okHttpClient;
        this.urlBuilder = urlBuilder;
        // The FilemobileParser argument is stored under the EntityCallback<FilemobileCredential>
        // field type.
        this.jsonParser = jsonParser;
        this.authManager = authManager;
    }
}
