/*
 * Calls EdgeEffect methods that need newer platform support and falls back when one throws:
 * construction drops the attributes, distance reads as zero, and a pull goes through onPull.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
   public static EdgeEffect create(Context context, AttributeSet attrs) {
      try {
         return new EdgeEffect(context, attrs);
      } catch (Throwable e) {
         return new EdgeEffect(context);
      }
   }

   public static float getDistance(EdgeEffect edgeEffect) {
      try {
         return edgeEffect.getDistance();
      } catch (Throwable e) {
         return 0.0F;
      }
   }

   public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      try {
         return edgeEffect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         // The older call applies the pull but reports no consumed distance, so zero is returned.
         edgeEffect.onPull(deltaDistance, displacement);
         return 0.0F;
      }
   }
}
