/*
 * Immutable boolean holder compared by value, with FALSE as a shared instance.
 */
package unnamed;

public final class BoolFlag {
    public static final BoolFlag FALSE = new BoolFlag(false);

    public final boolean value;

    public BoolFlag(boolean value) { this.value = value; }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass()
                && value == ((BoolFlag) o).value);
    }

    @Override
    public final int hashCode() {
        // Maps true to 0 and false to 1, consistent with equals.
        return ((value) ? 0 : 1);
    }

}
