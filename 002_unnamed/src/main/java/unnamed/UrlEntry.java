/*
 * Mutable holder of flags, a URL and a timestamp; the no-argument constructor leaves url null and
 * both numbers zero.
 */
package unnamed;

import java.net.URL;

public final class UrlEntry {
    public int flags;
    public Object url;
    public long timestamp;

    public UrlEntry(int flags, URL url, long timestamp) {
        this.flags = flags;
        this.url = url;
        this.timestamp = timestamp;
    }

    public UrlEntry() {
    }
}
