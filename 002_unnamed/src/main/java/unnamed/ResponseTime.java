/*
 * Serializable value holding two longs, upper and lower, with value-based equality, hashing and a
 * text form. The constructor takes a bit mask of the fields present, and both fields are required.
 */
package unnamed;

@SerializableMarker
public final class ResponseTime {

    public static final ResponseTimeCompanion Companion = new ResponseTimeCompanion();
    public final long upper;
    public final long lower;

    public ResponseTime(int i, long l, long l1) {
        // Both low bits of the mask must be set, one per field. Mask 3 passes; mask 1 lacks bit 2
        // and goes to throwMissingField with the serializer's descriptor.
        if (3 != (i & 0x3)) {
            SerializationErrors.throwMissingField(i, 3, ResponseTimeSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            upper = l;
            lower = l1;
            return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseTime)) {
            return false;
        }
        ResponseTime responseTime = (ResponseTime) obj;
        if (upper != responseTime.upper) {
            return false;
        }
        if (lower != responseTime.lower) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * hash(upper) + hash(lower).
        int i = Long.hashCode(upper) * 31;
        int j = Long.hashCode(lower);
        return i + j;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("WsResponseTimeDto(upper=");
        stringbuilder.append(upper);
        stringbuilder.append(", lower=");
        return FragmentTransactions.appendValue(stringbuilder, lower, ')');
    }
}
