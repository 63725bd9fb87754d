package com.fennora.identity.internal.api;

import java.util.List;
import java.util.Map;

/**
 * Collects the request settings that every API builder passes on to the API it builds.
 */
public abstract class UacfApiBuilder<TBuilder extends UacfApiBuilder, TInterface> {
    protected Map<String, List<String>> headers;
    protected boolean followRedirects = true;

    public TBuilder withHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
        return (TBuilder) this;
    }

    public TBuilder followRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        return (TBuilder) this;
    }

    public abstract TInterface build();
}
