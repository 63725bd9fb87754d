/*
 * Layout node holding x and y offsets plus a right-to-left flag. Its measure step passes the
 * incoming constraints to the child unchanged and reports the child's width and height. Placement
 * is left to a LayoutLambda built from this node and the measured child.
 */
package unnamed;

public final class OffsetLayoutNode extends ModifierNode implements MeasurePolicy {
   public float offsetX;
   public float offsetY;
   public boolean rtlAware;

   @Override
   public final boolean isAlignedToParent() {
      return false;
   }

   @Override
   public final MeasuredLayer measure(SizedContentFactory scope, DecoderOps measurable, long constraints) {
      LayoutItem placeable = measurable.getFrameAt(constraints);
      return SizedContentFactory.layout(scope, placeable.width, placeable.height, new LayoutLambda(this, placeable, (byte) 8));
   }
}
