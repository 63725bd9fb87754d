/*
 * Float property that reads and writes one View transform chosen by a byte code: 0 alpha, 1
 * scaleX, 2 scaleY, 3 rotation, 4 rotationX, any other code rotationY. The read and write switches
 * share this mapping, so a value written through an instance reads back through it. The target
 * must be a View, or the cast throws.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAdapter extends FloatProperty {
   public final byte property;

   /**
    * The code is fixed at construction and selects the property for every later read and write.
    */
   public ViewPropertyAdapter(byte property) {
      super();
      this.property = property;
   }

   @Override
   public final float readProperty(Object target) {
      float value;
      switch(this.property) {
      case 0:
         value = ((View)target).getAlpha();
         break;
      case 1:
         value = ((View)target).getScaleX();
         break;
      case 2:
         value = ((View)target).getScaleY();
         break;
      case 3:
         value = ((View)target).getRotation();
         break;
      case 4:
         value = ((View)target).getRotationX();
         break;
      // The default covers every code outside 0–4. For example, 5 and -1 both map to rotationY.
      default:
         value = ((View)target).getRotationY();
      }

      return value;
   }

   @Override
   public final void writeProperty(float value, Object target) {
      switch(this.property) {
      case 0:
         ((View)target).setAlpha(value);
         break;
      case 1:
         ((View)target).setScaleX(value);
         break;
      case 2:
         ((View)target).setScaleY(value);
         break;
      case 3:
         ((View)target).setRotation(value);
         break;
      case 4:
         ((View)target).setRotationX(value);
         break;
      default:
         ((View)target).setRotationY(value);
      }

   }
}
