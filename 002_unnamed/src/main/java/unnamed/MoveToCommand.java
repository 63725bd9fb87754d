/*
 * Immutable path segment holding the x and y of a move; equals, hashCode and toString all use just
 * those two coordinates.
 */
package unnamed;

public final class MoveToCommand extends PathSegment {
    public final float x;
    public final float y;

    public MoveToCommand(float f, float f2) {
        super(3);
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToCommand)) {
            return false;
        }
        MoveToCommand rect = (MoveToCommand) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // Float.hashCode, so equal commands hash alike.
        if (Float.compare(this.x, rect.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, rect.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + ((Float.hashCode(this.x)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MoveTo(x=");
        sb.append(this.x);
        sb.append(", y=");
        return StringUtils.appendAndClose(sb, this.y, ')');
    }
}
