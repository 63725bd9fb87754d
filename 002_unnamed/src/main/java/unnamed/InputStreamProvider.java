package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a stream on demand, such as the bundled default activity type list.
 */
public interface InputStreamProvider {
    InputStream createInputStream() throws IOException;
}
