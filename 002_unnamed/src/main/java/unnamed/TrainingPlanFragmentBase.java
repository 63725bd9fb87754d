/*
 * Hilt base for a bottom-sheet training plan fragment that builds a fragment component context
 * wrapper once and injects the TrainingPlanContentFragment subclass once. Both onAttach overloads
 * run ensureComponentContext before inject. getContext and onGetLayoutInflater hand out
 * component-aware contexts, so callers and inflated views resolve through the fragment's component
 * rather than the bare host context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.record.popups.content.BottomSheetContentFragment;
import com.velvadex.android.record.popups.content.TrainingPlanContentFragment;
import com.velvadex.android.record.popups.content.TrainingPlanContentFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TrainingPlanFragmentBase extends BottomSheetContentFragment {
   
   private ContextWrapper componentContext;
   
   private boolean disableGetContextFix;
   
   private boolean injected;
   
   public TrainingPlanFragmentBase() {
      super();
      disableGetContextFix = false;
      injected = false;
   }
   
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }
   
   @Override
   public Context getContext() {
      // After detach super.getContext() is null; unless the flag read from the host disables this
      // behavior, null is returned instead of the stale wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      this.ensureComponentContext();
      return componentContext;
   }

   @Override
   public void inject() {
      // The flag makes repeated attach calls inject only once.
      if (!injected) {
         injected = true;
         ((TrainingPlanContentFragment_GeneratedInjector)getFragmentComponent()).injectTrainingPlanContentFragment((TrainingPlanContentFragment)UnsafeCasts.unsafeCast(this));
      }
   }
   
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // The wrapper is built only once, so attaching to an activity other than the one behind the
      // stored wrapper fails checkState.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }
   
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater with a component wrapper so inflated views see the fragment's
      // component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
   
   public final void ensureComponentContext() {
      // Created only while null; disableGetContextFix is read from the host context at the same
      // moment.
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
