package unnamed;

import com.ua.zenvenix.internal.promotional.Promotional;

/**
 * Adapter that reads JSON into Promotional using a Gson instance from GsonFactory.
 */
public class PromotionalDeserializer extends JsonModelAdapter<Promotional> {

    public PromotionalDeserializer() {
        super(GsonFactory.create());
    }

    @Override
    public final Object parse(com.google.gson.a context, JsonNode json) {
        // Delegates to the supplied context to build a Promotional from the node.
        return (Promotional) context.c(json, Promotional.class);
    }
}
