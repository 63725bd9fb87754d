package com.ua.zenvenix.internal;

import com.ua.zenvenix.Resource;
import unnamed.ActivityTypeException;
import unnamed.EntityCallback;
import unnamed.TypedMarker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wrapper over an HTTP connection that adds JSON reading and writing and request logging tied to
 * an authorization label.
 */
public interface Connection {

    /**
     * The label used for logging requests that have user authorization
     */
    public static final String USER_AUTH_LABEL = "user-auth";

    /**
     * The label used for logging requests that have client authorization
     */
    public static final String CLIENT_AUTH_LABEL = "client-auth";

    /**
     * The label used for logging requests that have no authorization
     */
    public static final String NO_AUTH_LABEL = "no-auth";

    public void setRequestMethod(String method);

    public void setUseCaches(boolean usesCache);

    public void setRequestProperty(String field, String value);

    /**
     * Sets the bearer token and records which label identifies this request's authorization in
     * logs.
     */
    public void setAuthorizationHeader(String accessToken, String logLabel);

    public void setFixedLengthStreamingMode(int streamLength);

    public void setDoOutput(boolean doOutput);

    public int getResponseCode() throws IOException;

    public InputStream getErrorStream();

    /**
     * Reads the response body and parses it with the given parser.
     */
    public <T extends Resource> T parse(EntityCallback<T> jsonParsers) throws IOException, ActivityTypeException;

    /**
     * Serialises the entity into the request body.
     */
    public <T extends Resource> void write(TypedMarker<T> jsonWriter, T entity) throws IOException, ActivityTypeException;

    public InputStream getInputStream() throws IOException;

    public OutputStream getOutputStream() throws IOException;

    public void disconnect();

}
