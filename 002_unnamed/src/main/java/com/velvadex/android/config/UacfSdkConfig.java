/*
 * Sets up the identity, configuration, variant and themed UI SDKs and exposes the service base
 * URLs they share. setupUacfIdentitySdk has to run before the other setup methods and URL getters.
 * It loads the saved environment key from shared preferences and turns that environment's service
 * entries into the ApiEnvironment fields, which stay null until then. Auth providers from
 * generateUacfAuthProvider read tokens and the user through UacfIdentitySdkManager, and the
 * client-events callback forwards SDK events into the injected analytics manager. Choosing another
 * environment only writes preferences; the fields are rebuilt the next time the identity setup
 * runs.
 */
package com.velvadex.android.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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

import com.fennora.core.util.Strings;
import com.fennora.identity.sdk.model.UacfApiException;
import com.fennora.identity.sdk.model.UacfUserAccountDomain;
import io.uacf.core.api.UacfApiEnvironment;
import io.uacf.core.api.UacfApiEnvironmentProvider;
import io.uacf.core.app.UacfBaseSDKConfig;
import io.uacf.core.auth.UacfAuthProvider;
import io.uacf.core.interfaces.UacfClientEventsCallback;
import io.uacf.identity.sdk.UacfIdentitySdkInitParams;
import io.uacf.identity.sdk.UacfIdentitySdkManager;
import io.uacf.identity.sdk.UacfPasswordIdentitySdk;
import io.uacf.identity.sdk.UacfTokenIdentitySdk;
import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.UacfUserSessionIdentitySdk;
import io.uacf.identity.sdk.UacfVerifierIdentitySdk;
import io.uacf.identity.sdk.model.UacfUser;
import io.uacf.identity.sdk.model.UacfUserAccountLink;
import io.uacf.thumbprint.ui.sdk.UacfThumbprintUiSdkInitParamsForNewIdentity;
import unnamed.AnalyticsBridgeAdapter;
import unnamed.ApiEnvironmentSettings;
import unnamed.BindingFailures;
import unnamed.Checks;
import unnamed.ConfigurationSdk;
import unnamed.ConfigurationSdkFactory;
import unnamed.ContextDeviceIdProvider;
import unnamed.DeviceIdProvider;
import unnamed.EmailFlowSdk;
import unnamed.RedirectApiEnvironmentConfig;
import unnamed.UacfVariantSdk;
import unnamed.VariantSdkFactory;

/**
 * One instance per injection graph. Every getter below depends on state this object loads in
 * setupUacfIdentitySdk, so callers share that state through the single instance.
 */
@Singleton
public class UacfSdkConfig {

    /**
     * Environment wrappers, one per backend service. All are null until loadApiEnvironment fills
     * them from the environment alignment; before that, getters that read them either log and
     * return null or hand the null on.
     */
    private ApiEnvironment configurationApiEnvironment;

    private ApiEnvironment variantsApiEnvironment;
    private ApiEnvironment mobileBffEnvironment;
    private ApiEnvironment identityApiEnvironment;
    private ApiEnvironment notificationApiEnvironment;
    private ApiEnvironment challengesWebEnvironment;
    private ApiEnvironment consentsApiEnvironment;
    private ApiEnvironment versionStatusEnvironment;

    /**
     * The context also serves as the Application for the UI SDK. clientId supplies the id and
     * secret to every ApiEnvironment and to the identity SDK config.
     */
    private Context context;
    private ClientId clientId;
    private OkHttpClient okHttpClient;
    private EnvironmentAlignmentHelper alignmentHelper;
    /**
     * Held as a Provider so the analytics manager is resolved per reported event rather than at
     * construction.
     */
    private Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Only stores its dependencies; no SDK is touched and no environment is loaded here.
     */
    @Inject
    public UacfSdkConfig(Context context, ClientId clientId, OkHttpClient okHttpClient, EnvironmentAlignmentHelper alignmentHelper,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        this.context = context;
        this.clientId = clientId;
        this.okHttpClient = okHttpClient;
        this.alignmentHelper = alignmentHelper;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * The factory's static initialize is called in setupUacfConfigurationSdk with this class's
     * environment and auth provider.
     */
    public ConfigurationSdk createConfigurationSdk() {
        return new ConfigurationSdkFactory().newConfigurationSdk();
    }

    public UacfVariantSdk createVariantSdk() {
        return new VariantSdkFactory().newVariantSdk();
    }

    /**
     * These fetch SDK handles from UacfIdentitySdkManager, which setupUacfIdentitySdk initializes,
     * instead of constructing anything in this class.
     */
    public UacfTokenIdentitySdk createTokenIdentitySdk() {
        return UacfIdentitySdkManager.getTokenIdentitySdk();
    }

    public UacfUserIdentitySdk createUserIdentitySdk() {
        return UacfIdentitySdkManager.getUserIdentitySdk();
    }

    public UacfUserSessionIdentitySdk createUserSessionIdentitySdk() {
        return UacfIdentitySdkManager.getUserSessionIdentitySdk();
    }

    public UacfPasswordIdentitySdk createPasswordIdentitySdk() {
        return UacfIdentitySdkManager.getPasswordIdentitySdk();
    }

    public UacfVerifierIdentitySdk createVerifierIdentitySdk() {
        return UacfIdentitySdkManager.getVerifierIdentitySdk();
    }

    /**
     * Each call returns a new provider with its own lazily filled SDK handles, so the
     * configuration and variant SDKs each get a separate instance.
     */
    public UacfAuthProvider generateUacfAuthProvider() {
        return new UacfAuthProvider() {

            // Cached on first use by getTokenSdk and getUserSdk, then kept for the provider's
            // lifetime.
            private UacfTokenIdentitySdk tokenIdentitySdk;
            private UacfUserIdentitySdk userIdentitySdk;

            private UacfTokenIdentitySdk getTokenSdk() {
                if (tokenIdentitySdk == null) {
                    tokenIdentitySdk = createTokenIdentitySdk();
                }
                return tokenIdentitySdk;
            }

            private UacfUserIdentitySdk getUserSdk() {
                if (userIdentitySdk == null) {
                    userIdentitySdk = createUserIdentitySdk();
                }
                return userIdentitySdk;
            }

            // Returns the current user token, or "" when the SDK throws UacfApiException, so callers
            // never receive a null from a failed fetch.
            @Override
            public String getAccessToken() {
                try {
                    return getTokenSdk().getCurrentUserToken();
                } catch (UacfApiException ignored) {
                }
                return "";
            }

            // Reads the token without the UacfApiException handling; a null is mapped to "".
            private String getCachedAccessToken() {
                String accessToken = getTokenSdk().getCachedUserToken();
                return accessToken != null ? accessToken : "";
            }

            // Same rule as getAccessToken: a UacfApiException becomes an empty string.
            @Override
            public String getClientToken() {
                try {
                    return getTokenSdk().getCurrentClientToken();
                } catch (UacfApiException ex) {
                }
                return "";
            }

            // Returns the domain user id of the first account link whose domain is MMF. Returns
            // null when there is no user or no such link, for example a user linked only to other
            // domains.
            @Override
            public String getDomainUserId() {
                UacfUser user = getCurrentUser();
                if (user == null) {
                    return null;
                }
                for (UacfUserAccountLink userAccountLink : user.getUserAccountLinks()) {
                    if (userAccountLink.getDomain() == UacfUserAccountDomain.MMF) {
                        return userAccountLink.getDomainUserId();
                    }
                }
                return null;
            }

            // The identity SDK's user, or null when it cannot be read.
            private UacfUser getCurrentUser() {
                try {
                    return getUserSdk().getCurrentUser();
                } catch (UacfApiException e) {
                    return null;
                }
            }

            @Override
            public Long getLongUacfUserId() {
                UacfUser user = getCurrentUser();
                if (user != null) {
                    return user.getUserId();
                }
                return null;
            }

            // Same lookup as getLongUacfUserId, but as text: user id 42 becomes "42". Null when
            // the user cannot be read.
            @Override
            public String getUacfUserId() {
                String userId = null;
                UacfUser user = getCurrentUser();
                if (user != null) {
                    userId = user.getUserId().toString();
                }
                return userId;
            }

            // True only when both the user id and the cached token are non-empty. It uses the
            // cached token rather than getAccessToken, so a user with no cached token counts as
            // not logged in.
            @Override
            public boolean isValidLoginSession() {
                return Strings.notEmpty(getUacfUserId())
                        && Strings.notEmpty(getCachedAccessToken());
            }
        };
    }

    private UacfClientEventsCallback generateClientEventsCallback() {
        return new AnalyticsBridgeAdapter() {

            @Override
            public void reportAmplitudeEvent(String eventName, Object eventAttribute, Date timestamp) {
                Map<String, Object> eventAttributeMap = null;
                // Round-trips the attribute object through a Gson JSON tree to get a string-keyed
                // map. Gson reads JSON numbers into an Object map as Double, so a field count = 3
                // arrives as 3.0. On any failure the map stays null and the event is still
                // tracked, without attributes.
                try {
                    Gson gson = new Gson();
                    JsonElement jsonElement = gson.toJsonTree(eventAttribute);
                    eventAttributeMap = (Map<String, Object>) gson.fromJson(jsonElement, new TypeToken<Map<String, Object>>(){}.getType());
                } catch (Exception ex) {
                    MmfLogger.debug(UacfSdkConfig.class, "Failed to parse FS Amplitude events attribute object into single level Map<String, Object>.");
                }
                // Kept in its own try so a failure while resolving or calling the analytics
                // manager is logged and never propagates into the SDK that raised the event.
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
     * Must run before the other setup methods. It fills the ApiEnvironment fields that
     * setupUacfConfigurationSdk and setupUacfVariantSdk pass on, and it initializes the identity
     * manager that the auth provider and UI setup read from. Returns this so setups can be
     * chained.
     */
    public UacfSdkConfig setupUacfIdentitySdk() {
        // The alignment cache is filled first because loadSavedApiEnvironment looks up the saved
        // key through alignmentHelper.getEnvironmentAlignment().
        this.alignmentHelper.initCache();
        loadSavedApiEnvironment();

        UacfBaseSDKConfig.Builder identitySdkConfigBuilder = new UacfBaseSDKConfig.Builder();
        identitySdkConfigBuilder.setContext(context);
        identitySdkConfigBuilder.setAppId(UacfAppId.getUacfAppId());
        identitySdkConfigBuilder.applyDefaults();
        identitySdkConfigBuilder.setClientId(clientId.getClientId());
        identitySdkConfigBuilder.setClientSecret(clientId.getClientSecret());
        // The environment type comes from the saved key, the same key just loaded into the
        // ApiEnvironment fields, so identity and the other services target one environment.
        identitySdkConfigBuilder.setEnvironment(getIdentityEnvironmentType());
        // Built from the same prefix and client id as identityApiEnvironment's redirect URI in
        // loadApiEnvironment; changing one without the other makes them disagree.
        identitySdkConfigBuilder.setRedirectUri("panama://" + clientId.getClientId());
        identitySdkConfigBuilder.setHttpClient(okHttpClient);

        UacfBaseSDKConfig identitySdkConfig = identitySdkConfigBuilder.build();

        UacfBaseSDKConfig config = identitySdkConfig;
        UacfIdentitySdkInitParams oauthConfig = new UacfIdentitySdkInitParams.Builder(config).build();
        UacfIdentitySdkManager.initializeSdk(oauthConfig);

        return this;
    }

    /**
     * Maps the saved key to the identity SDK's environment type: "prod" gives PRODUCTION and
     * "integ" gives TEST_INTEGRATION. Any other key reaches Checks.fail, and null is returned if
     * that call returns.
     */
    private UacfBaseSDKConfig.EnvironmentType getIdentityEnvironmentType() {
        String environmentId = getSavedApiEnvironmentKey();
        UacfBaseSDKConfig.EnvironmentType environmentType;
        switch (environmentId) {
            case "prod":
                environmentType = UacfBaseSDKConfig.EnvironmentType.PRODUCTION;
                break;
            case "integ":
                environmentType = UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION;
                break;
            default:
                Checks.fail("unhandled environment id");
                environmentType = null;
                break;
        }
        return environmentType;
    }

    /**
     * Depends on configurationApiEnvironment, which is null until setupUacfIdentitySdk has loaded
     * the environment. The auth provider and callback built here belong to this SDK alone.
     */
    public UacfSdkConfig setupUacfConfigurationSdk() {
        UacfAuthProvider authProvider = generateUacfAuthProvider();

        UacfClientEventsCallback eventsCallback = generateClientEventsCallback();

        ConfigurationSdkFactory.initialize(context, UacfAppId.getUacfAppId().getValue(), authProvider, configurationApiEnvironment, eventsCallback, okHttpClient);
        return this;
    }

    /**
     * Same ordering need as the configuration setup, using the rollouts service environment. It
     * also hands over the shared device id provider and scopes variants to the MMF account domain.
     */
    public UacfSdkConfig setupUacfVariantSdk() {
        UacfAuthProvider authProvider = generateUacfAuthProvider();

        VariantSdkFactory.initialize(context, UacfAppId.getUacfAppId().getValue(), getDeviceIdProvider(), authProvider, UacfUserAccountDomain.MMF,
                variantsApiEnvironment, generateClientEventsCallback(), okHttpClient, VariantSdkFactory.Scope.DOMAIN);

        return this;
    }

    /**
     * Casts the injected context to Application, so that Context has to be the application object.
     * The identity SDK handles come from the manager that setupUacfIdentitySdk initialized.
     */
    private void setupThumbprintUISdk(UacfStyleProvider defaultStyle) {

        UacfThumbprintUiSdkInitParamsForNewIdentity.Builder uacfIdentityUIBuilder = new UacfThumbprintUiSdkInitParamsForNewIdentity.Builder();

        uacfIdentityUIBuilder.setApplication((Application) context);
        uacfIdentityUIBuilder.setUserIdentitySdk(UacfIdentitySdkManager.getUserIdentitySdk());
        uacfIdentityUIBuilder.setPasswordIdentitySdk(UacfIdentitySdkManager.getPasswordIdentitySdk());
        uacfIdentityUIBuilder.setVerificationIdentitySdk(UacfIdentitySdkManager.getVerifierIdentitySdk());
        uacfIdentityUIBuilder.setClientEventsCallback(generateClientEventsCallback());

        uacfIdentityUIBuilder.setDefaultStyleProvider(defaultStyle);

        EmailFlowSdk.initialize(uacfIdentityUIBuilder.build());
    }

    /**
     * Builds one default style provider for the identity UI (app bar layout, light status bar,
     * background color and one text style per key) and hands it to setupThumbprintUISdk. Sizes run
     * from 24sp for HEADER_1 down to 12sp for DETAIL and the labels. HEADER_2_BOLD and
     * PARAGRAPH_BOLD keep the sizes of HEADER_2 and PARAGRAPH but use bold fonts.
     */
    public UacfSdkConfig setupUacfThumbprintUiSdk() {

        UacfAppBarStyle.UacfAppBarStyleBuilder appBarStyleBuilder = new UacfAppBarStyle.UacfAppBarStyleBuilder();
        appBarStyleBuilder.setAppBarLayout(R.layout.layout_mmf_toolbar);
        appBarStyleBuilder.setToolbarId(R.id.toolbar);
        appBarStyleBuilder.setTitleTextViewId(R.id.toolbarMainTitle);
        UacfAppBarStyle defaultAppBarStyle = new UacfAppBarStyle(appBarStyleBuilder, 0);

        UacfStatusBarStyle.UacfStatusBarStyleBuilder statusBarStyleBuilder = new UacfStatusBarStyle.UacfStatusBarStyleBuilder();
        statusBarStyleBuilder.setStatusBarColorResId(R.color.lightStatusBar);
        // The light-status-bar flag asks the system for dark status bar icons over the light
        // status bar color set above.
        statusBarStyleBuilder.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        UacfStatusBarStyle defaultStatusBar = new UacfStatusBarStyle(statusBarStyleBuilder, 0);

        UacfBackgroundStyle.UacfBackgroundStyleBuilder backgroundStyleBuilder = new UacfBackgroundStyle.UacfBackgroundStyleBuilder();
        backgroundStyleBuilder.setBackgroundColorId(R.color.mmfBackgroundDefault);
        UacfBackgroundStyle defaultBackgroundStyle = new UacfBackgroundStyle(backgroundStyleBuilder, 0);

        UacfStyleProvider.Builder styleProviderBuilder = new UacfStyleProvider.Builder();
        styleProviderBuilder.setAppBarStyle(defaultAppBarStyle);
        styleProviderBuilder.setStatusBarStyle(defaultStatusBar);
        styleProviderBuilder.setBackgroundStyle(defaultBackgroundStyle);

        UacfTextStyle.Builder header1Style = new UacfTextStyle.Builder();
        header1Style.setFont(UacfFont.fromResId(R.font.barlow_condensed_bold));
        header1Style.setColorId(R.color.ua_black);
        header1Style.setSizeInSp(24);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.HEADER_1, header1Style.build());

        UacfTextStyle.Builder header2Style = new UacfTextStyle.Builder();
        header2Style.setFont(UacfFont.fromResId(R.font.barlow_condensed_bold));
        header2Style.setColorId(R.color.ua_black);
        header2Style.setSizeInSp(20);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.HEADER_2, header2Style.build());

        UacfTextStyle.Builder header2BoldStyle = new UacfTextStyle.Builder();
        header2BoldStyle.setFont(UacfFont.fromResId(R.font.barlow_bold));
        header2BoldStyle.setColorId(R.color.ua_black);
        header2BoldStyle.setSizeInSp(20);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.HEADER_2_BOLD, header2BoldStyle.build());

        UacfTextStyle.Builder regularStyle = new UacfTextStyle.Builder();
        regularStyle.setFont(UacfFont.fromResId(R.font.barlow_regular));
        regularStyle.setColorId(R.color.ua_black);
        regularStyle.setSizeInSp(18);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.REGULAR, regularStyle.build());

        UacfTextStyle.Builder paragraphStyle = new UacfTextStyle.Builder();
        paragraphStyle.setFont(UacfFont.fromResId(R.font.plus_jakarta_text));
        paragraphStyle.setColorId(R.color.ua_gray);
        paragraphStyle.setSizeInSp(14);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.PARAGRAPH, paragraphStyle.build());

        UacfTextStyle.Builder paragraphBoldStyle = new UacfTextStyle.Builder();
        paragraphBoldStyle.setFont(UacfFont.fromResId(R.font.plus_jakarta_sans_bold));
        paragraphBoldStyle.setColorId(R.color.ua_black);
        paragraphBoldStyle.setSizeInSp(14);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.PARAGRAPH_BOLD, paragraphBoldStyle.build());

        UacfTextStyle.Builder detailStyle = new UacfTextStyle.Builder();
        detailStyle.setFont(UacfFont.fromResId(R.font.plus_jakarta_text));
        detailStyle.setColorId(R.color.ua_black);
        detailStyle.setSizeInSp(12);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.DETAIL, detailStyle.build());

        UacfTextStyle.Builder labelStyle = new UacfTextStyle.Builder();
        labelStyle.setFont(UacfFont.fromResId(R.font.barlow_regular));
        labelStyle.setColorId(R.color.ua_gray);
        labelStyle.setSizeInSp(12);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.LABEL, labelStyle.build());

        UacfTextStyle.Builder label2Style = new UacfTextStyle.Builder();
        label2Style.setFont(UacfFont.fromResId(R.font.barlow_semi_bold));
        label2Style.setColorId(R.color.ua_gray);
        label2Style.setSizeInSp(12);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.LABEL_2, label2Style.build());

        UacfTextStyle.Builder actionStyle = new UacfTextStyle.Builder();
        actionStyle.setFont(UacfFont.fromResId(R.font.barlow_semi_bold));
        actionStyle.setColorId(R.color.link_blue);
        actionStyle.setSizeInSp(14);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.ACTION, actionStyle.build());

        UacfTextStyle.Builder destructiveStyle = new UacfTextStyle.Builder();
        destructiveStyle.setFont(UacfFont.fromResId(R.font.barlow_semi_bold));
        destructiveStyle.setColorId(R.color.ua_red);
        destructiveStyle.setSizeInSp(14);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.DESTRUCTIVE, destructiveStyle.build());

        UacfTextStyle.Builder buttonStyle = new UacfTextStyle.Builder();
        buttonStyle.setFont(UacfFont.fromResId(R.font.barlow_semi_bold));
        buttonStyle.setColorId(android.R.color.white);
        buttonStyle.setSizeInSp(14);
        styleProviderBuilder.putTextStyle(UacfTextStyle.TextStyleKey.BUTTON, buttonStyle.build());

        UacfStyleProvider styleProvider = styleProviderBuilder.build();

        setupThumbprintUISdk(styleProvider);
        return this;
    }

    /**
     * Base URL of the mobile BFF service from the loaded environment. Before setupUacfIdentitySdk
     * has run, it logs through BindingFailures and returns null.
     */
    public String getBaseUrl() {
        if (mobileBffEnvironment != null) {
            return mobileBffEnvironment.get().getBaseUrl();
        }

        BindingFailures.logError("UacfSdkConfig environment settings are not initialized");
        return null;

    }

    /**
     * Reads the key from preferences on each call rather than from the loaded fields, so a key
     * saved for the next launch takes effect here immediately.
     */
    public String getUserProfileImageBaseUrl() {
        // Integ uses the integ CDN, every other environment uses the production CDN.
        String url;
        if (getSavedApiEnvironmentKey().equals("integ")) {
            url = "https://integ-cdn01.fitness-app.example";
        } else {
            url = "https://cdn01.fitness-app.example";
        }
        return url;
    }

    /**
     * Returns null for null or blank input. Otherwise it trims and drops one leading slash so a
     * single separator joins base and suffix: " /avatars/7.jpg " and "avatars/7.jpg" both become
     * base + "/avatars/7.jpg".
     */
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

    /**
     * Same pattern as getBaseUrl, for the version status service.
     */
    public String getVersionStatusUrl() {
        if (versionStatusEnvironment != null) {
            return versionStatusEnvironment.get().getBaseUrl();
        }

        BindingFailures.logError("UacfSdkConfig environment settings are not initialized");
        return null;
    }

    /**
     * Integ uses the loaded challenges service URL, and prod uses the brand_url string resource
     * instead of any service entry. Any other key, or integ before environments are loaded, logs
     * and returns null.
     */
    public String getChallengesBaseUrl() {
        if (challengesWebEnvironment != null && getSavedApiEnvironmentKey().equals("integ")) {
            return challengesWebEnvironment.get().getBaseUrl();
        }

        if (getSavedApiEnvironmentKey().equals("prod")) {
            return context.getString(R.string.brand_url);
        }

        BindingFailures.logError("UacfSdkConfig challenge environment settings are not initialized");
        return null;
    }

    @Nullable
    public UacfApiEnvironmentProvider getConsentsApiEnvironment() {
        return consentsApiEnvironment;
    }

    /**
     * All environment state lives in the private "sharedApi" preferences file.
     */
    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("sharedApi", Context.MODE_PRIVATE);
    }

    /**
     * Falls back to "prod" when no key has been saved, so a fresh install targets production.
     */
    public String getSavedApiEnvironmentKey() {
        return getPreferences(context).getString("environment_key", "prod");
    }

    /**
     * Validates the key against the alignment before writing, then stores it together with the
     * in-app-selection flag using commit, which writes synchronously and returns whether it
     * succeeded. Loaded environments are not changed; loadSavedApiEnvironment picks up the key the
     * next time setupUacfIdentitySdk runs.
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
     * Looks up the key in the cached alignment. Unknown keys reach Checks.fail, and null is
     * returned if that call returns.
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
     * Rebuilds every service environment from one alignment entry, so all services point at the
     * same environment. Only identity gets the redirect URI form.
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

    /**
     * Created on the first getDeviceIdProvider call and reused, so the variant SDK and any other
     * caller share one provider.
     */
    private DeviceIdProvider deviceIdProvider = null;

    public DeviceIdProvider getDeviceIdProvider() {
        if (deviceIdProvider == null) {
            deviceIdProvider = new ContextDeviceIdProvider(context);
        }
        return deviceIdProvider;
    }

    @Nullable
    public UacfApiEnvironmentProvider getMobileBffEnvironment() {
        return mobileBffEnvironment;
    }

    @Nullable
    public UacfApiEnvironmentProvider getNotificationApiEnvironment() {
        return notificationApiEnvironment;
    }

    /**
     * Inner, non-static class so its constructors can read the outer clientId. Each instance wraps
     * one service's id and URL plus the client credentials in a single UacfApiEnvironment, built
     * once and returned by get.
     */
    public class ApiEnvironment implements UacfApiEnvironmentProvider {
        UacfApiEnvironment env;

        public ApiEnvironment(ApiEnvironmentSettings.Service environment) {
            env = new UacfApiEnvironment(environment.getId(), environment.getUrl(), clientId.getClientId(), clientId.getClientSecret());
        }

        /**
         * Form for services that need a redirect URI; it is stored in a
         * RedirectApiEnvironmentConfig.
         */
        public ApiEnvironment(ApiEnvironmentSettings.Service environment, String redirectUri) {
            env = new RedirectApiEnvironmentConfig(environment.getId(), environment.getUrl(), clientId.getClientId(), clientId.getClientSecret(), redirectUri);
        }

        @Override
        public UacfApiEnvironment get() {
            return env;
        }
    }
}
