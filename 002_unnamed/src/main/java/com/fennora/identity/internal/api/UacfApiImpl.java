/*
 * Stores the fluent settings in protected fields for subclasses to read when they build a client.
 * Each setter only assigns its argument and returns this cast to T, so the settings are read later
 * and in whatever state the last call left them.
 */
package com.fennora.identity.internal.api;

import com.fennora.core.util.Tuple2;

import java.util.List;
import java.util.Map;

public abstract class UacfApiImpl<T extends UacfApiImpl> implements UacfApi<T> {
    protected String baseUrl;
    protected List<Tuple2<String, String>> queryParams;
    protected Map<String, List<String>> headers;
    protected Object body;
    protected boolean bodyIsJson;
    /**
     * Redirects are followed unless followRedirects(false) is called.
     */
    protected boolean followRedirects = true;

    protected UacfApiImpl() {
    }

    @Override
    public T withQueryParams(List<Tuple2<String, String>> params) {
        queryParams = params;
        // This unchecked cast is correct only when a subclass passes itself as T, as
        // UacfRetrofitImpl does.
        return (T) this;
    }
    @Override
    public T withHeaders(Map<String, List<String>> headerMap) {
        headers = headerMap;
        return (T) this;
    }
    @Override
    public T withBody(Object json, boolean isJson) {
        body = json;
        bodyIsJson = isJson;
        return (T) this;
    }
    @Override
    public T withBaseUrl(String base) {
        baseUrl = base;
        return (T) this;
    }

    @Override
    public T followRedirects(boolean b) {
        followRedirects = b;
        return (T) this;
    }
}
