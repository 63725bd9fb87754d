/*
 * Forwards an Animator's start and end events to the callbacks registered on a
 * BaseProgressDrawable, with a kind byte choosing which event an instance relays. Kind 0 relays
 * only starts, and kind 1 relays only ends after first letting the drawable record that its
 * animator finished. Any other pairing of kind and event just calls the superclass handler.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Selects the relayed event: 0 for start, 1 for end; other values make both handlers pass
     * straight to the superclass.
     */
    public final byte kind;
    public final BaseProgressDrawable transition;

    public AnimatorCallbackAdapter(BaseProgressDrawable baseProgressDrawable, byte b) {
        this.kind = b;
        this.transition = baseProgressDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                BaseProgressDrawable baseProgressDrawable = this.transition;
                // The drawable's finished hook runs before any callback hears of the end, and it
                // runs even when callbacks are absent or suppressed.
                BaseProgressDrawable.onAnimatorFinished(baseProgressDrawable);
                ArrayList<DrawableAnimationCallback> arrayList = baseProgressDrawable.animationCallbacks;
                // A null list or a set suppressCallbacks flag skips notification; each callback
                // receives the drawable itself, not the Animator.
                if (arrayList != null && !baseProgressDrawable.suppressCallbacks) {
                    for (DrawableAnimationCallback animationCallback : arrayList) {
                        animationCallback.onAnimationEnd(baseProgressDrawable);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationStart(animator);
                BaseProgressDrawable baseProgressDrawable = this.transition;
                ArrayList<DrawableAnimationCallback> arrayList = baseProgressDrawable.animationCallbacks;
                // Same gate as the end path: no list or suppressed callbacks means no start
                // notification.
                if (arrayList != null && !baseProgressDrawable.suppressCallbacks) {
                    for (DrawableAnimationCallback animationCallback : arrayList) {
                        animationCallback.onAnimationStart(baseProgressDrawable);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
