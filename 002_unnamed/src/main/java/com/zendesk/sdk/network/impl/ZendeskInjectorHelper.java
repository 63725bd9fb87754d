/*
 * Builds the SDK's providers and services by hand: each method returns a new object wired from the
 * others. Storage is taken from the shared SdkStorage instance, and every network service is built
 * with the base URL from ZendeskConfig. injectBaseProvider sits at the top of this graph and
 * builds an access provider that in turn needs identity storage and an access service.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.AccessProvider;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.storage.IdentityStorage;
import com.zendesk.sdk.storage.SdkSettingsStorage;
import com.zendesk.sdk.storage.SdkStorage;

class ZendeskInjectorHelper {

    /**
     * Identity storage is fetched twice, once here and once inside injectAccessProvider; both
     * fetches come from SdkStorage.INSTANCE.identity().
     */
    static BaseProvider injectBaseProvider() {
        return new ZendeskBaseProvider(
                injectAccessProvider(),
                injectSdkSettingsStorage(),
                injectIdentityStorage(),
                injectSdkSettingsProvider());
    }

    static AccessProvider injectAccessProvider() {
        return new ZendeskAccessProvider(
                injectIdentityStorage(),
                injectAccessService());
    }

    static SdkSettingsStorage injectSdkSettingsStorage() {
        return SdkStorage.INSTANCE.settings();
    }

    static IdentityStorage injectIdentityStorage() {
        return SdkStorage.INSTANCE.identity();
    }

    static SdkSettingsProvider injectSdkSettingsProvider() {
        return new ZendeskSdkSettingsProvider();
    }

    static ZendeskAccessService injectAccessService() {
        return new ZendeskAccessService(injectZendeskUrl());
    }

    static ZendeskPushRegistrationService injectPushRegistrationService() {
        return new ZendeskPushRegistrationService(injectZendeskUrl());
    }

    static ZendeskHelpCenterService injectHelpCenterService() {
        return new ZendeskHelpCenterService(injectZendeskUrl());
    }

    static ZendeskSdkSettingsService injectSettingsService() {
        return new ZendeskSdkSettingsService(injectZendeskUrl());
    }

    static ZendeskUploadService injectUploadService() {
        return new ZendeskUploadService(injectZendeskUrl());
    }

    static ZendeskUserService injectUserService() {
        return new ZendeskUserService(injectZendeskUrl());
    }

    static ZendeskRequestService injectRequestService() {
        return new ZendeskRequestService(injectZendeskUrl());
    }

    /**
     * The URL is read on every call, so each service only sees the URL configured at the moment it
     * is built.
     */
    static String injectZendeskUrl() {
        return ZendeskConfig.INSTANCE.getZendeskUrl();
    }

}
