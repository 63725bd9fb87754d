/*
 * Immutable value holder that pairs a content Uri with a length and a count.
 */
package unnamed;

import android.net.Uri;

public final class CachedPageRef {
    public final Uri uri;
    public final long length;
    public final int count;

    public CachedPageRef(Uri uri, long length, int count) {
        this.uri = uri;
        this.length = length;
        this.count = count;
    }
}
