package com.velvadex.android.common;

import com.velvadex.android.config.UacfSdkConfig;
import com.ua.zenvenix.EntityRef;

import java.net.URL;

import unnamed.BaseUrlBuilder;

/**
 * Builds the app's own web API addresses on the web API's base (the one the SDK's BaseUrlBuilder
 * reads, which a setting points at this machine).
 */
public class CustomUrlBuilder {
    private static final String IMAGE_LIST = "/v7.2/image/";
    private static final String VERSION_STATUS = "/version_status";

    private final UacfSdkConfig uacfSdkConfig;

    public CustomUrlBuilder(UacfSdkConfig uacfSdkConfig) {
        this.uacfSdkConfig = uacfSdkConfig;
    }

    /** The configured environment's base, else the SDK's. */
    public String getBaseUrl() {
        String base = System.getProperty(BaseUrlBuilder.BASE_URL_PROPERTY);
        return base != null ? base : uacfSdkConfig.getBaseUrl();
    }

    /** The version status service: under the configured environment's base, else the SDK's environment. */
    public String getVersionStatusUrl() {
        String base = System.getProperty(BaseUrlBuilder.BASE_URL_PROPERTY);
        return base != null ? base + VERSION_STATUS : uacfSdkConfig.getVersionStatusUrl();
    }

    public URL buildGetUserProfilePhotoUrl(EntityRef user) {
        return BaseUrlBuilder.getUrl(user, getBaseUrl(), null);
    }

    public URL buildPostImageUrl() {
        return BaseUrlBuilder.getUrl(null, getBaseUrl(), IMAGE_LIST);
    }
}
