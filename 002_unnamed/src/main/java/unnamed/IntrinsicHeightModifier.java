/*
 * Sizes a node's height from a DecoderOps query on the incoming maximum width, using getSizeFor in
 * Min mode and getStride otherwise, and answers width queries the same way. measureHeight clamps a
 * negative value to 0 and passes 0, Integer.MAX_VALUE and the height twice to
 * ConstraintFactory.create. For example, a stride of -4 gives height 0, and a size of 120 gives
 * 120 for both height arguments.
 */
package unnamed;

public final class IntrinsicHeightModifier extends BaseIntrinsicModifier {
    public IntrinsicMode mode;
    public boolean enforced;

    public IntrinsicHeightModifier(byte b) {
        super(b);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, DecoderOps computeDeviceListTask, int computeCellType) {
        // Both width queries return the same value for a given argument, because the choice
        // depends only on mode.
        if (mode == IntrinsicMode.Min) {
            return computeDeviceListTask.getSizeFor(computeCellType);
        } else {
            return computeDeviceListTask.getStride(computeCellType);
        }
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, DecoderOps computeDeviceListTask, int computeCellType) {
        if (mode == IntrinsicMode.Min) {
            return computeDeviceListTask.getSizeFor(computeCellType);
        } else {
            return computeDeviceListTask.getStride(computeCellType);
        }
    }

    @Override
    public final boolean getEnforced() {
        return enforced;
    }

    @Override
    public final long measureHeight(DecoderOps computeDeviceListTask, long j) {
        int q82h;
        if (mode == IntrinsicMode.Min) {
            // The height query is applied to the constraints' maxWidth, so a different available
            // width can change the fixed height.
            q82h = computeDeviceListTask.getSizeFor(ConstraintValues.maxWidth(j));
        } else {
            q82h = computeDeviceListTask.getStride(ConstraintValues.maxWidth(j));
        }
        int lastModulatedPeak = q82h;
        if (lastModulatedPeak < 0) {
            lastModulatedPeak = 0;
        }
        if (!(lastModulatedPeak >= 0)) {
            ErrorThrower.throwIllegalArgument("height must be >= 0");
        }
        return ConstraintFactory.create(0, Integer.MAX_VALUE, lastModulatedPeak, lastModulatedPeak);
    }
}
