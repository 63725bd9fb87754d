/*
 * Immutable line-to path segment that holds a target point, with equality and hashing over both
 * coordinates.
 */
package unnamed;

/**
 * Path segment: line to the given point.
 */
public final class LineToSegment extends PathSegment {
    public final float pointX;
    public final float pointY;

    public LineToSegment(float pointX, float pointY) {
        super(3);
        this.pointX = pointX;
        this.pointY = pointY;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LineTo(x=");
        sb.append(this.pointX);
        sb.append(", y=");
        return StringBuilders.appendAndClose(sb, this.pointY, ')');
    }

    public int hashCode() {
        // Combines as 31 * hash(x) + hash(y), using the same two fields that equals compares.
        return Float.hashCode(this.pointY) + (Float.hashCode(this.pointX) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineToSegment)) {
            return false;
        }
        LineToSegment lineToSegment = (LineToSegment) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.pointX, lineToSegment.pointX) == 0 && Float.compare(this.pointY, lineToSegment.pointY) == 0;
    }
}
