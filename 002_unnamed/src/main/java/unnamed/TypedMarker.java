package unnamed;

import java.io.OutputStream;

/**
 * Writes an entity of type T to a request body.
 */
public interface TypedMarker<T> {
    void writeTo(Object obj, OutputStream outputStream);
}
