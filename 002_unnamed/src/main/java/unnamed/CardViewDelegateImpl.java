/*
 * Applies a card's shadow size. It stores the size and the two inset flags in the card's
 * RoundRectBackground, then passes four padding values to the card's a method.
 */
package unnamed;

public final class CardViewDelegateImpl implements CardViewOperations {
   public final void updateBackgroundPadding(CardViewHost cardView, float radius) {
      RoundRectBackground bg = ((androidx.cardview.widget.a)cardView).a;
      boolean useCompatPadding = ((androidx.cardview.widget.a)cardView).b.getUseCompatPadding();
      boolean preventCornerOverlap = ((androidx.cardview.widget.a)cardView).b.getPreventCornerOverlap();
      // Bounds are recomputed and the background redrawn only when the size or a flag actually
      // changed.
      if (radius != bg.padding || bg.insetForPadding != useCompatPadding || bg.insetForRadius != preventCornerOverlap) {
         bg.padding = radius;
         bg.insetForPadding = useCompatPadding;
         bg.insetForRadius = preventCornerOverlap;
         bg.updateBounds(null);
         bg.invalidateSelf();
      }

      // Without compat padding all four sides get 0. With it, horizontal padding is the stored
      // size, plus (1 - COS_45) times the corner radius when corner overlap is prevented. Vertical
      // padding uses 1.5 times the size instead. Both round up, so size 4 without overlap
      // prevention gives 4 and 6.
      if (!((androidx.cardview.widget.a)cardView).b.getUseCompatPadding()) {
         ((androidx.cardview.widget.a)cardView).a(0, 0, 0, 0);
      } else {
         bg = ((androidx.cardview.widget.a)cardView).a;
         float padding = bg.padding;
         float cornerRadius = bg.radius;
         if (((androidx.cardview.widget.a)cardView).b.getPreventCornerOverlap()) {
            radius = (float)((1.0D - ShadowGeometry.COS_45) * cornerRadius + padding);
         } else {
            int flags = ShadowGeometry.SHADOW_FLAGS;
            radius = padding;
         }

         int hPadding = (int)Math.ceil((double)radius);
         float vPadding;
         if (((androidx.cardview.widget.a)cardView).b.getPreventCornerOverlap()) {
            vPadding = (float)((1.0D - ShadowGeometry.COS_45) * cornerRadius + padding * 1.5F);
         } else {
            vPadding = padding * 1.5F;
         }

         int vPaddingPx = (int)Math.ceil((double)vPadding);
         ((androidx.cardview.widget.a)cardView).a(hPadding, vPaddingPx, hPadding, vPaddingPx);
      }
   }
}
