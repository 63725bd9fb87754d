package com.velvadex.android.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import unnamed.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.ClientId;
import com.velvadex.android.auth.UacfAppId;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper;

import io.uacf.thumbprint.ui.config.ui.UacfAppBarStyle;
import io.uacf.thumbprint.ui.config.ui.UacfBackgroundStyle;
import io.uacf.thumbprint.ui.config.ui.UacfFont;
import io.uacf.thumbprint.ui.config.ui.UacfStatusBarStyle;
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;
import io.uacf.thumbprint.ui.config.ui.UacfTextStyle;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import unnamed.UacfUserSessionIdentitySdk;
import unnamed.ApiEnvironmentSettings;
import unnamed.RedirectApiEnvironmentConfig;
import unnamed.Checks;
import unnamed.AnalyticsBridge;
import unnamed.OAuthConfig;
import unnamed.AnalyticsBridgeAdapter;
import unnamed.IdentitySdkFactory;
import unnamed.ConfigurationSdk;
import unnamed.ApiEnvironmentConfig;
import unnamed.ConfigurationSdkFactory;
import unnamed.EmailFlowSdk;
import io.uacf.thumbprint.ui.sdk.UacfThumbprintUiSdkInitParamsForNewIdentity;
import unnamed.ApiEnvironmentProvider;
import unnamed.UacfVariantSdk;
import unnamed.HttpException2;
import unnamed.UacfTokenIdentitySdk;
import unnamed.VariantSdkFactory;
import unnamed.UacfUser;
import unnamed.BindingFailures;
import unnamed.AccountDomain;
import unnamed.VerifierIdentitySdk;
import unnamed.UserAccountLink;
import unnamed.UacfAuthProvider;
import unnamed.StringUtils2;
import unnamed.DeviceIdProvider;
import unnamed.ContextDeviceIdProvider;
import unnamed.IdentityClientConfig;
import unnamed.PasswordSdk;
import unnamed.UserIdentitySdk;

@Singleton
public class UacfSdkConfig {

    private ApiEnvironment configurationApiEnvironment;

    private ApiEnvironment variantsApiEnvironment;
    private ApiEnvironment mobileBffEnvironment;
    private ApiEnvironment identityApiEnvironment;
    private ApiEnvironment notificationApiEnvironment;
    private ApiEnvironment challengesWebEnvironment;
    private ApiEnvironment consentsApiEnvironment;
    private ApiEnvironment versionStatusEnvironment;

    private Context context;
    private ClientId clientId;
    private OkHttpClient okHttpClient;
    private EnvironmentAlignmentHelper alignmentHelper;
    private Provider<AnalyticsManager> analyticsManagerProvider;

    @Inject
    public UacfSdkConfig(Context context, ClientId clientId, OkHttpClient okHttpClient, EnvironmentAlignmentHelper alignmentHelper,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        this.context = context;
        this.clientId = clientId;
        this.okHttpClient = okHttpClient;
        this.alignmentHelper = alignmentHelper;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public ConfigurationSdk createConfigurationSdk() {
        return new ConfigurationSdkFactory().newConfigurationSdk();
    }

    public UacfVariantSdk createVariantSdk() {
        return new VariantSdkFactory().newVariantSdk();
    }

    public UacfTokenIdentitySdk createTokenIdentitySdk() {
        return IdentitySdkFactory.getTokenIdentitySdk();
    }

    public UserIdentitySdk createUserIdentitySdk() {
        return IdentitySdkFactory.getUserIdentitySdk();
    }

    public UacfUserSessionIdentitySdk createUserSessionIdentitySdk() {
        return IdentitySdkFactory.getUserSessionIdentitySdk();
    }

    public PasswordSdk createPasswordIdentitySdk() {
        return IdentitySdkFactory.getPasswordIdentitySdk();
    }

    public VerifierIdentitySdk createVerifierIdentitySdk() {
        return IdentitySdkFactory.getVerifierIdentitySdk();
    }

    /**
     * Each call builds a new provider; the token and user SDKs are fetched lazily on first use and
     * then reused by that provider.
     */
    public UacfAuthProvider generateUacfAuthProvider() {
        return new UacfAuthProvider() {

            private UacfTokenIdentitySdk tokenIdentitySdk;
            private UserIdentitySdk userIdentitySdk;

            private UacfTokenIdentitySdk getTokenSdk() {
                if (tokenIdentitySdk == null) {
                    tokenIdentitySdk = createTokenIdentitySdk();
                }
                return tokenIdentitySdk;
            }

            private UserIdentitySdk getUserSdk() {
                if (userIdentitySdk == null) {
                    userIdentitySdk = createUserIdentitySdk();
                }
                return userIdentitySdk;
            }

            // Returns the stored token value, or "" when the SDK throws HttpException2, so callers
            // never receive a null from a failed fetch.
            @Override
            public String getAccessToken() {
                try {
                    return getTokenSdk().getStoredValue();
                } catch (HttpException2 ignored) {
                }
                return "";
            }

            // Reads the token without the HttpException2 handling; a null is mapped to "".
            private String getCachedAccessToken() {
                String accessToken = getTokenSdk().getAccessToken();
                return accessToken != null ? accessToken : "";
            }

            @Override
            public String getClientToken() {
                try {
                    return getTokenSdk().getLatestDeviceId();
                } catch (HttpException2 ex) {
                }
                return "";
            }

            // Returns the user id of the first MMF account link, or null when there is no current
            // user or no MMF link.
            @Override
            public String getDomainUserId() {
                UacfUser user = getUserSdk().getCurrentUser();
                if (user == null) {
                    return null;
                }
                for (UserAccountLink userAccountLink : user.getUserAccountLinks()) {
                    if (userAccountLink.getDomain() == AccountDomain.MMF) {
                        return userAccountLink.getDomainUserId();
                    }
                }
                return null;
            }

            @Override
            public Long getLongUacfUserId() {
                UacfUser user = getUserSdk().getCurrentUser();
                if (user != null) {
                    return user.getUserId();
                }
                return null;
            }

            // Returns null when there is no user; otherwise the numeric id as a string, e.g. 12345
            // gives "12345".
            @Override
            public String getUacfUserId() {
                String userId = null;
                UacfUser user = getUserSdk().getCurrentUser();
                if (user != null) {
                    userId = user.getUserId().toString();
                }
                return userId;
            }

            // A session counts as valid only when both a user id and a cached access token are
            // non-empty.
            @Override
            public boolean isValidLoginSession() {
                return StringUtils2.isNotEmpty(getUacfUserId())
                        && StringUtils2.isNotEmpty(getCachedAccessToken());
            }
        };
    }

    private AnalyticsBridge generateClientEventsCallback() {
        return new AnalyticsBridgeAdapter() {

            // The attribute object is flattened through a Gson tree into a map; if that fails, the
            // event is still tracked with a null map. Tracking errors are logged, not thrown.
            @Override
            public void reportAmplitudeEvent(String eventName, Object eventAttribute, Date timestamp) {
                Map<String, Object> eventAttributeMap = null;
                try {
                    Gson gson = new Gson();
                    JsonElement jsonElement = gson.toJsonTree(eventAttribute);
                    eventAttributeMap = (Map<String, Object>) gson.fromJson(jsonElement, new TypeToken<Map<String, Object>>(){}.getType());
                } catch (Exception ex) {
                    MmfLogger.debug(UacfSdkConfig.class, "Failed to parse FS Amplitude events attribute object into single level Map<String, Object>.");
                }
                try {
                    analyticsManagerProvider.get().trackGenericEvent(eventName, eventAttributeMap);
                } catch (Exception ex) {
                    MmfLogger.error(UacfSdkConfig.class, "Failed to report FS Amplitude event.", ex);
                }
            }

            @Override
            public void reportEvent(String eventName, Object eventAttribute) {
                // Intentionally empty.
            }
        };
    }

    /**
     * Order matters: the alignment cache must be initialised before the saved environment is
     * loaded, and the environment fields must be filled before the configuration and variant
     * setups read them. Call this before setupUacfConfigurationSdk and setupUacfVariantSdk.
     */
    public UacfSdkConfig setupUacfIdentitySdk() {
        this.alignmentHelper.initCache();
        loadSavedApiEnvironment();

        IdentityClientConfig.Builder identitySdkConfigBuilder = new IdentityClientConfig.Builder();
        identitySdkConfigBuilder.setContext(context);
        identitySdkConfigBuilder.setAppId(UacfAppId.getUacfAppId());
        // applyDefaults runs before the client id, secret, environment, redirect URI and HTTP
        // client are set, so those explicit values are applied after the defaults.
        identitySdkConfigBuilder.applyDefaults();
        identitySdkConfigBuilder.setClientId(clientId.getClientId());
        identitySdkConfigBuilder.setClientSecret(clientId.getClientSecret());
        identitySdkConfigBuilder.setEnvironment(getIdentityEnvironmentType());
        identitySdkConfigBuilder.setRedirectUri("panama://" + clientId.getClientId());
        identitySdkConfigBuilder.setHttpClient(okHttpClient);

        IdentityClientConfig identitySdkConfig = identitySdkConfigBuilder.build();

        IdentityClientConfig config = identitySdkConfig;
        OAuthConfig oauthConfig = new OAuthConfig.Builder(config).build();
        IdentitySdkFactory.initialize(oauthConfig);

        return this;
    }

    private IdentityClientConfig.Environment getIdentityEnvironmentType() {
        String environmentId = getSavedApiEnvironmentKey();
        IdentityClientConfig.Environment environmentType;
        // Only "prod" and "integ" are mapped. Any other saved key hits Checks.fail, and if that
        // returns, the builder receives a null environment.
        switch (environmentId) {
            case "prod":
                environmentType = IdentityClientConfig.Environment.PRODUCTION;
                break;
            case "integ":
                environmentType = IdentityClientConfig.Environment.TEST_INTEGRATION;
                break;
            default:
                Checks.fail("unhandled environment id");
                environmentType = null;
                break;
        }
        return environmentType;
    }

    public UacfSdkConfig setupUacfConfigurationSdk() {
        UacfAuthProvider authProvider = generateUacfAuthProvider();

        AnalyticsBridge eventsCallback = generateClientEventsCallback();

        ConfigurationSdkFactory.initialize(context, UacfAppId.getUacfAppId().getValue(), authProvider, configurationApiEnvironment, eventsCallback, okHttpClient);
        return this;
    }

    public UacfSdkConfig setupUacfVariantSdk() {
        UacfAuthProvider authProvider = generateUacfAuthProvider();

        VariantSdkFactory.initialize(context, UacfAppId.getUacfAppId().getValue(), getDeviceIdProvider(), authProvider, AccountDomain.MMF,
                variantsApiEnvironment, generateClientEventsCallback(), okHttpClient, VariantSdkFactory.Scope.DOMAIN);

        return this;
    }

    /**
     * The user, password and verifier SDKs come from IdentitySdkFactory, so setupUacfIdentitySdk
     * must have run first. The context must be an Application, or the cast fails.
     */
    private void setupThumbprintUISdk(UacfStyleProvider defaultStyle) {

        UacfThumbprintUiSdkInitParamsForNewIdentity.Builder uacfIdentityUIBuilder = new UacfThumbprintUiSdkInitParamsForNewIdentity.Builder();

        uacfIdentityUIBuilder.setApplication((Application) context);
        uacfIdentityUIBuilder.setUserIdentitySdk(IdentitySdkFactory.getUserIdentitySdk());
        uacfIdentityUIBuilder.setPasswordIdentitySdk(IdentitySdkFactory.getPasswordIdentitySdk());
        uacfIdentityUIBuilder.setVerificationIdentitySdk(IdentitySdkFactory.getVerifierIdentitySdk());
        uacfIdentityUIBuilder.setClientEventsCallback(generateClientEventsCallback());

        uacfIdentityUIBuilder.setDefaultStyleProvider(defaultStyle);

        EmailFlowSdk.initialize(uacfIdentityUIBuilder.build());
    }

    public UacfSdkConfig setupUacfThumbprintUiSdk() {

        UacfAppBarStyle.b appBarStyleBuilder = new UacfAppBarStyle.b();
        appBarStyleBuilder.g(R.layout.layout_mmf_toolbar);
        appBarStyleBuilder.l(R.id.toolbar);
        appBarStyleBuilder.k(R.id.toolbarMainTitle);
        UacfAppBarStyle defaultAppBarStyle = new UacfAppBarStyle(appBarStyleBuilder, 0);

        UacfStatusBarStyle.b statusBarStyleBuilder = new UacfStatusBarStyle.b();
        statusBarStyleBuilder.c(R.color.lightStatusBar);
        statusBarStyleBuilder.d(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        UacfStatusBarStyle defaultStatusBar = new UacfStatusBarStyle(statusBarStyleBuilder, 0);

        UacfBackgroundStyle.b backgroundStyleBuilder = new UacfBackgroundStyle.b();
        backgroundStyleBuilder.c(R.color.mmfBackgroundDefault);
        UacfBackgroundStyle defaultBackgroundStyle = new UacfBackgroundStyle(backgroundStyleBuilder, 0);

        UacfStyleProvider.b styleProviderBuilder = new UacfStyleProvider.b();
        styleProviderBuilder.h(defaultAppBarStyle);
        styleProviderBuilder.k(defaultStatusBar);
        styleProviderBuilder.i(defaultBackgroundStyle);

        UacfTextStyle.b header1Style = new UacfTextStyle.b();
        header1Style.h(UacfFont.g(R.font.barlow_condensed_bold));
        header1Style.e(R.color.ua_black);
        header1Style.g(24);
        styleProviderBuilder.l(UacfTextStyle.c.HEADER_1, header1Style.d());

        UacfTextStyle.b header2Style = new UacfTextStyle.b();
        header2Style.h(UacfFont.g(R.font.barlow_condensed_bold));
        header2Style.e(R.color.ua_black);
        header2Style.g(20);
        styleProviderBuilder.l(UacfTextStyle.c.HEADER_2, header2Style.d());

        UacfTextStyle.b header2BoldStyle = new UacfTextStyle.b();
        header2BoldStyle.h(UacfFont.g(R.font.barlow_bold));
        header2BoldStyle.e(R.color.ua_black);
        header2BoldStyle.g(20);
        styleProviderBuilder.l(UacfTextStyle.c.HEADER_2_BOLD, header2BoldStyle.d());

        UacfTextStyle.b regularStyle = new UacfTextStyle.b();
        regularStyle.h(UacfFont.g(R.font.barlow_regular));
        regularStyle.e(R.color.ua_black);
        regularStyle.g(18);
        styleProviderBuilder.l(UacfTextStyle.c.REGULAR, regularStyle.d());

        UacfTextStyle.b paragraphStyle = new UacfTextStyle.b();
        paragraphStyle.h(UacfFont.g(R.font.plus_jakarta_text));
        paragraphStyle.e(R.color.ua_gray);
        paragraphStyle.g(14);
        styleProviderBuilder.l(UacfTextStyle.c.PARAGRAPH, paragraphStyle.d());

        UacfTextStyle.b paragraphBoldStyle = new UacfTextStyle.b();
        paragraphBoldStyle.h(UacfFont.g(R.font.plus_jakarta_sans_bold));
        paragraphBoldStyle.e(R.color.ua_black);
        paragraphBoldStyle.g(14);
        styleProviderBuilder.l(UacfTextStyle.c.PARAGRAPH_BOLD, paragraphBoldStyle.d());

        UacfTextStyle.b detailStyle = new UacfTextStyle.b();
        detailStyle.h(UacfFont.g(R.font.plus_jakarta_text));
        detailStyle.e(R.color.ua_black);
        detailStyle.g(12);
        styleProviderBuilder.l(UacfTextStyle.c.DETAIL, detailStyle.d());

        UacfTextStyle.b labelStyle = new UacfTextStyle.b();
        labelStyle.h(UacfFont.g(R.font.barlow_regular));
        labelStyle.e(R.color.ua_gray);
        labelStyle.g(12);
        styleProviderBuilder.l(UacfTextStyle.c.LABEL, labelStyle.d());

        UacfTextStyle.b label2Style = new UacfTextStyle.b();
        label2Style.h(UacfFont.g(R.font.barlow_semi_bold));
        label2Style.e(R.color.ua_gray);
        label2Style.g(12);
        styleProviderBuilder.l(UacfTextStyle.c.LABEL_2, label2Style.d());

        UacfTextStyle.b actionStyle = new UacfTextStyle.b();
        actionStyle.h(UacfFont.g(R.font.barlow_semi_bold));
        actionStyle.e(R.color.link_blue);
        actionStyle.g(14);
        styleProviderBuilder.l(UacfTextStyle.c.ACTION, actionStyle.d());

        UacfTextStyle.b destructiveStyle = new UacfTextStyle.b();
        destructiveStyle.h(UacfFont.g(R.font.barlow_semi_bold));
        destructiveStyle.e(R.color.ua_red);
        destructiveStyle.g(14);
        styleProviderBuilder.l(UacfTextStyle.c.DESTRUCTIVE, destructiveStyle.d());

        UacfTextStyle.b buttonStyle = new UacfTextStyle.b();
        buttonStyle.h(UacfFont.g(R.font.barlow_semi_bold));
        buttonStyle.e(android.R.color.white);
        buttonStyle.g(14);
        styleProviderBuilder.l(UacfTextStyle.c.BUTTON, buttonStyle.d());

        UacfStyleProvider styleProvider = styleProviderBuilder.g();

        setupThumbprintUISdk(styleProvider);
        return this;
    }

    /**
     * Returns null and reports a binding failure until the environments have been loaded.
     */
    public String getBaseUrl() {
        if (mobileBffEnvironment != null) {
            return mobileBffEnvironment.get().getBaseUrl();
        }

        BindingFailures.report("UacfSdkConfig environment settings are not initialized");
        return null;

    }

    public String getUserProfileImageBaseUrl() {
        // Integ uses the integ CDN, every other environment uses the production CDN.
        String url;
        // The saved key decides the CDN: only "integ" maps to the integ host; "prod" and every
        // other key fall through to the production host.
        if (getSavedApiEnvironmentKey().equals("integ")) {
            url = "https://integ-cdn01.fitness-app.example";
        } else {
            url = "https://cdn01.fitness-app.example";
        }
        return url;
    }

    public String getUserProfileImageUrl(String userProfileImageSuffix) {
        if (userProfileImageSuffix == null) {
            return null;
        }
        String suffix = userProfileImageSuffix.trim();
        if (suffix.isEmpty()) {
            return null;
        }

        if (suffix.startsWith("/")) {
            suffix = suffix.substring(1);
        }
        return getUserProfileImageBaseUrl() + "/" + suffix;
    }

    public String getVersionStatusUrl() {
        if (versionStatusEnvironment != null) {
            return versionStatusEnvironment.get().getBaseUrl();
        }

        BindingFailures.report("UacfSdkConfig environment settings are not initialized");
        return null;
    }

    public String getChallengesBaseUrl() {
        // The challenges service URL is used only under "integ"; under "prod" the brand URL from
        // resources is returned instead, even when the service is configured. Any other key, or
        // "integ" before setup, reports a binding failure and returns null.
        if (challengesWebEnvironment != null && getSavedApiEnvironmentKey().equals("integ")) {
            return challengesWebEnvironment.get().getBaseUrl();
        }

        if (getSavedApiEnvironmentKey().equals("prod")) {
            return context.getString(R.string.brand_url);
        }

        BindingFailures.report("UacfSdkConfig challenge environment settings are not initialized");
        return null;
    }

    @Nullable
    public ApiEnvironmentProvider getConsentsApiEnvironment() {
        return consentsApiEnvironment;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("sharedApi", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to "prod" when no key has been saved.
     */
    public String getSavedApiEnvironmentKey() {
        return getPreferences(context).getString("environment_key", "prod");
    }

    /**
     * The key is checked against the alignment before it is stored. It is written synchronously
     * with commit, so the result reports whether the write succeeded. The new key takes effect
     * only when setupUacfIdentitySdk next loads it.
     */
    public boolean saveApiEnvironmentKeyForNextLaunch(@NonNull String envKey) {
        // Check to make sure key is valid
        requireEnvironment(envKey);
        // Persist the key and mark it as chosen in the app
        return getPreferences(context).edit()
                .putString("environment_key", envKey)
                .putBoolean("environment_selected_in_app", true)
                .commit();
    }

    /**
     * Returns null only when Checks.fail returns instead of throwing; callers such as
     * loadApiEnvironment then dereference it.
     */
    @Nullable
    private ApiEnvironmentSettings requireEnvironment(@NonNull String environmentKey) {
        ApiEnvironmentSettings environment = alignmentHelper.getEnvironmentAlignment().getEnvironment(environmentKey);
        if (environment != null) {
            return environment;
        }

        Checks.fail("Unknown Api Environment Key");
        return null;
    }

    private void loadSavedApiEnvironment() {
        String apiKey = getSavedApiEnvironmentKey();
        loadApiEnvironment(apiKey);
    }

    /**
     * Rebuilds every environment from the named services of one alignment, so all of them point at
     * the same environment. The identity entry alone carries a redirect URI.
     */
    private void loadApiEnvironment(@NonNull String envKey) {
        ApiEnvironmentSettings alignment = requireEnvironment(envKey);

        mobileBffEnvironment = new ApiEnvironment(alignment.getService("uarun_mobile_bff"));
        identityApiEnvironment = new ApiEnvironment(alignment.getService("identity"), "panama://" + clientId.getClientId());
        notificationApiEnvironment = new ApiEnvironment(alignment.getService("notification"));
        variantsApiEnvironment = new ApiEnvironment(alignment.getService("rollouts"));
        configurationApiEnvironment = new ApiEnvironment(alignment.getService("configuration"));
        challengesWebEnvironment = new ApiEnvironment(alignment.getService("challenges"));
        consentsApiEnvironment = new ApiEnvironment(alignment.getService("consent"));
        versionStatusEnvironment = new ApiEnvironment(alignment.getService("version_status"));
    }

    private DeviceIdProvider deviceIdProvider = null;

    /**
     * Created lazily on first call and then reused.
     */
    public DeviceIdProvider getDeviceIdProvider() {
        if (deviceIdProvider == null) {
            deviceIdProvider = new ContextDeviceIdProvider(context);
        }
        return deviceIdProvider;
    }

    @Nullable
    public ApiEnvironmentProvider getMobileBffEnvironment() {
        return mobileBffEnvironment;
    }

    @Nullable
    public ApiEnvironmentProvider getNotificationApiEnvironment() {
        return notificationApiEnvironment;
    }

    /**
     * Binds one service's id and URL to this app's client id and secret, read through the outer
     * instance.
     */
    public class ApiEnvironment implements ApiEnvironmentProvider {
        ApiEnvironmentConfig env;

        public ApiEnvironment(ApiEnvironmentSettings.Service environment) {
            env = new ApiEnvironmentConfig(environment.getId(), environment.getUrl(), clientId.getClientId(), clientId.getClientSecret());
        }

        public ApiEnvironment(ApiEnvironmentSettings.Service environment, String redirectUri) {
            env = new RedirectApiEnvironmentConfig(environment.getId(), environment.getUrl(), clientId.getClientId(), clientId.getClientSecret(), redirectUri);
        }

        @Override
        public ApiEnvironmentConfig get() {
            return env;
        }
    }
}
