/*
 * Immutable serializable value of three ints with value-based equality, hashing and text form; the
 * deserialization constructor rejects input that lacks any of the three fields.
 */
package unnamed;

@SerializableMarker
public final class ResponseTimeDto {
    public static final ResponseTimeDtoCompanion Companion = new ResponseTimeDtoCompanion();
    public final int upper;
    public final int lower;
    public final int value;

    public ResponseTimeDto(int i, int i2, int i3, int i4) {
        // Bits 1, 2 and 4 of i mark which fields were read, and all three must be set. Example: i
        // = 3 gives 3 & 7 = 3, not 7, so the missing-fields error is raised.
        if (7 != (i & 7)) {
            SerializationErrors.throwMissingFields(i, 7, ResponseTimeDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.upper = i2;
        this.lower = i3;
        this.value = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseTimeDto)) {
            return false;
        }
        ResponseTimeDto responseTimeDto = (ResponseTimeDto) obj;
        if (this.upper != responseTimeDto.upper) {
            return false;
        }
        if (this.lower != responseTimeDto.lower) {
            return false;
        }
        return this.value == responseTimeDto.value;
    }

    @Override
    public final int hashCode() {
        // Folds upper first, then lower, then value, covering the same three fields that equals
        // compares.
        return Integer.hashCode(this.value) + ((IntHashing.hashCombine(this.lower, Integer.hashCode(this.upper) * 31, 31)));
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("ResponseTimeDto(upper=").append(this.upper).append(", lower=").append(this.lower)
                .append(", value="), this.value, ')');
    }
}
