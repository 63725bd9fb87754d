/*
 * Layout node that sizes its child to the child's own intrinsic width, choosing the minimum or
 * maximum intrinsic width by measureMode. measure turns that width into constraints that pin the
 * width while leaving the height open. Both intrinsic-width queries answer with the same mode's
 * value, so parents see the width that measure will enforce.
 */
package unnamed;

public final class IntrinsicWidthNode extends IntrinsicSizeNodeBase {
   public IntrinsicSizeMode measureMode;
   public boolean enforceIntrinsicWidth;

   public IntrinsicWidthNode(byte kind) {
      super(kind);
   }

   @Override
   public final boolean getEnforceIntrinsicWidth() {
      return this.enforceIntrinsicWidth;
   }

   @Override
   public final long measure(MeasuredChild measurable, long constraints) {
      int width;
      if (this.measureMode == IntrinsicSizeMode.Min) {
         // The child's intrinsic width is queried at the largest height the incoming constraints
         // allow.
         width = measurable.minIntrinsicWidth(ConstraintValues.maxHeight(constraints));
      } else {
         width = measurable.maxIntrinsicWidth(ConstraintValues.maxHeight(constraints));
      }

      // Negative widths are clamped, so -5 becomes 0 and the requirement below holds.
      if (width < 0) {
         width = 0;
      }

      if (width < 0) {
         Requirements.throwIllegalArgument("width must be >= 0");
      }

      return ConstraintBuilder.create(width, width, 0, Integer.MAX_VALUE);
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, MeasuredChild measurable, int height) {
      if (this.measureMode == IntrinsicSizeMode.Min) {
         return measurable.minIntrinsicWidth(height);
      } else {
         return measurable.maxIntrinsicWidth(height);
      }
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, MeasuredChild measurable, int height) {
      if (this.measureMode == IntrinsicSizeMode.Min) {
         return measurable.minIntrinsicWidth(height);
      } else {
         return measurable.maxIntrinsicWidth(height);
      }
   }
}
