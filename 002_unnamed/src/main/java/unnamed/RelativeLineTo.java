/*
 * An immutable path command holding a relative line offset (dx, dy). It passes 3 to FlagsBase and
 * compares by value on both floats.
 */
package unnamed;

public final class RelativeLineTo extends FlagsBase {
    public final float dx;
    public final float dy;

    public RelativeLineTo(final float dx, final float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeLineTo)) {
            return false;
        }
        final RelativeLineTo relativeLineTo = (RelativeLineTo)o;
        // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which == would
        // not do.
        return Float.compare(this.dx, relativeLineTo.dx) == 0 && Float.compare(this.dy, relativeLineTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as 31*hash(dx)+hash(dy), which stays consistent with the Float.compare equality
        // above.
        return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RelativeLineTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return StringUtils.appendAndClose(sb, this.dy, ')');
    }
}
