package unnamed;

import java.io.OutputStreamWriter;

/**
 * Writer typed for Object; the Gson instance goes to the base JsonBodyWriter.
 */
public class JsonWriterForObject extends JsonBodyWriter<Object> {
    public JsonWriterForObject(com.google.gson.a gson) {
        super(gson);
    }

    @Override
    public final void writeJson(Object object, com.google.gson.a gson, OutputStreamWriter writer) {
        if (object == null) {
            new AuthTokenResponse();
            throw null;
        }
        throw new ClassCastException();
    }
}
