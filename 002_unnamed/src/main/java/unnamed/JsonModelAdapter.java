/*
 * Turns an input stream into a model with Gson. parse wraps the stream in a reader that uses the
 * platform default charset, then in a JsonReader, and lets the subclass's parseReader build the
 * object; the constructor rejects a null Gson.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public abstract class JsonModelAdapter<T> implements EntityCallback<T> {
    protected com.google.gson.Gson mGson;

    public abstract Object parseReader(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader);

    public JsonModelAdapter(com.google.gson.Gson gson) {
        this.mGson = Objects.requireNonNull(gson);
    }

    @Override
    public T parse(InputStream inputStream) {
        return (T) parseReader(this.mGson, new com.google.gson.stream.JsonReader(new InputStreamReader(inputStream)));
    }
}
