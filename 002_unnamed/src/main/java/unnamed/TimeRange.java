/*
 * Serializable pair of int bounds. The three-argument constructor checks a seen bitmask and
 * accepts the values only when both fields are marked present.
 */
package unnamed;

@SerializableMarker
public final class TimeRange {
    public static final SerializerProvider8 Companion = new SerializerProvider8();
    public final int lowerBound;
    public final int upperBound;

    public TimeRange(int lowerBound, int upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public TimeRange(int seen, int lowerBound, int upperBound) {
        // Bit 0 marks lowerBound and bit 1 marks upperBound. For example, seen 1 lacks bit 1 and
        // goes to throwMissingFields with the expected mask 3.
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFields(seen, 3, TimeRangeSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.lowerBound = lowerBound;
            this.upperBound = upperBound;
        }
    }
}
