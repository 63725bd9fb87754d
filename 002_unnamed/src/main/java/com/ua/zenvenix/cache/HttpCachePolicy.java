package com.ua.zenvenix.cache;

/**
 * How a connection to the web API uses the HTTP cache: whether the connection's own cache is used,
 * and the Cache-Control header sent (none for the default).
 */
public enum HttpCachePolicy {

    DEFAULT(true, null);

    private final boolean useConnectionCache;
    private final String cacheControlHeader;

    HttpCachePolicy(boolean useConnectionCache, String cacheControlHeader) {
        this.useConnectionCache = useConnectionCache;
        this.cacheControlHeader = cacheControlHeader;
    }

    public boolean isUseConnectionCache() {
        return useConnectionCache;
    }

    public String getCacheControlHeader() {
        return cacheControlHeader;
    }
}
