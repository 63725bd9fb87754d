/*
 * Wraps an HttpURLConnection so that each request records its timing, method, response code,
 * content type and length on a MetricsRecorder, while the connection does the real work. The first
 * call that reaches the connection starts the Clock and stores connectTime; the response accessors
 * stamp responseTime once; -1 marks either time as not yet taken. Body streams come back wrapped
 * in MetricsInputStream or MetricsOutputStream, which share the same recorder and clock, while
 * non-stream content finishes the record at once. Caught IOExceptions go through
 * FragmentTransactions.recordFailure and are then rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class HttpUrlConnectionWrapper {

    public static final Logger4 LOGGER = Logger4.getInstance();
    public final HttpURLConnection connection;
    /**
     * Clock start time taken by the first connect or recordRequestMethod call; -1 until then.
     */
    public long connectTime;
    /**
     * Time of the first getResponseCode or getResponseMessage call; -1 until then.
     */
    public long responseTime;
    public final MetricsRecorder listener;
    public final Clock clock;

    public HttpUrlConnectionWrapper(HttpURLConnection httpurlconnection, Clock clock1, MetricsRecorder metricslistener) {
        connectTime = -1L;
        responseTime = -1L;
        connection = httpurlconnection;
        listener = metricslistener;
        clock = clock1;
        // The recorder gets the URL at construction, before any network activity.
        metricslistener.setUrl(httpurlconnection.getURL().toString());
    }

    public final void connect() throws IOException {
        // Only the first call starts the clock, so repeated calls keep the original connect time;
        // recordRequestMethod uses the same guard.
        if (connectTime == -1L) {
            clock.start();
            connectTime = clock.startTime;
            listener.setConnectTime(connectTime);
        }
        try {
            connection.connect();
        } catch (IOException ioexception) {
            // The failure is recorded with the same clock before the original exception is
            // rethrown to the caller.
            FragmentTransactions.recordFailure(clock, listener, listener);
            throw ioexception;
        }
    }

    public final Object getContent() throws IOException {
        Clock clock1 = clock;
        // Records the method, and the connect time if it is not yet set, before reading the
        // response.
        recordRequestMethod();
        Object obj = null;
        // The response code is read outside the try, so an IOException from it propagates without
        // recordFailure.
        int i = connection.getResponseCode();
        listener.setResponseCode(i);
        try {
            obj = connection.getContent();
        } catch (IOException ioexception) {
            FragmentTransactions.recordFailure(clock1, listener, listener);
            throw ioexception;
        }
        // A stream body is wrapped and handed back with the recorder and clock. Content length,
        // response end and finish are recorded here only for non-stream content.
        if ((obj instanceof InputStream)) {
            listener.setContentType(connection.getContentType());
            return new MetricsInputStream((InputStream) obj, listener, clock1);
        } else {
            listener.setContentType(connection.getContentType());
            listener.setContentLength(connection.getContentLength());
            listener.setResponseEnd(clock1.now());
            listener.finish();
            return obj;
        }
    }

    /**
     * Follows the same flow as getContent, but passes the accepted content classes through to the
     * connection.
     */
    public final Object getContentWithTypes(Class[] aclass) throws IOException {
        Clock clock1 = clock;
        recordRequestMethod();
        Object obj = null;
        int i = connection.getResponseCode();
        listener.setResponseCode(i);
        try {
            obj = connection.getContent(aclass);
        } catch (IOException ioexception) {
            FragmentTransactions.recordFailure(clock1, listener, listener);
            throw ioexception;
        }
        if ((obj instanceof InputStream)) {
            listener.setContentType(connection.getContentType());
            return new MetricsInputStream((InputStream) obj, listener, clock1);
        } else {
            listener.setContentType(connection.getContentType());
            listener.setContentLength(connection.getContentLength());
            listener.setResponseEnd(clock1.now());
            listener.finish();
            return obj;
        }
    }

    public final InputStream getErrorStream() {
        HttpURLConnection httpurlconnection = connection;
        MetricsRecorder metricslistener = listener;
        recordRequestMethod();
        // The response code is best effort here: an IOException only logs a warning, and the error
        // stream is still returned.
        try {
            metricslistener.setResponseCode(httpurlconnection.getResponseCode());
        } catch (IOException ioexception) {
            LOGGER.warn("IOException thrown trying to obtain the response code");
        }
        InputStream inputstream = httpurlconnection.getErrorStream();
        // A null error stream is returned as null, without wrapping.
        if (inputstream != null) {
            return new MetricsInputStream(inputstream, metricslistener, clock);
        } else {
            return inputstream;
        }
    }

    public final InputStream getInputStream() throws IOException {
        Clock clock1 = clock;
        recordRequestMethod();
        InputStream inputstream = null;
        int i = connection.getResponseCode();
        listener.setResponseCode(i);
        // Content type is recorded before the body is opened, unlike in getContent, which records
        // it after.
        listener.setContentType(connection.getContentType());
        try {
            inputstream = connection.getInputStream();
            // A null stream skips wrapping and is returned as null after the try.
            if (inputstream != null) {
                return new MetricsInputStream(inputstream, listener, clock1);
            }
        } catch (IOException ioexception) {
            FragmentTransactions.recordFailure(clock1, listener, listener);
            throw ioexception;
        }
        return inputstream;
    }

    /**
     * Unlike the read methods, this records neither the request method nor the connect time.
     */
    public final OutputStream getOutputStream() throws IOException {
        Clock clock1 = clock;
        MetricsRecorder metricslistener = listener;
        OutputStream outputstream;
        try {
            outputstream = connection.getOutputStream();
            if (outputstream != null) {
                return new MetricsOutputStream(outputstream, metricslistener, clock1);
            }
        } catch (IOException ioexception) {
            FragmentTransactions.recordFailure(clock1, listener, listener);
            throw ioexception;
        }
        return outputstream;
    }

    public final int getResponseCode() throws IOException {
        int i;
        recordRequestMethod();
        // Only the first response accessor stamps the response time, writing it straight into the
        // builder's RequestMetric message after ensureMutable.
        if (responseTime == -1L) {
            responseTime = clock.now();
            MetricBuilder builder = listener.builder;
            builder.ensureMutable();
            ((RequestMetric) builder.message).setResponseTime(responseTime);
        }
        try {
            i = connection.getResponseCode();
            listener.setResponseCode(i);
        } catch (IOException ioexception) {
            FragmentTransactions.recordFailure(clock, listener, listener);
            throw ioexception;
        }
        return i;
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpurlconnection;
        String s;
        httpurlconnection = connection;
        recordRequestMethod();
        if (responseTime == -1L) {
            responseTime = clock.now();
            MetricBuilder builder = listener.builder;
            builder.ensureMutable();
            ((RequestMetric) builder.message).setResponseTime(responseTime);
        }
        try {
            s = httpurlconnection.getResponseMessage();
            // The response code is read again so that it is recorded alongside the message.
            listener.setResponseCode(httpurlconnection.getResponseCode());
            return s;
        } catch (IOException ioexception) {
            FragmentTransactions.recordFailure(clock, listener, listener);
            throw ioexception;
        }
    }

    /**
     * Also starts the clock if nothing has yet. When the connection reports no method, doOutput
     * decides it: enabled output records POST, otherwise GET.
     */
    public final void recordRequestMethod() {
        if (connectTime == -1L) {
            clock.start();
            connectTime = clock.startTime;
            listener.setConnectTime(connectTime);
        }
        HttpURLConnection httpurlconnection = connection;
        String s = httpurlconnection.getRequestMethod();
        if (s != null) {
            listener.setRequestMethod(s);
            return;
        }
        if (httpurlconnection.getDoOutput()) {
            listener.setRequestMethod("POST");
            return;
        } else {
            listener.setRequestMethod("GET");
            return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality, hash code and text form all come from the wrapped connection.
        return connection.equals(obj);
    }

    @Override
    public final int hashCode() {
        return connection.hashCode();
    }

    @Override
    public final String toString() {
        return connection.toString();
    }
}
