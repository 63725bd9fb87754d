package unnamed;

import com.ua.zenvenix.internal.promotional.Promotional;

/**
 * Adapter that reads JSON into Promotional using the promotional Gson from GsonProvider.
 */
public class PromotionalDeserializer extends JsonModelAdapter<Promotional> {

    public PromotionalDeserializer() {
        super(GsonProvider.promotionalGson());
    }

    @Override
    public final Object parseReader(com.google.gson.Gson context, com.google.gson.stream.JsonReader json) {
        // Delegates to the supplied context to build a Promotional from the node.
        return (Promotional) context.fromJson(json, Promotional.class);
    }
}
