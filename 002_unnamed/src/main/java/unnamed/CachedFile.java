/*
 * A File carrying a cachedLength field that starts at -1 on construction.
 */
package unnamed;

import java.io.File;

public final class CachedFile extends File {
    public long cachedLength;

    public CachedFile(File parent, String child) {
        super(parent, child);
        this.cachedLength = -1L;
    }
}
