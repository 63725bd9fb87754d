/*
 * Subclasses supply writeJson. writeTo wraps the stream in an OutputStreamWriter that uses the
 * platform default charset, hands it over with the stored Gson, and closes it afterward. Closing
 * the writer flushes it and also closes the caller's stream. A close failure is logged, not
 * thrown.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Objects;

/**
 * Writes objects as json through a Gson instance.
 */
public abstract class JsonBodyWriter<T> implements TypedMarker<T> {
    private Gson mGson;

    public JsonBodyWriter(Gson gson) {
        Objects.requireNonNull(gson);
        mGson = gson;
    }

    public abstract void writeJson(T obj, Gson gson, OutputStreamWriter outputStreamWriter);

    public final void writeTo(Object obj, OutputStream outputStream) {
        OutputStreamWriter bufferedWriter = new OutputStreamWriter(outputStream);
        try {
            writeJson((T) obj, this.mGson, bufferedWriter);
        } finally {
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                AppLog.error("Unable to close json writer during write.", e);
            }
        }
    }
}
