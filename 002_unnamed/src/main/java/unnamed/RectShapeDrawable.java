/*
 * Shape drawable constant state that also holds a RectF; the copy constructor shares the other
 * state's RectF instance, and newDrawable builds a MaterialShapeInstance tied back to this state
 * and invalidates it so it redraws.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectShapeDrawable extends ShapeDrawableBase {
  public final RectF bounds;

  public RectShapeDrawable(ShapeAppearanceModel shapeAppearanceModel, RectF rectF) {
    super(shapeAppearanceModel);
    this.bounds = rectF;
  }

  public RectShapeDrawable(RectShapeDrawable other) {
    super(other);
    this.bounds = other.bounds;
  }

  @Override
  public final Drawable newDrawable() {
    MaterialShapeInstance materialShapeDrawable = new MaterialShapeInstance(this);
    materialShapeDrawable.constantState = this;
    materialShapeDrawable.invalidateSelf();
    return materialShapeDrawable;
  }

}
