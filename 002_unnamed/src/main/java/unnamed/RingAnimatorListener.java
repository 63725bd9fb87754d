/*
 * Drives a looping spinner animation: at start it resets the spinner's rotation offset, and on
 * each repeat it applies full progress to the ring, saves the current trims and rotation as the
 * next cycle's start values, and advances to the next color, wrapping to the first. If the spinner
 * flagged a restart, the animator is cancelled and started again with a 1332 ms duration;
 * otherwise the rotation offset grows by one each cycle.
 */
package unnamed;

import android.animation.Animator;

public final class RingAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerDrawable spinner;
    public final SpinnerRing ring;

    public RingAnimatorListener(SpinnerDrawable spinner, SpinnerRing ring) {
        this.spinner = spinner;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        spinner.rotationOffset = 0f;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        spinner.applyRingProgress(1f, ring, true);
        ring.startTrimStart = ring.startTrim;
        ring.endTrimStart = ring.endTrim;
        ring.rotationStart = ring.rotation;
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        if (spinner.restarting) {
            spinner.restarting = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (ring.pendingReset) {
                ring.pendingReset = false;
            }
        } else {
            spinner.rotationOffset += 1f;
        }
    }
}
