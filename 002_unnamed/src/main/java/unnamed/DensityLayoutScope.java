/*
 * Wraps another LayoutDirectionHolder and forwards every density, font-scale, attachment and
 * unit-conversion query to it, but reports its own fixed layout direction. create builds
 * FixedSizeContent from a width, height, map and callback. Before building, it clamps negative
 * sizes to 0 and reports through Logger2 any size that does not fit in 24 bits.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DensityLayoutScope implements SizedContentFactory, LayoutDirectionHolder {
    /**
     * The wrapped holder that answers every conversion and density query. Despite the field's
     * name, it is the whole holder and not a single number.
     */
    public final LayoutDirectionHolder density;
    public final LayoutDirection layoutDirection;

    public DensityLayoutScope(LayoutDirectionHolder layoutDirectionHolder, LayoutDirection layoutDirection) {
        this.density = layoutDirectionHolder;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final SizedContent create(int i, int i2, Map map, Function1 function1, Function1 function12) {
        // A negative width or height becomes 0. For example, (-5, 30) is treated as (0, 30).
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // A bit set above the low 24 means a value over 16777215, and negatives have already been
        // clamped. For example, 16777216 (1 << 24) is reported, while 16777215 passes.
        if ((i & ~0xffffff) != 0 || (~0xffffff & i2) != 0) {
            Logger2.illegalArgument("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The content receives the clamped width and height.
        return new FixedSizeContent(i, i2, map, function1);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    /**
     * Comes from this wrapper and not from the wrapped holder, unlike every other query here,
     * which goes to density.
     */
    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final boolean isAttached() {
        return this.density.isAttached();
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final float toDp(long j) {
        return this.density.toDp(j);
    }

    @Override
    public final long toDpSizeLong(float f) {
        return this.density.toDpSizeLong(f);
    }

    @Override
    public final float toDpFloat(float f) {
        return this.density.toDpFloat(f);
    }

    @Override
    public final float toDpFromInt(int i) {
        return this.density.toDpFromInt(i);
    }

    @Override
    public final float toPx(long j) {
        return this.density.toPx(j);
    }

    @Override
    public final long toRoundedPxLong(float f) {
        return this.density.toRoundedPxLong(f);
    }

    @Override
    public final long toRoundedSize(long j) {
        return this.density.toRoundedSize(j);
    }

    @Override
    public final float toSp(float f) {
        return this.density.toSp(f);
    }

    @Override
    public final long toSizeFromSize(long j) {
        return this.density.toSizeFromSize(j);
    }
}
