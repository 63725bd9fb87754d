/*
 * Reads Tos values from a JSON stream with the Gson instance from GsonProvider, deserializing them
 * as TosImpl.
 */
package unnamed;

import com.ua.zenvenix.premium.tos.Tos;
import com.ua.zenvenix.premium.tos.TosImpl;

/**
 * Gson adapter for {@link com.ua.zenvenix.premium.tos.Tos}.
 */
public class TosGsonAdapter extends JsonModelAdapter<Tos> {

    public TosGsonAdapter() {
        super(GsonProvider.getGson());
    }

    /**
     * The first parameter is the Gson instance and the second is the JSON stream it reads.
     */
    @Override
    public final Object parseReader(com.google.gson.Gson reader, com.google.gson.stream.JsonReader source) {
        return (Tos) reader.fromJson(source, TosImpl.class);
    }
}
