/*
 * Reads FilemobileCredential objects from JSON token readers. The gson instance used is built in
 * this adapter's constructor, with custom adapters registered for Date, LocalDate and the
 * credential type.
 */
package unnamed;

import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.authentication.FilemobileCredential;
import com.ua.zenvenix.authentication.FilemobileCredentialAdapter;
import com.ua.zenvenix.net.json.DateAdapter;
import com.ua.zenvenix.net.json.LocalDateAdapter;

import java.util.Date;

public class FilemobileCredentialTypeAdapter extends JsonModelAdapter<FilemobileCredential> {

    public FilemobileCredentialTypeAdapter() {
        // createGson runs on every construction, so each adapter owns a separate gson instance.
        super(createGson());
    }

    private static com.google.gson.a createGson() {
        GsonBuilderWrapper builder = new GsonBuilderWrapper();
        // static (8) and transient (128) modifiers
        builder.excludeFieldsWithModifiers(8, 128);
        builder.registerTypeAdapter(new DateAdapter(), Date.class);
        builder.registerTypeAdapter(new LocalDateAdapter(), LocalDate.class);
        builder.registerTypeAdapter(new FilemobileCredentialAdapter(), FilemobileCredential.class);
        return builder.create();
    }

    @Override
    public final Object parseReader(com.google.gson.a gson, JsonTokenReader reader) {
        // The cast narrows the result of gson.c and throws ClassCastException if that result is
        // not a credential.
        return (FilemobileCredential) gson.c(reader, FilemobileCredential.class);
    }
}
