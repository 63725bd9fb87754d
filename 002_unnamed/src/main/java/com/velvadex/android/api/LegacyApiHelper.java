/*
 * Builds request URLs for the older API and turns its JSON replies into OutputNode trees. A URL
 * joins the injected CustomUrlBuilder base URL, a path laid out per API version by
 * composePathByVersion, and a query string that starts with app_info and continues with the
 * caller's URL-encoded parameters. On the reply side, inputStreamToString reads the body,
 * parseJson unwraps an optional result tag, and parseJsonObject and parseJsonArray recurse through
 * the JSON, dropping nulls and empty scalar values. checkAuthenticationFailure logs the user out
 * when an error message starts with a known authentication-failure text.
 */
package com.velvadex.android.api;

import android.os.Build;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LegacyApiHelper {
    public static final String ERROR_TAG = "error";
    public static final String ERRORS_TAG = "errors";
    public static final String STATUS_TAG = "status";
    public static final String RESULT_TAG = "result";
    public static final String OUTPUT_TAG = "output";

    private static final String APP_INFO_PARAMETER = "app_info";
    public static final String METHOD_DELIMETER = "?";
    public static final String PARAMETER_DELIMETER = "&";
    public static final String VALUE_DELIMETER = "=";

    public static final int CONNECTION_TIMEOUT = 30000;

    public static final String CONTENT_TYPE_JSON = "application/json";
    public static final String CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded";

    public static final String CHARSET_UTF8 = "UTF-8";

    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    public static final String VERSION_MOBILE = "mobile";
    public static final String VERSION_0_2 = "0.2";
    public static final String VERSION_0_1 = "0.1";

    public static final String HOST_WWW_CDN = "cdn.example";

    /**
     * Static, so one value is shared by all instances; it stays null until getAppInfoValue runs on
     * an instance whose appConfig is set.
     */
    private static String appInfoValue = null;

    @Inject AuthenticationManager authManager;
    @Inject CustomUrlBuilder customUrlBuilder;
    @Inject AppConfig appConfig;

    /**
     * Joins base, slash, method and query string. Example: customUrl B, method mobile/routes and
     * params {id=5} give B/mobile/routes?app_info=<encoded info>&id=5. A null method still leaves
     * the slash, as in B/?app_info=...
     */
    public String composeUrl(String customUrl, String method, Map<String, String> params) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(customUrl).append("/");
        if (method != null) {
            urlBuilder.append(method);
        }
        urlBuilder.append(composeUrlParams(params));
        return urlBuilder.toString();
    }

    /**
     * There are two layouts. For 0.1 and 0.2 the category comes first, every part ends with a
     * slash, and the method comes before the id: (0.1, routes, 7, get) gives routes/0.1/get/7/.
     * Any other version uses the mobile layout with no trailing slash: (mobile, routes, null,
     * leaderboard.html) gives mobile/routes/leaderboard.html. version must be non-null, since
     * equals is called on it.
     */
    public String composePathByVersion(String version, String category, Long resourceId, String method) {
        StringBuilder urlPath = new StringBuilder();
        if (version.equals(VERSION_0_1) || version.equals(VERSION_0_2)) {
            // category must be non-null in this layout because endsWith is called on it.
            urlPath.append(category);
            if (!category.endsWith("/")) {
                urlPath.append("/");
            }
            if (version.equals(VERSION_0_1)) {
                urlPath.append(VERSION_0_1).append("/");
            } else if (version.equals(VERSION_0_2)) {
                urlPath.append(VERSION_0_2).append("/");
            } else {
                MmfLogger.error("MMFAPI unknown version " + version);
            }
            if (method != null) {
                urlPath.append(method).append("/");
            }
            if (resourceId != null) {
                urlPath.append(resourceId).append("/");
            }
        } else {
            // Unknown versions also land here; they are logged, and the path then starts at the
            // category with no version prefix.
            if (version.equals(VERSION_MOBILE)) {
                urlPath.append(VERSION_MOBILE).append("/");
            } else {
                MmfLogger.error("MMFAPI unknown version " + version);
            }
            if (category != null) {
                urlPath.append(category);
                // The slash is added only when an id or method follows, so a bare category gives
                // no trailing slash.
                if (!category.endsWith("/") && (method != null || resourceId != null)) {
                    urlPath.append("/");
                }
            }
            if (resourceId != null) {
                urlPath.append(resourceId);
                if (method != null) {
                    urlPath.append("/");
                }
            }
            if (method != null) {
                urlPath.append(method);
            }
        }

        return urlPath.toString();
    }

    /**
     * Prefixes the versioned path with the base URL from customUrlBuilder, then adds the query
     * string.
     */
    private String composeUrlByVersionWithParams(String version, String category, Long resourceId, String method, Map<String, String> params) {
        return composeUrl(customUrlBuilder.getBaseUrl(), composePathByVersion(version, category, resourceId, method), params);
    }

    /**
     * The result always begins with ?app_info=; while the app info is still null the value is left
     * empty. Because the builder is never empty after that, every caller parameter is preceded by
     * &.
     */
    public String composeUrlParams(Map<String, String> params) {
        StringBuilder paramsListBuilder = new StringBuilder();
        paramsListBuilder.append(METHOD_DELIMETER);

        // add app info
        String appInfo = getAppInfoValue();
        appendEncoded(paramsListBuilder, APP_INFO_PARAMETER, appInfo);

        return addUrlEncodedParams(paramsListBuilder, params);
    }

    /**
     * Form body variant with no leading ? and no app_info. The builder starts empty, so the first
     * pair gets no &: {a=1, b=x y} gives a=1&b=x+y, in the map's iteration order. A null map gives
     * an empty string.
     */
    public static String composeFormEncodedParams(Map<String, String> params) {
        StringBuilder paramsListBuilder = new StringBuilder();
        return addUrlEncodedParams(paramsListBuilder, params);
    }

    private static String addUrlEncodedParams(StringBuilder builder, Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> paramEntry : params.entrySet()) {
                // The separator check looks at the builder's length, so it depends on what the
                // caller already put in the builder.
                if (builder.length() != 0) {
                    builder.append(PARAMETER_DELIMETER);
                }
                // Only the value is URL-encoded; the key is appended as given.
                appendEncoded(builder, paramEntry.getKey(), paramEntry.getValue());
            }
        }
        return builder.toString();
    }

    public String getAppInfoValue() {
        // computed once, as soon as the app config is available
        if (appInfoValue == null) {
            // While appConfig is null nothing is cached and null is returned, so a later call can
            // still compute the value.
            if (appConfig != null) {
                // The format is Android-<model>-<OS release>-<brand>-<version name>; appendEncoded
                // URL-encodes it later.
                appInfoValue = "Android" + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE + "-" + appConfig.getBrandName() + "-" + appConfig.getVersionName();
            }
        }
        return appInfoValue;
    }

    public String composeUrlMobile(String category, Map<String, String> params) throws InvalidParameterException, UnsupportedEncodingException {
        // Mobile layout with no method, so the path is mobile/<category>.
        return composeUrlByVersionWithParams("mobile", category, null, null, params);
    }

    public String composeUrlMobile(String category, String method, Map<String, String> params) throws InvalidParameterException, UnsupportedEncodingException {
        return composeUrlByVersionWithParams("mobile", category, null, method, params);
    }

    public String composeSecureUrl01(String category, Long longid, String method, Map<String, String> params) throws InvalidParameterException, UnsupportedEncodingException {
        // Uses the 0.1 layout, so the path reads <category>/0.1/<method>/<id>/ and ends with a
        // slash.
        return composeUrlByVersionWithParams("0.1", category, longid, method, params);
    }

    // -- Add params

    /**
     * Append the key and non null value to the buffer
     *
     * @param buf   the buffer to append to
     * @param key   the key
     * @param value the value, which may be null
     */
    public static void appendEncoded(StringBuilder buf, String key, String value) {
        // A null value still writes key= with an empty value. Java always supports UTF-8, so the
        // RuntimeException wrap below is not expected to fire.
        try {
            buf.append(key).append(VALUE_DELIMETER);
            if (value != null) {
                buf.append(URLEncoder.encode(value, CHARSET_UTF8));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    // -- Process authentication

    public void checkAuthenticationFailure(List<String> errorMessages) {
        // Acts only while the user counts as authenticated; onLogout is called once for every
        // matching message, so several matches call it several times.
        if (authManager.isAuthenticated()) {
            for (String errorMessage : errorMessages) {
                boolean unauthenticated = errorMessage.startsWith("API Authentication fail") ||
                        errorMessage.startsWith("Bad API Key or Invalid User") ||
                        errorMessage.startsWith("Invalid User or API Key");
                if (unauthenticated) {
                    authManager.onLogout();
                }
            }
        }
    }

    // -- Process response stream utils

    /**
     * Get a String from an InputStream.
     *
     * @param stream the InputStream to read from
     * @return the contents of the InputStream as a String
     */
    public static String inputStreamToString(InputStream stream) throws IOException {
        // Decodes the bytes as UTF-8 and reads 4096-char chunks until read returns -1. available()
        // only sizes the initial buffer, with 1024 as the floor. The stream is not closed here.
        Reader input = new InputStreamReader(stream, CHARSET_UTF8);
        StringWriter answer = new StringWriter(Math.max(stream.available(), 1024));
        char[] buffer = new char[4096];
        int n;
        while (-1 != (n = input.read(buffer))) {
            answer.write(buffer, 0, n);
        }
        return answer.toString();
    }

    // -- Process JSON

    protected static MethodResult parseJson(InputStream is, String resultTag) throws JSONException, IOException {

        // json can be in two forms:
        //   - contained in an arbitrary result tag: {"<result-tag>":{"output":{"status":"ok"},"errors":{}}}
        //   - without the result tag: {"output":{"status":"ok"},"errors":{}}

        // read
        String inputString = inputStreamToString(is);
        MethodResult httpResponse;
        // decode
        Object object = new JSONTokener(inputString).nextValue();
        JSONObject jsonObject;
        // Each outcome below is reported with HTTP code 200; the failure cases are told apart by
        // their message, not by the code.
        if (object == null) {
            httpResponse = new MethodResult("No response body.", 200);
        } else {
            // A top-level array or scalar gives the not-json result.
            if (!(object instanceof JSONObject)) {
                httpResponse = new MethodResult("Response was not json.", 200);
            } else {
                // strip result tag
                jsonObject = (JSONObject) object;
                if (resultTag != null) {
                    // opt returns null when the tag is missing, and the next check turns that into
                    // the no-result-tag result.
                    jsonObject = (JSONObject) jsonObject.opt(resultTag);
                }
                if (jsonObject == null) {
                    httpResponse = new MethodResult("No result tag in response.", 200);
                } else {
                    // parse
                    OutputNode tree = parseJsonObject(jsonObject, "", 0);
                    OutputNode outputNode = tree.find(OUTPUT_TAG);
                    OutputNode statusNode = tree.find(STATUS_TAG);
                    OutputNode errorsNode = tree.find(ERRORS_TAG);

                    httpResponse = new MethodResult(outputNode, statusNode, errorsNode, 200, true);
                }
            }
        }

        return httpResponse;
    }

    /**
     * Each key becomes a child node named by that key: objects recurse, arrays become a named node
     * holding unnamed element nodes, and scalars become leaves holding their string form. Example:
     * {a:1, b:"", c:null, d:[2]} gives children a="1" and d with one unnamed child "2"; b and c
     * are dropped.
     */
    protected static OutputNode parseJsonObject(JSONObject o, String name, int depth) throws JSONException {
        OutputNode object = new OutputNode(name);
        Iterator i = o.keys();

        while (i.hasNext()) {
            String key = (String) i.next();

            // don't do anything with nulls
            if (o.isNull(key)) {
                continue;
            }

            Object child = o.opt(key);
            if (child instanceof JSONObject) {
                OutputNode node = parseJsonObject((JSONObject) child, key, depth + 1);
                object.addChild(node);
            } else if (child instanceof JSONArray) {
                OutputNode node = new OutputNode(key);
                node.addChildren(parseJsonArray((JSONArray) child, depth + 1));
                object.addChild(node);
            } else {
                // optString gives the scalar's text, such as "1" for the number 1; empty strings
                // produce no node.
                String value = o.optString(key);
                if (!Utils.isEmpty(value)) {
                    OutputNode node = new OutputNode(key);
                    node.setValue(value);
                    object.addChild(node);
                }
            }
        }

        return object;
    }

    /**
     * Elements become unnamed nodes. Null and empty scalar elements are skipped, so list positions
     * can differ from the JSON indices. A nested array is wrapped in an unnamed node that holds
     * its elements.
     */
    protected static List<OutputNode> parseJsonArray(JSONArray o, int depth) throws JSONException {
        List<OutputNode> array = new ArrayList<OutputNode>();

        for (int i = 0; i < o.length(); i++) {
            // don't do anything with nulls
            if (o.isNull(i)) {
                continue;
            }

            Object obj = o.opt(i);
            if (obj instanceof JSONObject) {
                array.add(parseJsonObject((JSONObject) obj, "", depth + 1));
            } else if (obj instanceof JSONArray) {
                OutputNode node = new OutputNode("");
                List<OutputNode> list = parseJsonArray((JSONArray) obj, depth + 1);
                node.addChildren(list);
                array.add(node);
            } else {
                String value = o.optString(i);
                if (!Utils.isEmpty(value)) {
                    OutputNode node = new OutputNode("");
                    node.setValue(value);
                    array.add(node);
                }
            }
        }

        return array;
    }

}
