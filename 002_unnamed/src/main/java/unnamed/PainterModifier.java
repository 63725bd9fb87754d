/*
 * Layout and draw modifier that sizes and draws a painter. Measurement and all four intrinsic
 * queries pass constraints through computeScaledSize, which fits the painter's intrinsic size into
 * the constraints via contentScale when sizeToIntrinsics is on. Drawing computes a scaled size
 * against the canvas, positions it with alignment, and draws it translated, then draws the wrapped
 * content. Sizes are two floats packed into a long: width in the high 32 bits, height in the low
 * 32 bits.
 */
package unnamed;

public final class PainterModifier
    extends ModifierNode implements MeasurePolicy, FlowListener {
  public Traceable contentScale;
  public ColorFilter2 colorFilter;
  public ByteSource2 alignment;
  public float alpha;
  public boolean sizeToIntrinsics;
  public PainterResource painter;

  @Override
  public final int maxIntrinsicWidth(IntrinsicScope scope, DecoderOps measurable, int i) {
    // With intrinsic sizing on, the result is the larger of the scaled constraint value and the
    // child's own answer, so the painter's size acts as a floor.
    if (hasIntrinsicSize()) {
      long constraints = this.computeScaledSize(ConstraintHelper.createConstraints(0, i, 0, 0, 13));
      int j = measurable.getStride(i);
      return Math.max(ConstraintValues.getMinHeight(constraints), j);
    }
    return measurable.getStride(i);
  }

  @Override
  public final boolean usesParentData() {
    return false;
  }

  public static boolean isWidthFinite(long size) {
    // Masking off the sign bit and comparing with 0x7F800000, the all-ones exponent, rejects
    // infinity and NaN in the width half.
    return !Size.isEqual(size, 9205357640488583168L)
        && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040;
  }

  @Override
  public final int maxIntrinsicHeight(IntrinsicScope scope, DecoderOps measurable, int i) {
    if (this.hasIntrinsicSize()) {
      long constraints = this.computeScaledSize(ConstraintHelper.createConstraints(0, 0, 0, i, 7));
      int j = measurable.getAlignedSize(i);
      return Math.max(ConstraintValues.getMinWidth(constraints), j);
    }
    return measurable.getAlignedSize(i);
  }

  // 9205357640488583168L is the packed value of an unspecified size.
  public final boolean hasIntrinsicSize() {
    return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
  }

  public final long computeScaledSize(long j) {
    boolean bounded = ConstraintValues.hasBoundedWidth(j) && ConstraintValues.hasBoundedHeight(j);
    boolean fixed = ConstraintValues.hasFixedWidth(j) && ConstraintValues.hasFixedHeight(j);
    // Precedence reads as (no intrinsic size and bounded) or fixed. Either case returns a copy of
    // j built from its max width and height without consulting the painter.
    if (!this.hasIntrinsicSize() && bounded || fixed) {
      return ConstraintValues.copy(j, ConstraintValues.getMaxWidth(j), 0, ConstraintValues.getMaxHeight(j), 0, 10);
    }
    long k = this.painter.getIntrinsicSize();
    // A dimension the painter lacks falls back to the constraint minimum. For example, an
    // intrinsic size of 100 by infinity under min height 20 yields 100 by 20 before constraining.
    int width = isWidthFinite(k) ? Math.round(Float.intBitsToFloat((int) (k >> 32))) : ConstraintValues.getMinWidth(j);
    int height = isHeightFinite(k) ? Math.round(Float.intBitsToFloat((int) (k & 4294967295L))) : ConstraintValues.getMinHeight(j);
    int j5 = ConstraintHelper.constrainWidth(width, j);
    int j6 = ConstraintHelper.constrainHeight(height, j);
    long widthBits = Float.floatToRawIntBits(j5);
    long e = (((long) Float.floatToRawIntBits(j6)) & 4294967295L) | widthBits << 32;
    if (this.hasIntrinsicSize()) {
      float f7 = !isWidthFinite(this.painter.getIntrinsicSize())
          ? Float.intBitsToFloat((int) (e >> 32))
          : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
      float f6 = !isHeightFinite(this.painter.getIntrinsicSize())
          ? Float.intBitsToFloat((int) (e & 4294967295L))
          : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
      long k3 = ((long) Float.floatToRawIntBits(f7) << 32) | (((long) Float.floatToRawIntBits(f6)) & 4294967295L);
      // A zero width or height would make scaling meaningless, so the size collapses to zero and
      // the final copy is built from zero, constrained by j.
      if (Float.intBitsToFloat((int) (e >> 32)) == 0.0F || Float.intBitsToFloat((int) (e & 4294967295L)) == 0.0F) {
        e = 0L;
      } else {
        // contentScale gives a scale from the source size and the constrained size, and timesScale
        // applies it to the source size.
        e = NotificationFilterUtil.timesScale(k3, this.contentScale.combine(k3, e));
      }
    }
    // The scaled floats are rounded and clamped again, so the returned constraints always lie
    // within j.
    return ConstraintValues.copy(j, ConstraintHelper.constrainWidth(Math.round(Float.intBitsToFloat((int) (e >> 32))), j), 0,
        ConstraintHelper.constrainHeight(Math.round(Float.intBitsToFloat((int) (e & 4294967295L))), j), 0, 10);
  }

  @Override
  public final MeasuredLayer measure(SizedContentFactory scope, DecoderOps measurable, long j) {
    // The child is measured with the adjusted constraints, and the layout takes the child's
    // measured size.
    MeasuredPlaceable placeable = measurable.getFrameAt(this.computeScaledSize(j));
    return SizedContentFactory.layout(scope, placeable.width, placeable.height, new PlacementAction(placeable, (byte) 7));
  }

  @Override
  public final int minIntrinsicHeight(IntrinsicScope scope, DecoderOps measurable, int i) {
    if (this.hasIntrinsicSize()) {
      long constraints = this.computeScaledSize(ConstraintHelper.createConstraints(0, 0, 0, i, 7));
      int j = measurable.getFrameCount(i);
      return Math.max(ConstraintValues.getMinWidth(constraints), j);
    }
    return measurable.getFrameCount(i);
  }

  @Override
  public final int minIntrinsicWidth(IntrinsicScope scope, DecoderOps measurable, int i) {
    if (this.hasIntrinsicSize()) {
      long constraints = this.computeScaledSize(ConstraintHelper.createConstraints(0, i, 0, 0, 13));
      int j = measurable.getSizeFor(i);
      return Math.max(ConstraintValues.getMinHeight(constraints), j);
    }
    return measurable.getSizeFor(i);
  }

  public static boolean isHeightFinite(long size) {
    // The same finiteness test as isWidthFinite, applied to the low 32 bits, which hold the
    // height.
    return !Size.isEqual(size, 9205357640488583168L)
        && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
  }

  @Override
  public final String toString() {
    return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
  }

  @Override
  public final void onFlowEvent(LayoutInput layoutInput) {
    CanvasDrawScope drawScope = layoutInput.canvasScope;
    long k = this.painter.getIntrinsicSize();
    // Each dimension the painter lacks uses the canvas dimension instead, so a painter with no
    // intrinsic size is scaled as if it matched the canvas.
    float f2 = isWidthFinite(k)
        ? Float.intBitsToFloat((int) (k >> 32))
        : Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
    float f12 = isHeightFinite(k)
        ? Float.intBitsToFloat((int) (k & 4294967295L))
        : Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
    long k2 = ((long) Float.floatToRawIntBits(f2) << 32) | (((long) Float.floatToRawIntBits(f12)) & 4294967295L);
    long scaled;
    // An empty canvas gives a zero draw size rather than asking contentScale to scale into
    // nothing.
    if (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) == 0.0F
        || Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) == 0.0F) {
      scaled = 0L;
    } else {
      scaled = NotificationFilterUtil.timesScale(k2, this.contentScale.combine(k2, drawScope.getSize()));
    }
    int i = Math.round(Float.intBitsToFloat((int) (scaled >> 32)));
    int i2 = Math.round(Float.intBitsToFloat((int) (scaled & 4294967295L)));
    long l = ((long) i << 32) | (((long) i2) & 4294967295L);
    int i3 = Math.round(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
    int i4 = Math.round(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));
    long e = ((long) i3 << 32) | (((long) i4) & 4294967295L);
    // Alignment works on whole pixels, so both the scaled size and the canvas size are rounded
    // into packed int pairs first.
    long offset = this.alignment.align(l, e, layoutInput.getLayoutDirection());
    float dx = (int) (offset >> 32);
    float dy = (int) (offset & 4294967295L);
    ((TaggedWrapper) drawScope.drawContext.transform).translate(dx, dy);
    // The translation is undone in finally, so content drawn afterwards is not shifted, even if
    // the painter throws.
    try {
      this.painter.draw(layoutInput, scaled, this.alpha, this.colorFilter);
    }
    finally {
      ((TaggedWrapper) drawScope.drawContext.transform).translate(-dx, -dy);
    }
    layoutInput.drawContent();
  }
}
