package unnamed;

import com.ua.zenvenix.premium.tos.Tos;
import com.ua.zenvenix.premium.tos.TosImpl;

/**
 * Gson adapter for {@link com.ua.zenvenix.premium.tos.Tos}.
 */
public class TosGsonAdapter extends JsonModelAdapter<Tos> {

    public TosGsonAdapter() {
        super(GsonProvider.create());
    }

    @Override
    public final Object parseReader(com.google.gson.a reader, JsonSource source) {
        // Reads the source into the concrete TosImpl and returns it as Tos.
        return (Tos) reader.c(source, TosImpl.class);
    }
}
