/*
 * Replaces NaN coordinates in a packed offset with zero. normalizeOffset unpacks x and y, maps
 * each NaN to 0.0f and packs the result again.
 */
package unnamed;

public abstract class OffsetNormalizer {
    public static final int ZERO_VALUE = 0;

    static {
        new SuspendLambda3(3, null, (byte) 1);
        new SuspendLambda3(3, null, (byte) 2);
    }

    public static final long normalizeOffset(long offset) {
        return SharedUtils.packFloatPair(Float.isNaN(DragMath.getX(offset)) ? 0.0f : DragMath.getX(offset), Float.isNaN(DragMath.getY(offset)) ? 0.0f : DragMath.getY(offset));
    }
}
