/*
 * Base for drawable animation listeners that lazily wraps itself in a platform Animatable2
 * callback; subclasses must handle animation end, while handling start is optional.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class Animatable2Compat {
    Animatable2.AnimationCallback mPlatformCallback;

    public abstract void onAnimationEnd(Drawable drawable);

    public Animatable2.AnimationCallback getPlatformCallback() {
        // Created on the first request and cached, so later calls return the same adapter
        // instance.
        if (this.mPlatformCallback == null) {
            this.mPlatformCallback = new AnimationCallbackAdapter(this);
        }
        return this.mPlatformCallback;
    }

    public void onAnimationStart(Drawable drawable) {
    }
}
