/*
 * JsonBodyWriter for Promotional entities, using the Gson from GsonProvider.promotionalGson.
 * Passing Promotional.class as the type makes Gson serialize by that declared type, not the
 * runtime class.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.promotional.Promotional;

import java.io.OutputStreamWriter;

public class PromotionalAdapter extends JsonBodyWriter<Promotional> {
    public PromotionalAdapter() {
        super(GsonProvider.promotionalGson());
    }

    @Override
    public final void writeJson(Promotional obj, Gson gson, OutputStreamWriter outputStreamWriter) {
        gson.toJson(obj, Promotional.class, outputStreamWriter);
    }
}
