/*
 * Two Robolectric tests send requests through ConnectionFactory to a JDK HttpServer bound to a
 * free loopback port. The server joins the Api-Key, Authorization and Accept-Language headers of
 * each request to /v7.2/user/self/ into received and answers 204 with no body. The factory is
 * given the same AuthenticationManagerImpl the tests set credentials on before asking for a USER
 * connection, and after onLogout the factory throws instead. The default locale is switched to
 * Canadian French for each test and restored afterwards.
 */
package com.ua.zenvenix.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.ua.zenvenix.authentication.AuthenticationManagerImpl;
import com.ua.zenvenix.authentication.OAuth2CredentialsImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Locale;

import unnamed.ActivityTypeException;
import unnamed.AuthenticationType;

/**
 * The SDK's connections to the web API, against a local server on the loopback address: signed
 * with the kept sign-in token, and refused when no one is signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConnectionFactoryTest {

    private HttpServer server;
    private String received;
    private AuthenticationManagerImpl authenticationManager;
    private ConnectionFactory factory;
    private URL url;
    /**
     * Captured when the instance is made, before start changes the default, so stop can put it
     * back and later tests keep their locale.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port; the URL below uses the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v7.2/user/self/", exchange -> {
            received = exchange.getRequestHeaders().getFirst("Api-Key") + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + exchange.getRequestHeaders().getFirst("Accept-Language");
            // 204 with -1 as the length sends no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        url = new URL("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/v7.2/user/self/");
        authenticationManager = new AuthenticationManagerImpl();
        // client-7 is given as the client id; the expected header string shows it sent as Api-Key.
        factory = new ConnectionFactory(ApplicationProvider.getApplicationContext(), "client-7", authenticationManager, new LocaleManager());
        // Set after the factory is built, yet the server sees fr-CA, so the language is taken when
        // the request is made, not when the factory is made.
        Locale.setDefault(Locale.CANADA_FRENCH);
    }

    @After
    public void stop() {
        server.stop(0);
        Locale.setDefault(locale);
    }

    @Test
    public void userRequestCarriesTheKeptTokenTheClientIdAndTheLanguage() throws Exception {
        OAuth2CredentialsImpl credentials = new OAuth2CredentialsImpl();
        credentials.setAccessToken("token-1");
        authenticationManager.setOAuth2Credentials(credentials);

        Connection connection = factory.getConnection(url, AuthenticationType.USER, null);

        assertEquals(204, connection.getResponseCode());
        // Joined in the order Api-Key, Authorization, Accept-Language; the token goes out with a
        // Bearer prefix.
        assertEquals("client-7 Bearer token-1 fr-CA", received);
    }

    @Test
    public void userRequestAfterLogoutIsRefused() throws Exception {
        OAuth2CredentialsImpl credentials = new OAuth2CredentialsImpl();
        credentials.setAccessToken("token-1");
        authenticationManager.setOAuth2Credentials(credentials);
        // Logout comes after a token was set, so the refusal below shows that onLogout, not an
        // empty manager, is what stops the request.
        authenticationManager.onLogout();

        try {
            factory.getConnection(url, AuthenticationType.USER, null);
            // Reached only if getConnection returned a connection instead of throwing.
            fail();
        } catch (ActivityTypeException e) {
            // The refusal is an ActivityTypeException carrying the code NOT_AUTHENTICATED.
            assertEquals(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED, e.getCode());
        }
    }
}
