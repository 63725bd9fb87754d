/*
 * Immutable four-side inset value with conversions to and from android.graphics.Insets. create,
 * which fromPlatform and union both call, collapses an all-zero value to the shared NONE instance.
 * equals and hashCode compare all four sides by value.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat NONE = new InsetsCompat(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat create(int left, int top, int right, int bottom) {
        // All sides zero returns NONE instead of allocating, so create(0, 0, 0, 0) == NONE holds
        // by identity.
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? NONE : new InsetsCompat(left, top, right, bottom);
    }

    public static InsetsCompat fromPlatform(Insets insets) {
        return create(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Takes the larger value on each side: (10,0,5,0) with (4,8,0,0) gives (10,8,5,0), and two
     * NONE values give NONE.
     */
    public static InsetsCompat union(InsetsCompat insetsCompat, InsetsCompat insetsCompat2) {
        return create(Math.max(insetsCompat.left, insetsCompat2.left), Math.max(insetsCompat.top, insetsCompat2.top), Math.max(insetsCompat.right, insetsCompat2.right), Math.max(insetsCompat.bottom, insetsCompat2.bottom));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InsetsCompat.class != obj.getClass()) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        if (this.bottom != insetsCompat.bottom || this.left != insetsCompat.left || this.right != insetsCompat.right) {
            return false;
        }
        return this.top == insetsCompat.top;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in base 31 in the order left, top, right, bottom. For (1,2,3,4) this is
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return StringUtils.appendLast(new StringBuilder("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom="), this.bottom, '}');
    }

    public final Insets toPlatform() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }
}
