/*
 * Immutable rounded rectangle: four float edges plus four corner radii, each radius a long packing
 * two float bit patterns. equals compares edges with Float.compare and radii with isSameLongValue,
 * and hashCode chains all eight fields. toString uses the shortest form that fits: a single radius
 * when all corners match with equal x and y, separate x and y when they match but differ, and
 * otherwise every corner.
 */
package unnamed;

public final class RoundRect {
    public final float leftV;
    public final float topV;
    public final float rightV;
    public final float bottomV;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        // Runs once when the class loads; the created value is discarded.
        ComposeStateFactory.create(0.0F, 0.0F, 0.0F, 0.0F, 0L);
    }

    public RoundRect(float leftV, float topV, float rightV, float bottomV, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.leftV = leftV;
        this.topV = topV;
        this.rightV = rightV;
        this.bottomV = bottomV;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundRect)) {
            return false;
        }
        RoundRect rect = (RoundRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.leftV, rect.leftV) != 0) {
            return false;
        }
        if (Float.compare(this.topV, rect.topV) != 0) {
            return false;
        }
        if (Float.compare(this.rightV, rect.rightV) != 0) {
            return false;
        }
        if (Float.compare(this.bottomV, rect.bottomV) != 0) {
            return false;
        }
        if (!ComposeUtils.isSameLongValue(this.topLeftRadius, rect.topLeftRadius)) {
            return false;
        }
        if (!ComposeUtils.isSameLongValue(this.topRightRadius, rect.topRightRadius)) {
            return false;
        }
        if (!ComposeUtils.isSameLongValue(this.bottomRightRadius, rect.bottomRightRadius)) {
            return false;
        }
        if (!ComposeUtils.isSameLongValue(this.bottomLeftRadius, rect.bottomLeftRadius)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.leftV) * 31;
        int top = FloatHashing.mix(this.topV, i, 31);
        int right = FloatHashing.mix(this.rightV, top, 31);
        // Bottom, then the topLeft, topRight and bottomRight radii are folded into the running
        // value with multiplier 31; bottomLeft's hash is added last without a multiply.
        int radii = LongHashing.mix(LongHashing.mix(LongHashing.mix(FloatHashing.mix(this.bottomV, right, 31), 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
        return Long.hashCode(this.bottomLeftRadius) + radii;
    }

    @Override
    public final String toString() {
        String str = LifecycleScopes.formatFloat(this.leftV) + ", " + LifecycleScopes.formatFloat(this.topV) + ", " + LifecycleScopes.formatFloat(this.rightV) + ", " + LifecycleScopes.formatFloat(this.bottomV);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        boolean sameTop = ComposeUtils.isSameLongValue(topLeft, topRight);
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        // Both short forms need all four radii to be the same packed value; one differing corner
        // gives the per-corner form.
        if (sameTop && ComposeUtils.isSameLongValue(topRight, bottomRight) && ComposeUtils.isSameLongValue(bottomRight, bottomLeft)) {
            // The high 32 bits hold the x radius as float bits and the low 32 the y radius;
            // 0x40A0000040A00000 unpacks to 5.0 and 5.0 and takes the single-radius form.
            int xBits = (int) (topLeft >> 32);
            float radiusX = Float.intBitsToFloat(xBits);
            int yBits = (int) (topLeft & 0xFFFFFFFFL);
            // Compared with ==, so a NaN radius never counts as equal and falls to the x and y
            // form.
            if (radiusX == Float.intBitsToFloat(yBits)) {
                return StringBuilders.begin("RoundRect(rect=", str, ", radius=").append(LifecycleScopes.formatFloat(Float.intBitsToFloat(xBits))).append(')')
                        .toString();
            }
            return StringBuilders.begin("RoundRect(rect=", str, ", x=").append(LifecycleScopes.formatFloat(Float.intBitsToFloat(xBits))).append(", y=")
                    .append(LifecycleScopes.formatFloat(Float.intBitsToFloat(yBits))).append(')').toString();
        }
        return StringBuilders.begin("RoundRect(rect=", str, ", topLeft=").append((Object) ComposeUtils.describe(topLeft)).append(", topRight=")
                .append((Object) ComposeUtils.describe(topRight)).append(", bottomRight=").append((Object) ComposeUtils.describe(bottomRight)).append(", bottomLeft=")
                .append((Object) ComposeUtils.describe(bottomLeft)).append(')').toString();
    }
}
