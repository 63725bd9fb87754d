/*
 * Immutable description of a byte range with start, offset, end and length plus cyclic and
 * unbounded flags. The no-argument constructor gives an all-zero range marked unbounded; the
 * five-argument one marks it bounded and rejects invalid combinations. toString prints start, end
 * and current offset.
 */
package unnamed;

import java.util.Locale;

public final class ByteRangeSpec {
    public final boolean cyclic;
    public final long end;
    public final long length;
    public final long offset;
    public final long start;
    public final boolean unbounded;

    public ByteRangeSpec() {
        this.start = 0L;
        this.offset = 0L;
        this.end = 0L;
        this.length = 0L;
        this.cyclic = false;
        this.unbounded = true;
    }

    public String toString() {
        int value = ByteRangeConstants.VALUE;
        Locale locale = Locale.ENGLISH;
        return LongHashBuilder.appendRange(this.start, "range[", ", ").append(this.end).append(") current offset[").append(this.offset).append("]").toString();
    }

    public ByteRangeSpec(long start, long offset, long end, long length, boolean cyclic) {
        // A cyclic range must have start and end both 0; start 5 with cyclic true throws, while
        // start 0 and end 0 with cyclic true are accepted.
        if ((start != 0 || end != 0) && cyclic) {
            MultiTypeHandler.throwIllegalArgument();
            throw null;
        }
        this.start = start;
        this.offset = offset;
        this.end = end;
        this.length = length;
        this.cyclic = cyclic;
        this.unbounded = false;
    }
}
