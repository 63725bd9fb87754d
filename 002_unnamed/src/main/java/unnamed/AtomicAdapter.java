/*
 * Converts atomic wrappers to and from JSON. Kind 0 reads and writes an AtomicBoolean as a
 * boolean, and any other kind reads and writes an AtomicInteger as an int.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicAdapter extends JsonTypeAdapter {
    public final byte kind;

    public AtomicAdapter(byte b) {
        this.kind = b;
    }

    @Override
    public final Object read(JsonTokenReader jsonTokenReader) {
        switch (this.kind) {
            default: {
                try {
                    // A NumberFormatException from nextInt is rethrown as JsonFormatException, so
                    // a bad number surfaces as a JSON format error.
                    return new AtomicInteger(jsonTokenReader.nextInt());
                }
                catch (NumberFormatException numberFormatException) {
                    throw new JsonFormatException(numberFormatException);
                }
            }
            case 0: {
                return new AtomicBoolean(jsonTokenReader.nextBoolean());
            }
        }
    }

    @Override
    public final void write(JsonTokenWriter jsonTokenWriter, Object object) throws IOException {
        switch (this.kind) {
            default: {
                // The object must match the adapter's kind, or the cast throws ClassCastException.
                jsonTokenWriter.writeInt(((AtomicInteger)object).get());
                return;
            }
            case 0: {
                jsonTokenWriter.writeBoolean(((AtomicBoolean)object).get());
            }
        }
    }
}
