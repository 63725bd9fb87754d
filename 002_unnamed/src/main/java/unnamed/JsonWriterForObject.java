/*
 * Writes any object as JSON through Gson, which picks the serializer from the object's runtime
 * class because no explicit type is given.
 */
package unnamed;

import java.io.OutputStreamWriter;

public class JsonWriterForObject extends JsonBodyWriter<Object> {
    public JsonWriterForObject(com.google.gson.Gson gson) {
        super(gson);
    }

    @Override
    public final void writeJson(Object object, com.google.gson.Gson gson, OutputStreamWriter writer) {
        gson.toJson(object, writer);
    }
}
