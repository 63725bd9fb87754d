/*
 * Immutable value holding four integer insets, with equality over all four fields, a matching
 * 31-based hash and a readable toString.
 */
package unnamed;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this accepts only InsetsValues instances.
        if (!(other instanceof InsetsValues)) {
            return false;
        }
        InsetsValues insetsvalues = (InsetsValues) other;
        return this.left == insetsvalues.left &&
                this.top == insetsvalues.top &&
                this.right == insetsvalues.right &&
                this.bottom == insetsvalues.bottom;
    }

    @Override
    public final int hashCode() {
        // Fields combine in left, top, right, bottom order; for insets 1, 2, 3, 4 the hash is
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InsetsValues(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        // For those same values the result is InsetsValues(left=1, top=2, right=3, bottom=4).
        return StringUtils.appendValueAndClose(sb, this.bottom, ')');
    }
}
