/*
 * Hilt base for the duration type dialog, which gives the fragment a component-scoped context and
 * injects its dependencies. On attach, ensureComponentContext builds the wrapper before inject
 * runs; getContext and onGetLayoutInflater then expose that wrapper, and the injected flag limits
 * injection to one run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.challenge.friendchallenge.view.DurationTypeDialog;
import com.velvadex.android.activity.challenge.friendchallenge.view.DurationTypeDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DurationTypeDialogBase extends BaseDialogFragment {

   /**
    * Wrapper around the host context, built once by ensureComponentContext and reused by later
    * attaches.
    */
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected;

   public DurationTypeDialogBase() {
      disableGetContextFix = false;
      injected = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentContext();
      inject();
   }

   @Override
   public Context getContext() {
      // With no host context this returns null, as a normal fragment would, unless the flag
      // captured with the wrapper says the fix is disabled, in which case the earlier wrapper is
      // returned.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      ensureComponentContext();
      return componentContext;
   }

   @Override
   public void inject() {
      if (!injected) {
         injected = true;
         ((DurationTypeDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(
            this))
            .generatedComponent())
            .injectDurationTypeDialog((DurationTypeDialog) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = componentContext;
      // Reattaching to an activity other than the one behind the existing wrapper throws, because
      // that wrapper would still point at the old activity.
      Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this clone see the fragment-scoped wrapper as their context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final void ensureComponentContext() {
      if (componentContext == null) {
         // Both values come from the same host context and are captured on the first call only.
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
