/*
 * Layout scope that answers density, font scale, direction, width and ruler queries from one of
 * two sources chosen by kind. Kind 0 means source is a LayoutNode and any other value means an
 * AbstractComposeView; the casts follow kind, so a mismatched source throws ClassCastException.
 * Ruler lookup is done only for kind 0, and other kinds defer to the base class.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MeasureScopeWrapper extends LayoutScope {
   public final byte kind;
   public final Object source;

   public MeasureScopeWrapper(byte kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   /**
    * Order for kind 0: first the ruler's own calculation, if any, called with NaN as its default;
    * otherwise NaN when rulers are disabled; otherwise the nearest node, starting at source
    * itself, whose rulerValues hold a non-NaN value for the ruler.
    */
   @Override
   public float alignmentLineOf(RulerNode ruler) {
      switch(this.kind) {
         case 0:
            Function2 calculation = ruler.calculation;
            if(calculation != null) {
               return ((Number)calculation.invoke(this, Float.NaN)).floatValue();
            } else {
               LayoutNode source = (LayoutNode)this.source;
               if(source.rulersDisabled) {
                  return Float.NaN;
               } else {
                  LayoutNode source2 = source;

                  // walk up the parents until one of them holds a value for this ruler
                  while(true) {
                     ObjectFloatMap measured = source2.rulerValues;
                     float value;
                     if(measured != null) {
                        int index = AlphabeticIndexImpl.contains((RulerNode[])measured.keys, ruler);
                        if(index >= 0) {
                           value = ((float[])measured.values)[index];
                           if(!Float.isNaN(value)) {
                              // The read is recorded on the node that supplied the value, which
                              // may be an ancestor rather than source.
                              source2.trackRulerRead(source.getNode(), ruler);
                              LayoutCoords coords = source2.getCoordinates();
                              LayoutCoords coords2 = source.getCoordinates();
                              // Positions pack two float bit patterns, x in the high 32 bits and y
                              // in the low 32, and size packs width high and height low. Axis 0
                              // puts the value in y at half the width and returns the converted y;
                              // other axes put it in x at half the height and return the converted
                              // x. A node 200 wide with value 40 converts point (100, 40).
                              switch(ruler.axis) {
                                 case 0:
                                    long pos = (long)Float.floatToRawIntBits((float)(int)(coords.getSize() >> 32) / 2.0F) << 32 | (long)Float.floatToRawIntBits(value) & 4294967295L;
                                    long out = coords2.localPositionOf(coords, pos);
                                    return Float.intBitsToFloat((int)(out & 4294967295L));
                                 default:
                                    float halfHeight = (float)(int)(coords.getSize() & 4294967295L) / 2.0F;
                                    long offset = (long)Float.floatToRawIntBits(value) << 32 | (long)Float.floatToRawIntBits(halfHeight) & 4294967295L;
                                    long result = coords2.localPositionOf(coords, offset);
                                    return Float.intBitsToFloat((int)(result >> 32));
                              }
                           }
                        }
                     } else {
                        value = Float.NaN;
                     }

                     // A missing map, a missing key or a NaN entry moves the search up to the
                     // parent.
                     LayoutNode node = source2.getParent();
                     if(node == null) {
                        // When the root holds no value, the read is recorded on the root and NaN
                        // is returned.
                        source2.trackRulerRead(source.getNode(), ruler);
                        return Float.NaN;
                     }

                     source2 = node;
                  }
               }
            }
         default:
            return super.alignmentLineOf(ruler);
      }
   }

   @Override
   public final float getFontScale() {
      switch(this.kind) {
         case 0:
            return ((LayoutNode)this.source).getFontScale();
         default:
            return ((AbstractComposeView)this.source).getDensity().getFontScale();
      }
   }

   @Override
   public final LayoutDirection layoutDirection() {
      switch(this.kind) {
         case 0:
            return ((LayoutNode)this.source).getLayoutDirection();
         default:
            return ((AbstractComposeView)this.source).getComposeLayoutDirection();
      }
   }

   @Override
   public final int contentWidth() {
      switch(this.kind) {
         case 0:
            return ((LayoutNode)this.source).getContentWidth();
         default:
            // For a view, the width is the root node's measured width from its measure pass.
            return ((AbstractComposeView)this.source).getRoot().layoutDelegate.measurePass.width;
      }
   }

   @Override
   public final float getDensityScale() {
      switch(this.kind) {
         case 0:
            return ((LayoutNode)this.source).getDensityScale();
         default:
            return ((AbstractComposeView)this.source).getDensity().getDensityScale();
      }
   }
}
