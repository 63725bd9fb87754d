/*
 * Layout modifier that can raise a child's minimum size from its two float fields, converted to
 * pixels. A NaN field disables its bound. measure lifts a zero incoming minimum width or height,
 * then measures the child with the adjusted constraints and takes the child's size as its own. The
 * intrinsic queries return the child's answer raised to at least a field's pixel value.
 */
package unnamed;

public final class SizeConstraintModifier extends ModifierNode implements MeasurePolicy {
   public float minWidth;
   public float maxWidth;

   @Override
   public final int minIntrinsicWidth(DensityScope scope, DecoderOps measurable, int size) {
      int intrinsic = measurable.getStride(size);
      int lowerBound;
      // If the bound is NaN there is no lower bound; otherwise the larger value wins, so an
      // intrinsic of 40 against a bound of 56 px gives 56.
      if (!Float.isNaN(this.minWidth)) {
         lowerBound = scope.roundToPx(this.minWidth);
      } else {
         lowerBound = 0;
      }
      return intrinsic < lowerBound ? lowerBound : intrinsic;
   }

   @Override
   public final int minIntrinsicHeight(DensityScope scope, DecoderOps measurable, int size) {
      int intrinsic = measurable.getSizeFor(size);
      int lowerBound;
      if (!Float.isNaN(this.minWidth)) {
         lowerBound = scope.roundToPx(this.minWidth);
      } else {
         lowerBound = 0;
      }
      return intrinsic < lowerBound ? lowerBound : intrinsic;
   }

   @Override
   public final int maxIntrinsicWidth(DensityScope scope, DecoderOps measurable, int size) {
      int intrinsic = measurable.getAlignedSize(size);
      int lowerBound;
      if (!Float.isNaN(this.maxWidth)) {
         lowerBound = scope.roundToPx(this.maxWidth);
      } else {
         lowerBound = 0;
      }
      return intrinsic < lowerBound ? lowerBound : intrinsic;
   }

   @Override
   public final int maxIntrinsicHeight(DensityScope scope, DecoderOps measurable, int size) {
      int intrinsic = measurable.getFrameCount(size);
      int lowerBound;
      if (!Float.isNaN(this.maxWidth)) {
         lowerBound = scope.roundToPx(this.maxWidth);
      } else {
         lowerBound = 0;
      }
      return intrinsic < lowerBound ? lowerBound : intrinsic;
   }

   @Override
   public final MeasuredLayer measure(SizedContentFactory scope, DecoderOps measurable, long constraints) {
      int horizontalMin;
      // Applies only when the field is set and the incoming minimum width is 0, so a caller's
      // nonzero minimum is kept. The pixel value is clamped into 0..max width: 100 px with a max
      // of 80 gives 80, and -5 gives 0.
      if (!Float.isNaN(this.maxWidth) && ConstraintValues.minWidth(constraints) == 0) {
         int px = scope.roundToPx(this.maxWidth);
         int upper = ConstraintValues.maxWidth(constraints);
         if (px < 0) {
            px = 0;
         }
         if (px > upper) {
            px = upper;
         }
         horizontalMin = px;
      } else {
         horizontalMin = ConstraintValues.minWidth(constraints);
      }
      // Maximums pass through unchanged, so the child can still grow up to them.
      int horizontalMax = ConstraintValues.maxWidth(constraints);
      int verticalMin;
      // The same rule for height, with minWidth supplying the value and max height as the clamp.
      if (!Float.isNaN(this.minWidth) && ConstraintValues.minHeight(constraints) == 0) {
         int px = scope.roundToPx(this.minWidth);
         int upper = ConstraintValues.maxHeight(constraints);
         int clamped = px;
         if (px < 0) {
            clamped = 0;
         }

         if (clamped > upper) {
            clamped = upper;
         }

         verticalMin = clamped;
      } else {
         verticalMin = ConstraintValues.minHeight(constraints);
      }

      ImageInput placeable = measurable.getFrameAt(ConstraintPacker.create(horizontalMin, horizontalMax, verticalMin, ConstraintValues.maxHeight(constraints)));
      int width = placeable.width;
      int height = placeable.height;
      return SizedContentFactory.createWithDefaults(scope, width, height, new PlacementLambda(placeable, (byte)10));
   }
}
