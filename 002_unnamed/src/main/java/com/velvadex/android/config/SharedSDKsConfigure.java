package com.velvadex.android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.velvadex.android.analytics.clientevents.ClientEventsApiEnvironment;
import com.velvadex.android.auth.IdentityApiEnvironment;
import com.velvadex.android.auth.UacfAppId;
import com.velvadex.android.notification.inbox.NotificationApiEnvironment;
import com.velvadex.android.rollout.RolloutsApiEnvironmentProvider;
import com.velvadex.android.sync.SyncApiEnvironment;
import com.fennora.core.util.Strings;
import com.fennora.identity.sdk.UacfIdentitySdk;
import com.fennora.identity.sdk.UacfIdentitySdkFactory;
import com.fennora.identity.sdk.model.UacfIdentityApiEnvironment;
import com.fennora.identity.sdk.model.UacfVerticalAccountInfo;
import com.fennora.sync.provider.sdk.UacfSyncV2Factory;

import io.uacf.clientevents.sdk.UacfClientEventsSdk;
import io.uacf.clientevents.sdk.UacfClientEventsSdkFactory;
import io.uacf.core.api.UacfApiEnvironment;
import io.uacf.core.api.UacfApiEnvironmentProvider;
import io.uacf.core.api.UacfApiException;
import io.uacf.core.app.SecureDeviceIdProviderImpl;
import io.uacf.core.app.UacfUserAccountDomain;
import io.uacf.core.auth.UacfAuthProvider;
import io.uacf.core.interfaces.UacfClientEventsCallback;
import io.uacf.core.interfaces.UacfDeviceIdProvider;
import io.uacf.inbox.sdk.UacfNotificationSdkFactory;
import io.uacf.rollouts.sdk.UacfVariantSdkFactory;

import java.util.Date;

/**
 * This class is a helper class to configure the shared SDKs:
 * Identity, Notification, Client Events, Rollouts (variants) and Sync Provider.
 *
 * It also initializes the Identity SDK and sets up callbacks so the other SDKs can get the same information
 * from the UacfIdentitySDK
 */
public class SharedSDKsConfigure {

    /**
     * Preference file holding the chosen identity environment between launches.
     */
    private static final String PREF_NAME = "sharedApi";
    private static final String PREF_UACF_IDENTITY_ENV = "uacfIdentityApiEnvironment";

    // singleton
    private static SharedSDKsConfigure instance = null;

    /**
     * Defaults to production so SDKs configured before any saved choice is read still point at
     * prod.
     */
    private UacfApiEnvironment syncApiEnvironment = SyncApiEnvironment.ENVIRONMENT_PROD;
    private UacfApiEnvironment clientEventsApiEnvironment = ClientEventsApiEnvironment.ENVIRONMENT_PROD;
    private UacfApiEnvironment variantsApiEnvironment = RolloutsApiEnvironmentProvider.ENVIRONMENT_PROD;
    private UacfApiEnvironment notificationApiEnvironment = NotificationApiEnvironment.ENVIRONMENT_PROD;
    private UacfIdentityApiEnvironment identityApiEnvironment = IdentityApiEnvironment.ENVIRONMENT_PROD;
    private UacfDeviceIdProvider deviceIdProvider = null;

    /**
     * private constructor to avoid direct creation
     */
    private SharedSDKsConfigure() {
    }

    /**
     * @return the singleton instance
     */
    public static SharedSDKsConfigure getInstance() {
        // Not synchronized; it relies on being first called from a single thread.
        if (instance == null) {
            instance = new SharedSDKsConfigure();
        }
        return instance;
    }

    /**
     * @return the saved Identity Api environment
     */
    public UacfIdentityApiEnvironment getIdentityApiEnvironment() {
        return identityApiEnvironment;
    }

    /**
     * Initialize Identity SDK
     * @see BaseApplication assure the method are called
     * @param baseApplication the main application class
     * @return self for chaining
     */
    public SharedSDKsConfigure setupUacfIdentitySdk(BaseApplication baseApplication){
        // Must run before the other setup methods, since it aligns sync, events, notification and
        // variant environments with the saved identity one.
        identityApiEnvironment = getSavedApiEnvironment(baseApplication);
        setApiEnvironments(identityApiEnvironment);
        UacfIdentitySdkFactory.configure(
                baseApplication,
                UacfAppId.getUacfAppId(),
                "16.12.1",
                new UacfApiEnvironmentProvider() {
                    @Override
                    public UacfApiEnvironment get() {
                        return identityApiEnvironment;
                }
                }, generateClientEventsCallback());
        return this;
    }

    /**
     * Generate a ClientEventsCallback that reports to the Client Events SDK
     * @return the callback
     */
    @NonNull
    private UacfClientEventsCallback generateClientEventsCallback() {
        // The Client Events SDK instance is made on first report, not here, so this callback can
        // be built before that SDK is configured.
        return new UacfClientEventsCallback(){
            public UacfClientEventsSdk sdk;

            @Override
            public void reportEvent(String eventName, Object payload) {
                // A null timestamp is handed through to the SDK as is.
                reportEvent(eventName, payload, null);
            }

            @Override
            public void reportEvent(String eventName, Object payload, Date timestamp) {
                getSdk().reportEvent(eventName, payload, timestamp);
            }

            private UacfClientEventsSdk getSdk(){
                if(sdk == null){
                    sdk = new UacfClientEventsSdkFactory().newSdkInstance();
                }
                return sdk;
            }
        };
    }

    /**
     * generate a UacfApiEnvironmentProvider for the given api environment
     * @param uacfApiEnvironment an api environment
     * @return a provider
     */
    private UacfApiEnvironmentProvider generateUacfApiEnvironmentProvider(final UacfApiEnvironment uacfApiEnvironment) {
        // Unlike the identity provider, this captures the environment at setup time, so later
        // environment changes are not seen by SDKs already configured with it.
        UacfApiEnvironmentProvider uacfApiEnvironmentProvider = new UacfApiEnvironmentProvider() {
            @Override
            public UacfApiEnvironment get() {
                return uacfApiEnvironment;
            }
        };
        return uacfApiEnvironmentProvider;
    }

    /**
     * Initialize UACF Notification SDK and Sync SDK
     * @see BaseApplication assure the method are called
     * @param baseApplication the main application class
     * @return self for chaining
     */
    public SharedSDKsConfigure setupUacfNotificationSdk(BaseApplication baseApplication){
        // One auth provider is shared by both notification and sync SDKs.
        UacfAuthProvider authProvider = generateUacfAuthProvider();

        // configure the notification sdk
        UacfNotificationSdkFactory.configure(baseApplication,
                UacfAppId.getUacfAppId().getBaseAppId(),
                "16.12.1",
                authProvider,
                generateUacfApiEnvironmentProvider(notificationApiEnvironment),
                generateClientEventsCallback()
        );

        UacfSyncV2Factory.configure(baseApplication,
                UacfAppId.getUacfAppId().getBaseAppId(),
                "16.12.1",
                authProvider,
                generateUacfApiEnvironmentProvider(syncApiEnvironment)
        );
        return this;
    }

    /**
     * Initialize UACF Client Events SDK
     * @see BaseApplication assure the method are called
     * @param baseApplication the main application class
     * @return self for chaining
     */
    public SharedSDKsConfigure setupUacfClientEvents(BaseApplication baseApplication){

        UacfAuthProvider authProvider = generateUacfAuthProvider();

        UacfClientEventsSdkFactory.configure(baseApplication,
                UacfAppId.getUacfAppId().getBaseAppId(),
                "16.12.1",
                getDeviceIdProvider(baseApplication),
                authProvider,
                generateUacfApiEnvironmentProvider(clientEventsApiEnvironment));
        return this;
    }

    /**
     * Initialize UACF Variants SDK
     * @see BaseApplication assure the method are called
     * @param baseApplication the main application class
     * @return self for chaining
     */
    public SharedSDKsConfigure setupUacfVariantSdk(BaseApplication baseApplication){
        UacfAuthProvider authProvider = generateUacfAuthProvider();
        UacfVariantSdkFactory.configure(baseApplication,
                UacfAppId.getUacfAppId().getBaseAppId(),
                "16.12.1",
                getDeviceIdProvider(baseApplication),
                authProvider,
                generateUacfApiEnvironmentProvider(variantsApiEnvironment),
                generateClientEventsCallback(), null);
        return this;
    }

    /**
     * Generate a UacfDeviceIdProvider
     * We use the default implementation
     * @param baseApplication the main application class
     * @return a Device Id provider
     */
    private UacfDeviceIdProvider getDeviceIdProvider(BaseApplication baseApplication) {
        // The same device id provider is reused by client events and variants setup.
        if(deviceIdProvider == null){
            deviceIdProvider = new SecureDeviceIdProviderImpl(baseApplication);
        }
        return deviceIdProvider;
    }

    /**
     * Generate a UACF auth provider
     * @return an auth provider
     */
    public static UacfAuthProvider generateUacfAuthProvider() {
        return new UacfAuthProvider() {

            private UacfIdentitySdk sdk;

            @Override
            public boolean isValidLoginSession() {
                // A session counts as valid only when both user id and user token are non-empty.
                return Strings.notEmpty(getUacfUserId()) && Strings.notEmpty(getAccessToken());
            }

            @Override
            public String getClientToken() {
                String token = "";
                try {
                    // On UacfApiException an empty token is returned instead of null.
                    token = getSdk().getCurrentClientToken();
                } catch (UacfApiException e) {
                    // ignore
                }
                return token;
            }

            @Override
            public String getUacfUserId() {
                return getSdk().getCurrentUserId();
            }

            @Override
            public String getAccessToken() {
                String token = "";
                try {
                    token = getSdk().getCurrentUserToken();
                } catch (UacfApiException e) {
                    // ignore
                }
                return token;
            }

            @Override
            public String getRefreshToken() {
                // With no current account, every account-derived getter returns null.
                UacfVerticalAccountInfo acct = getSdk().getCurrentUserAccount();
                return acct != null ? acct.getRefreshToken() : null;
            }

            @Override
            public String getDomainUserId() {
                UacfVerticalAccountInfo acct = getSdk().getCurrentUserAccount();
                return acct != null ? acct.getDomainUserId() : null;
            }

            @Override
            public UacfUserAccountDomain getDomain() {
                UacfVerticalAccountInfo acct = getSdk().getCurrentUserAccount();
                return acct != null ? acct.getDomain() : null;
            }

            @Override
            public String getUserLocale() {
                UacfVerticalAccountInfo acct = getSdk().getCurrentUserAccount();
                return acct != null ? acct.getUserLocale() : null;
            }

            private UacfIdentitySdk getSdk(){
                // Each generated provider keeps its own Identity SDK instance, created on first
                // use.
                if(sdk == null){
                    sdk = new UacfIdentitySdkFactory().newSdkInstance();
                }
                return sdk;
            }
        };
    }

    /**
     * Save the new Identity SDK environment
     * @param context app context
     * @param newApiEnv the new environment
     */
    public void setIdentityApiEnvironment(Context context, UacfIdentityApiEnvironment newApiEnv) {
        // The field updates at once while the preference write is asynchronous via apply().
        identityApiEnvironment = newApiEnv;
        SharedPreferences pref = getPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        // Stored as the base URL; getSavedApiEnvironment maps it back by matching the known URLs.
        edit.putString(PREF_UACF_IDENTITY_ENV, newApiEnv.getBaseUrl());
        edit.apply();
        // update the other environments to match the new identity environment
        setApiEnvironments(identityApiEnvironment);
    }

    /**
     * Set the other api environments matching the identity environment
     * @param newApiEnv the identity environment
     */
    private void setApiEnvironments(UacfIdentityApiEnvironment newApiEnv) {
        // Compared by reference, so only the IdentityApiEnvironment constants match; any other
        // object leaves the dependent environments unchanged.
        if (newApiEnv == IdentityApiEnvironment.ENVIRONMENT_PROD) {
            syncApiEnvironment = SyncApiEnvironment.ENVIRONMENT_PROD;
            clientEventsApiEnvironment = ClientEventsApiEnvironment.ENVIRONMENT_PROD;
            notificationApiEnvironment = NotificationApiEnvironment.ENVIRONMENT_PROD;
            variantsApiEnvironment = RolloutsApiEnvironmentProvider.ENVIRONMENT_PROD;
        } else if (newApiEnv == IdentityApiEnvironment.ENVIRONMENT_INTEG) {
            syncApiEnvironment = SyncApiEnvironment.ENVIRONMENT_INTEG;
            clientEventsApiEnvironment = ClientEventsApiEnvironment.ENVIRONMENT_INTEG;
            // Integration identity pairs with the dev notification environment, and dev identity
            // with the integration sync environment.
            notificationApiEnvironment = NotificationApiEnvironment.ENVIRONMENT_DEV;
            variantsApiEnvironment = RolloutsApiEnvironmentProvider.ENVIRONMENT_INTEG;
        } else if (newApiEnv == IdentityApiEnvironment.ENVIRONMENT_DEV) {
            syncApiEnvironment = SyncApiEnvironment.ENVIRONMENT_INTEG;
            clientEventsApiEnvironment = ClientEventsApiEnvironment.ENVIRONMENT_DEV;
            notificationApiEnvironment = NotificationApiEnvironment.ENVIRONMENT_DEV;
            variantsApiEnvironment = RolloutsApiEnvironmentProvider.ENVIRONMENT_DEV;
        }
    }

    /**
     * @param context the app context
     * @return the preference to get an api environment
     */
    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Return the identity environment
     * @param context the app context
     * @return an identity environment
     */
    private UacfIdentityApiEnvironment getSavedApiEnvironment(Context context) {
        SharedPreferences pref = getPreferences(context);
        // With nothing saved, the production URL is the default, so first launch resolves to
        // production.
        String uacfIdentityEnv = pref.getString(PREF_UACF_IDENTITY_ENV, IdentityApiEnvironment.ENVIRONMENT_PROD.getBaseUrl());
        if (IdentityApiEnvironment.ENVIRONMENT_PROD.getBaseUrl().equals(uacfIdentityEnv)) {
            identityApiEnvironment = IdentityApiEnvironment.ENVIRONMENT_PROD;
        } else if (IdentityApiEnvironment.ENVIRONMENT_INTEG.getBaseUrl().equals(uacfIdentityEnv)) {
            identityApiEnvironment = IdentityApiEnvironment.ENVIRONMENT_INTEG;
        } else if (IdentityApiEnvironment.ENVIRONMENT_DEV.getBaseUrl().equals(uacfIdentityEnv)) {
            identityApiEnvironment = IdentityApiEnvironment.ENVIRONMENT_DEV;
        }
        return identityApiEnvironment;
    }
}
