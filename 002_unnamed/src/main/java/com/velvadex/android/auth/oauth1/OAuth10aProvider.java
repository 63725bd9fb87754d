/*
 * Supplies Scribe with the OAuth 1.0a endpoints, HTTP verb, timestamp and nonce source, and token
 * parsing for the MMF API. createService hands this provider to OAuth10aServiceImpl, which then
 * calls the other overrides here while it runs the handshake. Every endpoint getter reads the base
 * URL from the injected CustomUrlBuilder on each call; nothing is cached here. Timestamps and
 * nonces come from the Timer's NTP-based clock. Responses from the temporary-credential and
 * token-credential endpoints are both JSON, so one extractor turns either into a Token.
 */
package com.velvadex.android.auth.oauth1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.velvadex.android.api.CustomUrlBuilder;
import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.time.NtpSystemTime;

import java.util.Random;

import org.scribe.builder.api.DefaultApi10a;
import org.scribe.extractors.AccessTokenExtractor;
import org.scribe.extractors.RequestTokenExtractor;
import org.scribe.model.OAuthConfig;
import org.scribe.model.Token;
import org.scribe.model.Verb;
import org.scribe.oauth.OAuth10aServiceImpl;
import org.scribe.oauth.OAuthService;
import org.scribe.services.TimestampService;

public class OAuth10aProvider extends DefaultApi10a {
    public static final String CALLBACK = "mmf://oauth";

    private CustomUrlBuilder customUrlBuilder;

    public OAuth10aProvider(CustomUrlBuilder customUrlBuilder) {
        this.customUrlBuilder = customUrlBuilder;
    }

    @Override
    public String getAccessTokenEndpoint() {
        // The base URL is looked up on every call rather than stored, so the endpoint always
        // follows whatever customUrlBuilder currently returns.
        return MMFAPI.composeUrl(customUrlBuilder.getBaseUrl(), "api/0.2/oauth/token_credential/", null);
    }

    @Override
    public String getRequestTokenEndpoint() {
        return MMFAPI.composeUrl(customUrlBuilder.getBaseUrl(), "api/0.2/oauth/temporary_credential/", null);
    }

    @Override
    public String getAuthorizationUrl(Token requestToken) {
        // The %s placeholder passes through composeUrl unchanged and is filled afterwards with the
        // request token's key.
        return String.format(MMFAPI.composeUrl(customUrlBuilder.getBaseUrl(), "oauth/authorize/?oauth_token=%s", null), requestToken.getToken());
    }

    @Override
    public Verb getRequestTokenVerb() {
        return Verb.POST;
    }

    @Override
    public TimestampService getTimestampService() {
        // A new service instance, with its own Timer and Random, is created on each call.
        return new MyTimestampServiceImpl();
    }

    @Override
    public OAuthService createService(OAuthConfig config) {
        return new OAuth10aServiceImpl(this, config);
    }

    @Override
    public AccessTokenExtractor getAccessTokenExtractor() {
        return new MyTokenExtractorImpl();
    }

    @Override
    public RequestTokenExtractor getRequestTokenExtractor() {
        return new MyTokenExtractorImpl();
    }

    private static final class MyTimestampServiceImpl implements TimestampService {

        private Timer timer = new Timer();

        public MyTimestampServiceImpl() {
        }

        @Override
        public String getNonce() {
            // Seconds and the random int are both made non-negative before adding. For example, ts
            // 1000 and random -25 give 1000 + 25, so the nonce is "1025".
            Long ts = Math.abs(getTs());
            Integer i = Math.abs(timer.getRandomInteger());
            return String.valueOf(ts + i);
        }

        @Override
        public String getTimestampInSeconds() {
            return String.valueOf(getTs());
        }

        private Long getTs() {
            // Integer division drops the fractional second, so 1999 ms becomes 1.
            return timer.getMilis() / 1000;
        }

        /**
         * Replaces the clock and random source that both getNonce and getTimestampInSeconds read.
         */
        void setTimer(Timer timer) {
            this.timer = timer;
        }


        // Supplies NTP-corrected time and random values for timestamps and nonces
        static class Timer {

            private final Random rand;

            Timer() {
                rand = new Random();
            }

            Long getMilis() {
                return NtpSystemTime.getInstance().currentTimeMillis();
            }

            Integer getRandomInteger() {
                return rand.nextInt();
            }
        }
    }


    public class MyTokenExtractorImpl implements RequestTokenExtractor, AccessTokenExtractor {
        @Override
        public Token extract(String response) {
            final Gson gson = new GsonBuilder().create();
            final TokenResponse resp = gson.fromJson(response, TokenResponse.class);
            // The secret comes from oauth_token_secret. The full JSON body is kept as the token's
            // raw response.
            return new Token(resp.getOauthToken(), resp.getOauthSecret(), response);
        }

    }

    private static class TokenResponse extends Response {

        @SerializedName("oauth_token_secret")
        private String mOauthSecret;

        @SerializedName("oauth_token")
        private String mOauthToken;

        @SerializedName("application_name")
        private String mAppName;

        @SerializedName("authorize_url")
        private String mAuthUrl;

        public String getAppName() {
            return mAppName;
        }

        public String getOauthToken() {
            return mOauthToken;
        }

        public String getOauthSecret() {
            return mOauthSecret;
        }

    }
}
