/*
 * Adapts a CustomUrlBuilder to UrlBuilderProvider by passing each base URL and version status URL
 * request straight through to it on every call.
 */
package com.velvadex.android.config;

import com.velvadex.android.common.CustomUrlBuilder;

import unnamed.UrlBuilderProvider;

public class CustomUrlBuilderProviderImpl implements UrlBuilderProvider {

    private CustomUrlBuilder urlBuilder;

    public CustomUrlBuilderProviderImpl(CustomUrlBuilder urlBuilder) {
        this.urlBuilder = urlBuilder;
    }

    @Override
    public String getBaseUrl() {
        return urlBuilder.getBaseUrl();
    }

    @Override
    public String getVersionStatusUrl() {
        return urlBuilder.getVersionStatusUrl();
    }

}
