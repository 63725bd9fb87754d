/*
 * A dp amount that resolves to pixels through the Placeholder's toPx conversion, compared by
 * value.
 */
package unnamed;

public final class DpDimension implements ValueResolver {
    public final float value;

    public DpDimension(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean sameType = obj instanceof DpDimension;
        if (!sameType) {
            return false;
        }
        // Equality goes through DpValue.floatsEqual on the stored floats, while hashCode uses
        // Float.hashCode of the raw value.
        float other = ((DpDimension) obj).value;
        return DpValue.floatsEqual(this.value, other);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final int resolve(Placeholder placeholder, int i) {
        return placeholder.toPx(this.value);
    }
}
