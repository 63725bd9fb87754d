/*
 * Declares load, which may throw IOException, and a separate cancelLoad.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
    void cancelLoad();
    void load() throws IOException;
}
