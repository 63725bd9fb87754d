/*
 * Builds HTTP or HTTPS connections for the API and applies shared request headers before handing
 * them out. Each connection takes a sequential id from one counter. configureConnection then adds
 * the client key, optional signing by the authentication manager, cache settings and a preferred
 * language.
 */
package com.ua.zenvenix.internal;

import android.content.Context;

import unnamed.ActivityTypeException;
import com.ua.zenvenix.authentication.AuthenticationManager;
import unnamed.AuthenticationType;
import com.ua.zenvenix.cache.HttpCachePolicy;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates connections for URLs and configures their request headers.
 */
public class ConnectionFactory {

    protected final String clientId;
    protected final Context context;
    protected final AuthenticationManager authenticationManager;
    protected final LocaleManager localeManager;
    /**
     * Atomic, so concurrent callers each get a distinct tag. The first connection is numbered 0,
     * the next 1 and so on, and the tag appears in that connection's log lines.
     */
    private final AtomicInteger connectionIdFactory = new AtomicInteger();

    public ConnectionFactory(Context context, String clientId, AuthenticationManager authenticationManager, LocaleManager localeManager) {
        // Each argument passes through Precondition.isNotNull, and its return value is what gets
        // stored.
        this.context = Precondition.isNotNull(context, "context");
        this.clientId = Precondition.isNotNull(clientId, "clientId");
        this.authenticationManager = Precondition.isNotNull(authenticationManager, "authenticationManager");
        this.localeManager = Precondition.isNotNull(localeManager, "localeManager");
    }

    public Connection getSslConnection(URL url, AuthenticationType authenticationType, HttpCachePolicy httpCachePolicy, boolean hasSensitiveData) throws IOException, ActivityTypeException {
        // Passing true makes ConnectionImpl cast the opened connection to HttpsURLConnection, so
        // the URL must use https. hasSensitiveData turns on redaction of credential fields in
        // debug logs.
        final Connection connection = new ConnectionImpl(url, true, connectionIdFactory.getAndIncrement(), hasSensitiveData);
        return configureConnection(connection, authenticationType, httpCachePolicy);
    }

    public Connection getConnection(URL url) throws IOException, ActivityTypeException {
        // No signing, and the default cache policy.
        return getConnection(url, null, null);
    }

    public Connection getConnection(URL url, AuthenticationType authenticationType, HttpCachePolicy httpCachePolicy) throws IOException, ActivityTypeException {
        final Connection connection = new ConnectionImpl(url, false, connectionIdFactory.getAndIncrement(), false);
        return configureConnection(connection, authenticationType, httpCachePolicy);
    }

    protected Connection configureConnection(Connection conn, AuthenticationType authenticationType, HttpCachePolicy httpCachePolicy) throws ActivityTypeException {

        // Attach Api-Key header
        conn.setRequestProperty("Api-Key", clientId);

        if (authenticationType != null) {
            // With no authentication type, signing is skipped and the request carries no
            // Authorization header from here.
            authenticationManager.sign(conn, authenticationType);
        }

        if (httpCachePolicy == null) {
            // A null policy becomes HttpCachePolicy.DEFAULT, so every connection gets an explicit
            // cache setting.
            httpCachePolicy = HttpCachePolicy.DEFAULT;
        }

        conn.setUseCaches(httpCachePolicy.isUseConnectionCache());

        // Attach Cache-Control header
        String headerValue = httpCachePolicy.getCacheControlHeader();
        // A header whose value is null is left off rather than sent empty, and the language header
        // below follows the same rule.
        if (headerValue != null) {
            conn.setRequestProperty("Cache-Control", headerValue);
        }

        // Attach Accept-Language
        String requestLanguage = localeManager.getRequestLanguageCode();
        if (requestLanguage != null) {
            conn.setRequestProperty("Accept-Language", requestLanguage);
        }

        return conn;
    }

}
