/*
 * Immutable value holding a rectangle's left, top and two span values, with field-by-field
 * equality.
 */
package unnamed;

public final class MapPlacement {
    public final float left;
    public final float top;
    public final float spanX;
    public final float spanY;

    public MapPlacement(float left, float top, float spanX, float spanY) {
        this.left = left;
        this.top = top;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof MapPlacement)) {
            return false;
        }

        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f here.
        if(Float.compare(this.left, ((MapPlacement)other).left) != 0) {
            return false;
        }

        if(Float.compare(this.top, ((MapPlacement)other).top) != 0) {
            return false;
        }

        if(Float.compare(this.spanX, ((MapPlacement)other).spanX) != 0) {
            return false;
        }

        return Float.compare(this.spanY, ((MapPlacement)other).spanY) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from left's hash times 31, folds in top and then spanX through HashUtils.mixFloat
        // with multiplier 31, and adds spanY's hash last.
        return Float.hashCode(this.spanY) + HashUtils.mixFloat(this.spanX, HashUtils.mixFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "MapPlacement(left=" + this.left + ", top=" + this.top + ", spanX=" + this.spanX + ", spanY=" + this.spanY + ")";
    }
}
