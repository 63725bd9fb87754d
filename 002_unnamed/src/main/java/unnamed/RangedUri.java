/*
 * Value object for a range (start plus length) inside a resource named by a reference string,
 * where a length of -1 marks an unknown length. Two ranges merge when both references resolve to
 * the same string and one ends exactly where the other starts. Equality and hashing cover
 * reference, start and length, with the hash cached in d.
 */
package unnamed;

public final class RangedUri {
    public int d;
    public final String referenceUri;
    public final long start;
    public final long length;

    public RangedUri(String referenceUri, long start, long length) {
        // Null becomes the empty string so equals, hashCode and toString can call methods on it
        // directly.
        referenceUri = referenceUri == null ? "" : referenceUri;
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }

    /**
     * Returns null when other is null, the resolved strings differ, or neither range ends where
     * the other starts. Example: this 0/100 and other 100/50 give start 0, length 150; had other's
     * length been -1, the merged length would be -1.
     */
    public final RangedUri a(RangedUri other, String s) {
        String s1 = LifecycleScopes.resolve(s, referenceUri);
        if (other != null) {
            long otherLength = other.length;
            if (s1.equals(LifecycleScopes.resolve(s, other.referenceUri))) {
                long thisLength = this.length;
                long unsetLength = -1L;
                if (thisLength != -1L) {
                    long thisStart = this.start;
                    if (thisStart + thisLength == other.start) {
                        return new RangedUri(s1, thisStart, otherLength != -1L ? thisLength + otherLength : unsetLength);
                    }
                }
                // Checked second so other may come first; an unknown length on this side still
                // merges, keeping -1.
                if (otherLength != -1L) {
                    long otherStart = other.start;
                    if (otherStart + otherLength == this.start) {
                        return new RangedUri(s1, otherStart, thisLength != -1L ? otherLength + thisLength : unsetLength);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class clazz = o.getClass();
                if (RangedUri.class == clazz) {
                    RangedUri other = (RangedUri) o;
                    if (start == other.start && length == other.length && this.referenceUri.equals(other.referenceUri)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 doubles as "not yet computed", so a hash that really is 0 is recomputed on every call.
        int cachedHashCode = this.d;
        if (cachedHashCode == 0) {
            int i = ((527 + (int) start) * 31 + (int) length) * 31;
            cachedHashCode = referenceUri.hashCode() + i;
            this.d = cachedHashCode;
        }
        return cachedHashCode;
    }

    @Override
    public final String toString() {
        String uri = this.referenceUri;
        int i = uri.length() + 81;
        return new StringBuilder(i).append("RangedUri(referenceUri=").append(uri).append(", start=").append(start)
                .append(", length=").append(length).append(")").toString();
    }
}
