package com.velvadex.android.commands.deeplink;

/**
 * Where the app's own deep links point: the scheme prefix that HostActivity's deep links carry
 * (the app's links open as mmapps://PATH).
 */
public final class DeepLinkLocation {
    public static final String DeeplinkPrefix = "mmapps://";

    private DeepLinkLocation() {
    }
}
