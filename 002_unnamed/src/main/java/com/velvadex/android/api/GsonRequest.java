/*
 * A Volley request that signs itself with OAuth 1 when it is built and parses the JSON reply into
 * the given class with the shared Gson instance. The constructor builds a scribe OAuthRequest for
 * the same URL and verb and signs it with the injected authManager. Volley then takes the URL and
 * headers from that signed request rather than from its own fields. authManager must have been
 * injected before any request is constructed.
 */
package com.velvadex.android.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.velvadex.android.auth.CustomAuthenticationManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.GsonFactory;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.inject.Inject;

import org.scribe.model.OAuthRequest;
import org.scribe.model.Verb;

public class GsonRequest<T> extends Request<T> {

    @Inject
    static CustomAuthenticationManager authManager;

    private OAuthRequest request;
    private Gson gson;
    private Class<T> clazz;
    private Response.Listener<T> listener;

    public GsonRequest(Class<T> clazz,
                       int method, String url,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {

        super(method, url, errorListener);
        this.listener = listener;
        this.clazz = clazz;
        this.gson = GsonFactory.getInstance();

        // The OAuth request is signed with the Volley method: POST, PUT or DELETE, any other as GET
        this.request = new OAuthRequest(method == Request.Method.POST ? Verb.POST : method == Request.Method.PUT ? Verb.PUT
            : method == Request.Method.DELETE ? Verb.DELETE : Verb.GET, url);

        // Signing writes the OAuth data into the scribe request, and getUrl and getHeaders later
        // hand that data to Volley.
        authManager.getOauth1Service().signRequest(authManager.getOauth1Signature().getToken(), request);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response result = null;

        try {
            // The charset comes from the response's Content-Type header; only an unsupported
            // charset is turned into a ParseError here.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            result = Response.success(
                    gson.fromJson(jsonString, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            MmfLogger.reportError("GsonRequest: Error getting jsonString from network response.", e);
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    @Override
    public String getUrl() {
        return request.getUrl();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        return request.getHeaders();
    }
}
