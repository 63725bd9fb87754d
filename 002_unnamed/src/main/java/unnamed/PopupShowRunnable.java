/*
 * A deferred task run against an AppCompatDelegateImpl, where the kind byte chooses the job. Kind
 * 0 flushes pending panel-menu invalidations recorded in the delegate's feature mask. Any other
 * kind shows the action-mode popup and either fades its view in or shows it at once.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;

public final class PopupShowRunnable implements Runnable {
    public final byte kind;
    public final AppCompatDelegateImpl delegate;

    public PopupShowRunnable(final AppCompatDelegateImpl delegate, final byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final AppCompatDelegateImpl delegate = this.delegate;
        switch (kind) {
            case 0:
                // Bit 0x1 of the pending mask invalidates feature 0 and bit 0x1000 invalidates
                // feature 108; any other bits are dropped when the mask is reset below.
                if ((delegate.mInvalidatePanelMenuFeatures & 0x1) != 0x0) {
                    delegate.doInvalidatePanelMenu(0);
                }
                if ((delegate.mInvalidatePanelMenuFeatures & 0x1000) != 0x0) {
                    delegate.doInvalidatePanelMenu(108);
                }
                // Resetting both fields leaves no pending features or posted flag recorded after
                // this run.
                delegate.mInvalidatePanelMenuPosted = false;
                delegate.mInvalidatePanelMenuFeatures = 0;
                return;
            default: {
                delegate.mActionModePopup.showAtLocation(delegate.mActionModeView, 55, 0, 0);
                // A fade that is still running is cancelled before a new one starts, so two
                // animators never drive the alpha at once.
                final ViewFadeAnimator fadeAnim = delegate.mFadeAnim;
                if (fadeAnim != null) {
                    fadeAnim.cancel();
                }
                if (delegate.mSubDecorInstalled) {
                    final View subDecor = delegate.mSubDecor;
                    // The view is animated only when the sub-decor is installed and already laid
                    // out; otherwise it is shown at full alpha with visibility 0 (View.VISIBLE)
                    // immediately.
                    if (subDecor != null && subDecor.isLaidOut()) {
                        delegate.mActionModeView.setAlpha(0.0f);
                        final ViewFadeAnimator animator = ViewCompat.animate(delegate.mActionModeView);
                        animator.alpha(1.0f);
                        delegate.mFadeAnim = animator;
                        animator.setListener(new FadeListener((byte) 0, this));
                        return;
                    }
                }
                delegate.mActionModeView.setAlpha(1.0f);
                delegate.mActionModeView.setVisibility(0);
                return;
            }
        }
    }
}
