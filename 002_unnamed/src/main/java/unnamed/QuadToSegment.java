/*
 * An immutable value holding two points, (x1, y1) and (x2, y2), that is compared, hashed and
 * printed by its four coordinates.
 */
package unnamed;

public final class QuadToSegment extends FlagsBase {

    public final float x1;

    public final float y1;

    public final float x2;

    public final float y2;

    public QuadToSegment(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment quadToSegment = (QuadToSegment) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.x1, quadToSegment.x1) == 0 && Float.compare(this.y1, quadToSegment.y1) == 0 && Float.compare(this.x2, quadToSegment.x2) == 0 && Float.compare(this.y2, quadToSegment.y2) == 0;
    }

    public final int hashCode() {
        // Folds x1, y1, x2 and y2 in that order through NestedScrollProperty.hashWith with
        // multiplier 31, so every coordinate used by equals also feeds the hash.
        return Float.hashCode(this.y2) + NestedScrollProperty.hashWith(this.x2, NestedScrollProperty.hashWith(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        // The prefix and the first three values are built here; StringUtils.appendAndClose is
        // given y2 and ')' to finish the text.
        StringBuilder sb = new StringBuilder("QuadTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return StringUtils.appendAndClose(sb, this.y2, ')');
    }
}
