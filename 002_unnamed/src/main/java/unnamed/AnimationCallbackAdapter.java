/*
 * Forwards each platform Animatable2 start and end event, with its drawable, to the
 * CompatAnimationCallback given at construction. The adapter can then be registered wherever the
 * framework callback type is required.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
  public final CompatAnimationCallback delegate;

  public AnimationCallbackAdapter(CompatAnimationCallback delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  public final void onAnimationEnd(Drawable drawable) {
    CompatAnimationCallback callback = this.delegate;
    callback.onAnimationEnd(drawable);
  }

  @Override
  public final void onAnimationStart(Drawable drawable) {
    CompatAnimationCallback callback = this.delegate;
    callback.onAnimationStart(drawable);
  }
}
