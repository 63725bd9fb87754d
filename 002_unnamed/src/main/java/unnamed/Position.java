/*
 * Serializable value holding width, height, x and y as ints, with value-based equals, hashCode and
 * toString over all four fields.
 */
package unnamed;

@SerializableMarker
public final class Position {
    public static final PositionCompanion Companion = new PositionCompanion();
    public final int width;
    public final int height;
    public final int x;
    public final int y;

    public Position(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    /**
     * Deserialization constructor: seen1 must have all four low bits of the mask 0xF (15) set, one
     * per field; a seen1 of 7 leaves a bit clear and fails.
     */
    public Position(int seen1, int width, int height, int x, int y) {
        if (15 != (seen1 & 0xF)) {
            SerializationErrors.throwMissingFields(seen1, 15, PositionSerializer.INSTANCE.getDescriptor());
            // If throwMissingFields ever returned, throw null would raise a NullPointerException,
            // so the final fields are never left unset.
            throw null;
        }
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Position)) {
            return false;
        }
        Position eq = (Position) other;
        if (this.width != eq.width) {
            return false;
        }
        if (this.height != eq.height) {
            return false;
        }
        if (this.x != eq.x) {
            return false;
        }
        return this.y == eq.y;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; y's hash is added last without
        // a multiply, and the fields match those that equals compares.
        int i = Integer.hashCode(this.width) * 31;
        int result = IntHashing.mix(this.height, i, 31);
        int result1 = IntHashing.mix(this.x, result, 31);
        return Integer.hashCode(this.y) + result1;
    }

    @Override
    public final String toString() {
        return StringBuilders.endWith(new StringBuilder("Position(width=").append(this.width).append(", height=").append(this.height).append(", x=")
                .append(this.x).append(", y="), this.y, ')');
    }
}
