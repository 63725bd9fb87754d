/*
 * Chainable writer: each add returns a ValueWriter and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter add(String str) throws IOException;

    ValueWriter add(boolean z) throws IOException;
}
