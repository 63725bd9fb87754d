/*
 * Base for JSON tree values. Each typed getAs accessor throws UnsupportedOperationException naming
 * the concrete subclass unless that subclass overrides it. The JsonArray and JsonObject views
 * return this only when the runtime type matches. toString writes the tree through Gson's
 * JSON_ELEMENT type adapter into a string.
 */
package unnamed;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.math.BigDecimal;

public abstract class JsonElement {
    public BigDecimal getAsBigDecimal() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public double getAsDouble() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final JsonArray getAsJsonArray() {
        if (this instanceof JsonArray) return (JsonArray) this;

        // On a type mismatch this logs and returns null instead of throwing, so callers must check
        // the result for null.
        IntentLogger.logError(this, "Not a JSON Array: ");
        return null;
    }

    public final JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) return (JsonObject) this;

        IntentLogger.logError(this, "Not a JSON Object: ");
        return null;
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            StringBuilder appendable = new StringBuilder();
            JsonWriter2 jsonWriter = new JsonWriter2(AppUtils2.asWriter(appendable));
            jsonWriter.indent = 1;
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return appendable.toString();
        } catch (IOException e) {
            // The writer only targets an in-memory StringBuilder. If an IOException still occurs,
            // it is reported and toString returns null.
            Checks.reportError(e);
            return null;
        }
    }
}
