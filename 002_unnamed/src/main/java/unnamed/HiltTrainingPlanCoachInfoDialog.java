/*
 * Adds Hilt dependency injection to a dialog fragment base. Either onAttach overload wraps the
 * fragment's context in a component context and then injects the concrete
 * TrainingPlanCoachInfoDialog. getContext and the layout inflater both return that wrapped
 * context, so code and views inside the dialog resolve the same component. ensureComponentContext
 * builds the wrapper lazily and only once. The injected flag keeps injection to a single run even
 * when both attach paths fire.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.dialog.TrainingPlanCoachInfoDialog;
import com.velvadex.android.activity.dialog.TrainingPlanCoachInfoDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTrainingPlanCoachInfoDialog extends BaseDialogFragment {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected;

   public HiltTrainingPlanCoachInfoDialog() {
      this.disableGetContextFix = false;
      this.injected = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      Context result;
      // A null base context means the fragment is not attached. Unless the fix is disabled, null
      // is returned here instead of an out-of-date wrapper. Otherwise the wrapper is created if
      // needed and returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         result = null;
      } else {
         this.ensureComponentContext();
         result = this.componentContext;
      }

      return result;
   }

   @Override
   public void inject() {
      // Both onAttach overloads call inject, so this flag stops a second injection into the same
      // instance.
      if (!this.injected) {
         this.injected = true;
         ((TrainingPlanCoachInfoDialog_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTrainingPlanCoachInfoDialog((TrainingPlanCoachInfoDialog)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to this same activity. A fragment
      // reattached to a different activity makes checkState throw.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned onto a component-wrapped context so that views inflated by this
      // fragment see the same injection component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponentContext() {
      // Only the first call builds the wrapper. The disable flag is read from the same base
      // context at that moment and stays fixed afterwards.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
