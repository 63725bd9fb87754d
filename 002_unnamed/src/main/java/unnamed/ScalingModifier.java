/*
 * Layout and draw node that sizes and draws a painter within its content area. computeScaledSize
 * maps a destination size through contentScale using the painter's own size. computeConstraints
 * turns incoming constraints into ones that fit that scaled size, and measure and the four
 * intrinsic methods go through them. onFlowEvent draws the painter at the scaled size, placed by
 * alignment, before drawing the content. When the painter reports the sentinel size, the intrinsic
 * methods defer to the child unchanged.
 */
package unnamed;

public final class ScalingModifier extends ModifierNode implements FlowListener, DrawingNode {
    public PainterResource painter;
    public ByteSource2 alignment;
    public Traceable contentScale;
    public float alpha;

    @Override
    public final int minIntrinsicWidth(IntrinsicsScope scope, SizedContentFactory ci, int i) {
        // Asks the child for its width at the height that the adjusted constraints allow, scales
        // the painter into that width and height i, and returns the wider of the scaled width and
        // the child's width.
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            int iC = ci.minIntrinsicWidth(FractionalMeasurable.maxHeight(computeConstraints(ComposeContext.constraints(0, 0, 0, i, 7))));
            return Math.max(Dimensional.roundToInt(PackedSize.width(computeScaledSize(ScaleHelper.packSize(iC, i)))), iC);
        }
        return ci.minIntrinsicWidth(i);
    }

    @Override
    public final boolean usesIntrinsicSize() {
        return false;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicsScope scope, SizedContentFactory ci, int i) {
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            int iE = ci.maxIntrinsicWidth(FractionalMeasurable.maxHeight(computeConstraints(ComposeContext.constraints(0, 0, 0, i, 7))));
            return Math.max(Dimensional.roundToInt(PackedSize.width(computeScaledSize(ScaleHelper.packSize(iE, i)))), iE);
        }
        return ci.maxIntrinsicWidth(i);
    }

    public final long computeScaledSize(long j) {
        if (PackedSize.isEmpty(j)) {
            return 0L;
        }
        long intrinsicSize = this.painter.intrinsicSize();
        if (intrinsicSize != 9205357640488583168L) {
            float intrinsicWidth = PackedSize.width(intrinsicSize);
            // A painter dimension that is infinite or NaN is replaced by the destination's, so
            // that side is scaled from the destination size.
            float width = Float.isInfinite(intrinsicWidth) || Float.isNaN(intrinsicWidth) ? PackedSize.width(j) : intrinsicWidth;
            float intrinsicHeight = PackedSize.height(intrinsicSize);
            long sourceSize = ScaleHelper.packSize(width, Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight) ? PackedSize.height(j) : intrinsicHeight);
            long scaleFactor = this.contentScale.computeScaleFactor(sourceSize, j);
            float scaleX = Float.intBitsToFloat((int) (scaleFactor >> 32));
            if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
                float scaleY = Float.intBitsToFloat((int) (0xffffffffL & scaleFactor));
                if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                    // Example: a painter size of 100x50, a 200x200 destination and a scale factor
                    // of 2 on both axes give 200x100.
                    return ScaleMath.scaleSize(sourceSize, scaleFactor);
                }
            }
        }
        return j;
    }

    public final long computeConstraints(long j) {
        boolean fixedWidth = FractionalMeasurable.hasFixedWidth(j);
        boolean fixedHeight = FractionalMeasurable.hasFixedHeight(j);
        // Constraints fixed on both axes are returned as they are, since no size is left to
        // choose.
        if (!fixedWidth || !fixedHeight) {
            boolean bounded = FractionalMeasurable.hasBoundedWidth(j) && FractionalMeasurable.hasBoundedHeight(j);
            long intrinsicSize = this.painter.intrinsicSize();
            if (intrinsicSize != 9205357640488583168L) {
                float width;
                float height;
                // With bounded constraints and exactly one fixed side, the maximum size is the
                // scaling target. Otherwise each painter dimension is clamped into the min-to-max
                // range, falling back to the minimum when it is infinite or NaN.
                if (bounded && (fixedWidth || fixedHeight)) {
                    width = FractionalMeasurable.maxWidth(j);
                    height = FractionalMeasurable.maxHeight(j);
                } else {
                    float intrinsicWidth = PackedSize.width(intrinsicSize);
                    float intrinsicHeight = PackedSize.height(intrinsicSize);
                    if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                        width = BindingFailures.coerceIn(intrinsicWidth, FractionalMeasurable.minWidth(j), FractionalMeasurable.maxWidth(j));
                    } else {
                        width = FractionalMeasurable.minWidth(j);
                    }
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        height = BindingFailures.coerceIn(intrinsicHeight, FractionalMeasurable.minHeight(j), FractionalMeasurable.maxHeight(j));
                    } else {
                        height = FractionalMeasurable.minHeight(j);
                    }
                }
                // Example: maximums of 300 on both axes, no fixed side and a painter of 100x50
                // give 100x50, which a scale factor of 1 keeps. The result is rounded and
                // constrained back into j.
                long scaledSize = computeScaledSize(ScaleHelper.packSize(width, height));
                float scaledWidth = PackedSize.width(scaledSize);
                float scaledHeight = PackedSize.height(scaledSize);
                return FractionalMeasurable.copy(j, ComposeContext.constrainWidth(Dimensional.roundToInt(scaledWidth), j), 0, ComposeContext.constrainHeight(Dimensional.roundToInt(scaledHeight), j), 0, 10);
            }
            // Without a painter size, bounded constraints are pinned to their maximums, and
            // unbounded ones pass through unchanged.
            if (bounded) {
                return FractionalMeasurable.copy(j, FractionalMeasurable.maxWidth(j), 0, FractionalMeasurable.maxHeight(j), 0, 10);
            }
        }
        return j;
    }

    @Override
    public final MeasuredLayer measure(LayoutScope scope, SizedContentFactory ci, long j) {
        // The child is measured with the adjusted constraints, and the layout takes exactly the
        // child's measured width and height.
        LayoutItem item = ci.measure(computeConstraints(j));
        return LayoutScope.layout(scope, item.width, item.height, new PlacementBlock(item, (byte) 4));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicsScope scope, SizedContentFactory ci, int i) {
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            int iI = ci.minIntrinsicHeight(FractionalMeasurable.maxWidth(computeConstraints(ComposeContext.constraints(0, i, 0, 0, 13))));
            return Math.max(Dimensional.roundToInt(PackedSize.height(computeScaledSize(ScaleHelper.packSize(i, iI)))), iI);
        }
        return ci.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicsScope scope, SizedContentFactory ci, int i) {
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            int iA = ci.maxIntrinsicHeight(FractionalMeasurable.maxWidth(computeConstraints(ComposeContext.constraints(0, i, 0, 0, 13))));
            return Math.max(Dimensional.roundToInt(PackedSize.height(computeScaledSize(ScaleHelper.packSize(i, iA)))), iA);
        }
        return ci.maxIntrinsicHeight(i);
    }

    @Override
    public final void onFlowEvent(LayoutInput fs) {
        CanvasScope a = fs.canvas;
        long jComputeScaledSize = computeScaledSize(a.size());
        ByteSource2 alignment = this.alignment;
        // Sizes are rounded to whole pixels and packed with width in the high 32 bits and height
        // in the low before alignment.
        long roundedSize = (long) Dimensional.roundToInt(PackedSize.width(jComputeScaledSize)) << 32 | Dimensional.roundToInt(PackedSize.height(jComputeScaledSize)) & 0xffffffffL;
        long canvasSize = a.size();
        // Example: if alignment centres, a 100x50 scaled size in a 200x200 canvas yields an offset
        // of 50, 75.
        long jA = alignment.align(roundedSize, (long) Dimensional.roundToInt(PackedSize.width(canvasSize)) << 32 | Dimensional.roundToInt(PackedSize.height(canvasSize)) & 0xffffffffL, fs.getLayoutDirection());
        float dx = (int) (jA >> 32);
        float dy = (int) (jA & 0xffffffffL);
        ((TaggedWrapper) a.drawContext.canvas).translate(dx, dy);
        // Drawn while translated by the alignment offset. The translation is undone before
        // drawContent, so the content keeps its own origin and lands on top of the painter.
        this.painter.draw(fs, jComputeScaledSize, this.alpha, null);
        ((TaggedWrapper) a.drawContext.canvas).translate(-dx, -dy);
        fs.drawContent();
    }
}
