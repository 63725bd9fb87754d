/*
 * Base for request builders that keeps multi-valued headers and can add a bearer Authorization
 * header.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RequestBuilder2<TBuilder extends RequestBuilder2<TBuilder, TInterface>, TInterface> {
    private String auth;
    protected boolean followRedirects = true;
    protected Map<String, List<String>> headers = new HashMap();

    public final void addHeader(String name, String value) {
        // Values build up per name in insertion order, and duplicates are kept. headers must be
        // non-null, which ensureHeaders provides.
        List<String> headerValues = headers.get(name);
        if (headerValues == null) {
            headerValues = new ArrayList<>();
            headers.put(name, headerValues);
        }
        headerValues.add(value);
    }

    public final void ensureHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
    }

    public final void setAuthToken(String token) {
        if (StringUtils2.isBlank(token)) {
            return;
        }
        // Runs before addHeader because the protected headers map can be null. Calling
        // setAuthToken twice adds two Authorization values.
        ensureHeaders();
        addHeader("Authorization", "Bearer " + token);
    }
}
