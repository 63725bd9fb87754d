/*
 * Assembles a URL string from scheme, host, port and path, or from a whole base URL given to
 * setUrl, then appends URL-encoded query parameters. Setters return the builder for chaining.
 * Changing scheme, host, port or path clears a previously set base URL, while query parameters
 * persist across builds until removed or reset.
 */
package com.ralrevio.connector.util.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {
    private String scheme = "http";
    private String host;

    private int port = 80;
    private String path;
    private String url;
    /**
     * HashMap keeps no insertion order, so parameters may come out in any order; adding the same
     * name twice keeps only the last value.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public UrlBuilder setScheme(String scheme) {
        this.scheme = scheme;
        url = null;
        return this;
    }

    public UrlBuilder setHost(String host) {
        this.host = host;
        url = null;
        return this;
    }

    public UrlBuilder setPort(int port) {
        this.port = port;
        url = null;
        return this;
    }

    public UrlBuilder setPath(String path) {
        this.path = path;
        url = null;
        return this;
    }

    public UrlBuilder addQuery(String name, String value) {
        queryParams.put(name, value);
        return this;
    }

    public UrlBuilder removeQuery(String name) {
        queryParams.remove(name);
        return this;
    }

    public UrlBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public String buildUrl() {
        StringBuilder sb = new StringBuilder();

        if (url != null) {
            sb.append(url);
        } else {
            //scheme
            sb.append(scheme).append("://");

            //host
            sb.append(host);

            //port
            if (port != 80) {
                sb.append(":").append(port);
            }

            //path
            sb.append("/").append(path);
        }
        //queries
        if (!queryParams.isEmpty()) {
            sb.append("?");
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                sb.append(urlEncode(entry.getKey()))
                        .append("=")
                        .append(urlEncode(entry.getValue()))
                        .append("&");
            }
        }
        // Each pair is written with a trailing "&", and the final one is stripped here; for
        // example, a=1 and b=2 give "?a=1&b=2".
        return sb.toString().replaceAll("&$", "");
    }

    private static String urlEncode(String s) {
        String encoded = "";
        try {
            // If the UTF-8 encoding were unavailable, the stack trace is printed and the value
            // becomes an empty string.
            encoded = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    public UrlBuilder resetQuery() {
        queryParams.clear();
        return this;
    }

}
