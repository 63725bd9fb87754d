/*
 * Keeps an overlay view in the scene root's overlay while a visibility transition's animation
 * runs, and takes it out when a forward run ends or the transition is cancelled. hasOverlay
 * records whether this listener still has to remove the overlay. Pausing removes the overlay.
 * Resuming adds it back, or cancels the transition if the view has since been given another
 * parent.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.milenex.android2.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionCallback {
   public final View overlayView;
   public final View startView;
   public final ViewGroup sceneRoot;
   public boolean hasOverlay = true;
   public final VisibilityTransition transition;

   public OverlayTransitionListener(VisibilityTransition transition, ViewGroup sceneRoot, View overlayView, View startView) {
      super();
      this.transition = transition;
      this.sceneRoot = sceneRoot;
      this.overlayView = overlayView;
      this.startView = startView;
   }

   /**
    * Clears the start view's save_overlay_view tag, removes the view from the overlay, and resets
    * hasOverlay so that a later cancel does nothing.
    */
   public final void hideOverlay() {
      this.startView.setTag(R.id.save_overlay_view, (Object)null);
      this.sceneRoot.getOverlay().remove(this.overlayView);
      this.hasOverlay = false;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.hideOverlay();
   }

   @Override
   public final void onAnimationEnd(Animator animator, boolean isReverse) {
      // Only a forward run clears the overlay when it ends. A reversed run that ends leaves it in
      // place.
      if (!isReverse) {
         this.hideOverlay();
      }

   }

   @Override
   public final void onAnimationPause(Animator animator) {
      this.sceneRoot.getOverlay().remove(this.overlayView);
   }

   @Override
   public final void onAnimationResume(Animator animator) {
      // The view is added back only if no other parent has taken it. Otherwise the transition is
      // cancelled.
      if (this.overlayView.getParent() == null) {
         ViewCompat.addToOverlay(this.sceneRoot, this.overlayView);
      } else {
         this.transition.cancel();
      }

   }

   @Override
   public final void onAnimationStart(Animator animator, boolean isReverse) {
      // A reversed run adds the overlay and tag back, undoing the hide done when the earlier
      // forward run ended.
      if (isReverse) {
         this.startView.setTag(R.id.save_overlay_view, this.overlayView);
         ViewCompat.addToOverlay(this.sceneRoot, this.overlayView);
         this.hasOverlay = true;
      }

   }

   @Override
   public final void onTransitionCancel(SceneTransition sceneTransition) {
      if (this.hasOverlay) {
         this.hideOverlay();
      }

   }

   @Override
   public final void onTransitionEnd(SceneTransition sceneTransition) {
      // Only unregisters this listener. The overlay is removed by onAnimationEnd or by a cancel.
      sceneTransition.removeListener(this);
   }

   @Override
   public final void onTransitionPause() {
   }

   @Override
   public final void onTransitionResume() {
   }

   @Override
   public final void onTransitionStart(SceneTransition sceneTransition) {
   }
}
