/*
 * Fluent configuration for an HTTP API, where each setter stores one request setting and returns
 * the self type T so calls can be chained.
 */
package com.fennora.identity.internal.api;

import com.fennora.core.util.Tuple2;

import java.util.List;
import java.util.Map;

public interface UacfApi<T extends UacfApi> {
    T followRedirects(boolean b);
    T withBaseUrl(String baseUrl);
    T withBody(Object body, boolean isJson);
    T withHeaders(Map<String, List<String>> headers);
    T withQueryParams(List<Tuple2<String, String>> paramMap);
}
