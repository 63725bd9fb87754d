/*
 * Immutable request description for a Uri: a method code, an optional body, read-only headers, a
 * position, a length, a key and flags. withOffset moves further into the same resource, and
 * toString prints the fields with the method code turned into a name.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec2 {
    public final Uri uri;
    public final byte method;
    public final byte[] body;
    public final Map httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec2(Uri uri, int method, byte[] body, Map httpRequestHeaders, long position, long length, String key, int flags) {
        // The checks accept a position of 0 or more and a length that is positive or exactly -1,
        // so a length of 0 fails them.
        ComposeLayoutNode.require(position >= 0L);
        ComposeLayoutNode.require(position >= 0L);
        ComposeLayoutNode.require(length > 0L || length == -1L);
        this.uri = uri;
        this.method = (byte) method;
        // An empty body is stored as null, so readers need to test for null only.
        this.body = body == null || body.length == 0 ? null : body;
        // Headers are copied into a read-only map, so later changes to the caller's map don't show
        // here.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public final DataSpec2 withOffset(long offset) {
        long newLength;
        long length = this.length;
        if (length != -1L) {
            newLength = length - offset;
        } else {
            newLength = -1L;
        }
        // An offset of 0 returns this instance. Otherwise, position 10, length 100 and offset 30
        // give position 40 and length 70. A length of -1 stays -1, and an offset equal to the
        // length yields 0, which the constructor checks reject.
        if (offset == 0L && length == newLength) {
            return this;
        }
        long newPosition = this.position + offset;
        String key = this.key;
        int flags = this.flags;
        return new DataSpec2(this.uri, this.method, this.body, httpRequestHeaders, newPosition, newLength, key, flags);
    }

    @Override
    public final String toString() {
        String methodName;
        byte method = this.method;
        // Method codes 1, 2 and 3 print as GET, POST and HEAD; any other code goes to
        // CoroutineYield.throwIllegalState, and no string is built.
        if (method != 1) {
            if (method != 2) {
                if (method != 3) {
                    CoroutineYield.throwIllegalState();
                    return null;
                }
                methodName = "HEAD";
            } else {
                methodName = "POST";
            }
        } else {
            methodName = "GET";
        }
        String uriString = String.valueOf(this.uri);
        int length = methodName.length();
        String key = this.key;
        int capacity = FragmentTransactions.computeLength(uriString.length() + length + 70, key);
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("DataSpec[");
        sb.append(methodName);
        sb.append(" ");
        sb.append(uriString);
        StringUtils.appendParts(sb, ", ", this.position, ", ");
        sb.append(this.length);
        sb.append(", ");
        sb.append(key);
        sb.append(", ");
        sb.append(this.flags);
        sb.append("]");
        return sb.toString();
    }
}
