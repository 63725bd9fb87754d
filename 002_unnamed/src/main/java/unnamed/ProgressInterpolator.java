/*
 * Abstract Interpolator base that adds a no-argument computeValue method for subclasses to
 * implement.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {
  public abstract float computeValue();
}
