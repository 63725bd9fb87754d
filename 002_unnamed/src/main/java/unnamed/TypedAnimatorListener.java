/*
 * Animator listener whose behaviour is picked by a type byte, letting one class serve two
 * animations of an AnimationHost. Type 1 on end finishes the host's animation and then notifies
 * the host's callback with its drawable. Type 0 on each repeat advances the host's index offset by
 * the length of STEPS, wrapping at the length of spec.values. Other type values only run the base
 * adapter's default behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TypedAnimatorListener extends AnimatorListenerAdapter {
    public final byte animationType;
    public final AnimationHost owner;

    public TypedAnimatorListener(AnimationHost owner, byte animationType) {
        this.animationType = animationType;
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Only type 1 reacts to the end event; every other type just calls the base
        // implementation.
        switch (this.animationType) {
            case 1:
                super.onAnimationEnd(animator);
                AnimationHost animationHost = this.owner;
                // finishAnimation runs before the callback, so the callback sees the host after it
                // has finished.
                animationHost.finishAnimation();
                AnimationEndCallback callback = animationHost.animationCallback;
                if (callback != null) {
                    // The host's drawable is cast to IndeterminateProgressDrawable, so it must be
                    // that type when a callback is set.
                    callback.onAnimationEnd((IndeterminateProgressDrawable) animationHost.drawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.animationType) {
            case 0:
                super.onAnimationRepeat(animator);
                AnimationHost animationHost = this.owner;
                // For example, with indexOffset 2, STEPS.length 4 and 8 values, repeats give 6,
                // then (6 + 4) % 8 = 2 again.
                animationHost.indexOffset = (animationHost.indexOffset + AnimationHost.STEPS.length) % animationHost.spec.values.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
