/*
 * Reacts to the end of a SpinnerView drawable animation according to kind. Kind 0 turns off
 * indeterminate mode and reapplies the stored progress. Any other kind applies the target
 * visibility unless visibilityLocked is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationEndListener extends Animatable2Compat.AnimationCallback {
    public final byte kind;
    public final SpinnerView target;

    public AnimationEndListener(SpinnerView spinnerView, byte kind) {
        this.kind = kind;
        this.target = spinnerView;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        SpinnerView target = this.target;
        switch (this.kind) {
            case 0:
                target.setIndeterminate(false);
                target.applyProgress(target.storedProgress);
                return;
            default:
                if (!target.visibilityLocked) {
                    target.setVisibility(target.targetVisibility);
                }
                return;
        }
    }
}
