/*
 * Wraps one HttpURLConnection per request and presets a JSON Content-Type. It logs the request
 * line and response code at INFO level, tagged with the connection id. At DEBUG level it also logs
 * bodies: the output stream is wrapped to copy what is written, and the input stream is read fully
 * into memory and replayed. With hasSensitiveData set, logged bodies pass through
 * removeSensitiveData, while the bytes actually sent and returned stay unchanged.
 */
package com.ua.zenvenix.internal;

import android.util.Log;

import com.ua.zenvenix.Resource;
import unnamed.ActivityTypeException;
import unnamed.EntityCallback;
import unnamed.TypedMarker;
import com.ua.zenvenix.UaLog;
import com.ua.zenvenix.util.Streams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

public class ConnectionImpl implements Connection {

    private static final String CONTENT_TYPE_KEY = "Content-Type";
    private static final String CONTENT_TYPE_VALUE_JSON = "application/json; charset=utf-8";

    private static final String REDACTED_REPLACEMENT = "[REDACTED]";
    /**
     * Group 1 is the key and group 2 is either "=" for form or query text or a JSON colon with
     * optional space and opening quote. Group 3 is the value, matched lazily, and group 4 is the
     * terminator. For "password": "abc" group 3 is abc; for token=xyz&a=1 it is xyz, ending at the
     * ampersand.
     */
    private static final String REGEX_REDACT = "(client_id|client_secret|access_token|refresh_token|token|password)(=|\":\\s?\")(.*?)(\"|&|,|$)";

    private Pattern pattern;
    private final boolean hasSensitiveData;

    /**
     * Stays NO_AUTH_LABEL unless setAuthorizationHeader runs, and it only affects the INFO request
     * log.
     */
    private String authLogLabel = NO_AUTH_LABEL;
    private final UaLog.Logger logger;
    private final HttpURLConnection connection;
    private final int connectionTag;

    public ConnectionImpl(URL url, boolean isHttps, int tag, boolean hasSensitiveData) throws IOException {

        this.connectionTag = tag;
        this.hasSensitiveData = hasSensitiveData;

        logger = UaLog.getLogger();

        if (isHttps) {
            // Opening does not connect yet, so the JSON Content-Type set below can still be
            // overwritten through setRequestProperty.
            connection = (HttpsURLConnection) url.openConnection();
        } else {
            connection = (HttpURLConnection) url.openConnection();
        }

        setRequestProperty(CONTENT_TYPE_KEY, CONTENT_TYPE_VALUE_JSON);

    }

    @Override
    public void setRequestMethod(String method) {
        try {
            // If PATCH is rejected, fall back to POST with a method override header.
            if (method.equals("PATCH")) {
                try {
                    connection.setRequestMethod("PATCH");
                } catch (ProtocolException ex) {
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                }
            } else {
                connection.setRequestMethod(method);
            }
        } catch (ProtocolException ex) {
            // Any other ProtocolException from the underlying connection surfaces as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(ex);
        }
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        connection.setDoOutput(doOutput);
    }

    @Override
    public void setUseCaches(boolean usesCache) {
        connection.setUseCaches(usesCache);
    }

    public boolean getUseCaches() {
        return connection.getUseCaches();
    }

    @Override
    public void setRequestProperty(String field, String value) {
        connection.setRequestProperty(field, value);
    }

    public String getRequestProperty(String field) {
        return connection.getRequestProperty(field);
    }

    @Override
    public void setAuthorizationHeader(String accessToken, String logLabel) {
        connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        this.authLogLabel = logLabel;
    }

    @Override
    public void setFixedLengthStreamingMode(int streamLength) {
        connection.setFixedLengthStreamingMode(streamLength);
    }

    @Override
    public int getResponseCode() throws IOException {
        if (logger.isLoggable(Log.INFO)) {
            UaLog.info("(connection %d) (%s) %s request_url = %s", connectionTag, connection.getRequestMethod(), authLogLabel, connection.getURL().toString());
        }
        // This call sends the request if it has not gone out yet, so the URL is logged before it
        // and the code after it.
        final int responseCode = connection.getResponseCode();

        if (logger.isLoggable(Log.INFO)) {
            UaLog.info("(connection %d) response_code = %d", connectionTag, responseCode);
        }

        return responseCode;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        OutputStream os;
        if (logger.isLoggable(Log.DEBUG)) {
            // The wrapper forwards every byte and logs the captured body only when it is closed.
            os = new DebugOutputStream(connection.getOutputStream());
        } else {
            os = connection.getOutputStream();
        }
        return os;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        InputStream is = connection.getInputStream();
        if (logger.isLoggable(Log.DEBUG)) {
            // The stream can be read only once, so it is drained and replaced by an in-memory copy
            // of its UTF-8 bytes. Redaction comes afterwards and changes only the logged string.
            String actualResponse = Streams.readFully(is);
            is = new ByteArrayInputStream(actualResponse.getBytes("UTF-8"));
            if (this.hasSensitiveData) {
                actualResponse = removeSensitiveData(actualResponse);
            }
            UaLog.debug("(connection %d) response_body = %s", connectionTag, actualResponse);
        }
        return is;
    }

    @Override
    public InputStream getErrorStream() {
        // Error bodies are returned unwrapped and are never logged.
        return connection.getErrorStream();
    }

    @Override
    public <T extends Resource> void write(TypedMarker<T> jsonWriter, T entity) throws IOException, ActivityTypeException {
        // Goes through getOutputStream, so at DEBUG level the body is logged only once the stream
        // is closed.
        jsonWriter.writeTo(entity, getOutputStream());
    }

    @Override
    public <T extends Resource> T parse(EntityCallback<T> jsonParser) throws IOException, ActivityTypeException {
        // Unchecked cast of the parser's result to the caller's type.
        T parsed = (T) jsonParser.parse(getInputStream());
        return parsed;
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    protected String removeSensitiveData(String json) {
        Matcher matcher = getRegexPattern().matcher(json);
        // The matcher scans the original text while replacements build up in json. Each full match
        // is rebuilt with its value swapped, so password=abc& becomes password=[REDACTED]&, and
        // every identical occurrence in json is replaced.
        while (matcher.find()) {
            String temp = matcher.group();
            temp = temp.replace(matcher.group(3), REDACTED_REPLACEMENT);
            json = json.replace(matcher.group(), temp);
        }
        return json;
    }

    private Pattern getRegexPattern() {
        // Compiled on first use and reused for the life of this connection.
        if (pattern == null) {
            pattern = Pattern.compile(REGEX_REDACT);
        }
        return pattern;
    }

    private class DebugOutputStream extends OutputStream {

        /**
         * Caps the captured bytes; writes past it still reach the network but are left out of the
         * log.
         */
        private static final int MAX_SIZE = 500000;

        private OutputStream outputStream;
        private final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        private int size = 0;

        public DebugOutputStream(OutputStream outputStream) {
            this.outputStream = outputStream;
        }

        @Override
        public void write(int oneByte) throws IOException {
            outputStream.write(oneByte);
            if (size < MAX_SIZE) {
                byteArrayOutputStream.write(oneByte);
                size++;
            }
        }

        @Override
        public void close() throws IOException {
            // The body is logged before the underlying stream closes, and nothing is logged if
            // close is never called.
            String body = byteArrayOutputStream.toString("UTF-8");
            if (ConnectionImpl.this.hasSensitiveData) {
                body = removeSensitiveData(body);
            }
            UaLog.debug("(connection %d) request_body = %s", connectionTag, body);
            outputStream.close();
            byteArrayOutputStream.close();
            super.close();
        }

    }

}
