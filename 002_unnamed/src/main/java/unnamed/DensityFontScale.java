/*
 * Immutable value that pairs a display density with a font scale and exposes both through the
 * Environment2 getters. Equality compares the two floats with Float.compare, so NaN equals NaN and
 * 0.0 differs from -0.0. hashCode combines them as 31 * hash(density) + hash(fontScale), which
 * stays consistent with that equality.
 */
package unnamed;

public final class DensityFontScale implements Environment2 {
    public final float density;
    public final float fontScale;

    public DensityFontScale(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DensityFontScale)) {
            return false;
        } else {
            DensityFontScale that = (DensityFontScale) other;
            if (Float.compare(this.density, that.density) != 0) {
                return false;
            } else {
                return Float.compare(this.fontScale, that.fontScale) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.density);
        result = result * 31 + Float.hashCode(this.fontScale);
        return result;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        // The output begins with DensityImpl(density= and the density, then , fontScale=; the
        // helper receives the font scale and a closing parenthesis.
        return StringBuilderHelper.appendAndClose(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
