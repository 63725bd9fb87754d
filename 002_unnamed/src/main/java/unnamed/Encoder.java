/*
 * Writes a value using a context object and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Encoder {
   void encode(Object value, Object context) throws IOException;
}
