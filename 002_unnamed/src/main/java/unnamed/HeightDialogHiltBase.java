/*
 * Hilt base for HeightDialog. The first attach builds a component-aware ContextWrapper, and the
 * dialog is then injected through its generated component, at most once, because the injected flag
 * is never cleared. getContext returns that wrapper instead of the plain context, and
 * onGetLayoutInflater clones the inflater into a wrapper so that inflated views resolve through
 * the fragment's component. The Activity form of onAttach also checks that an existing wrapper
 * belongs to the same activity, so a retained fragment that is reattached elsewhere fails the
 * state check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.dialog.HeightDialog;
import com.velvadex.android.activity.dialog.HeightDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HeightDialogHiltBase extends BaseDialogFragment {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected;

   public HeightDialogHiltBase() {
      super();
      this.disableGetContextFix = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      // A detached fragment has no base context; unless the fix is disabled, null is returned
      // instead of the cached wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so repeated onAttach calls, including both overloads
         // running for one attach, inject only once.
         this.injected = true;
         ((HeightDialog_GeneratedInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHeightDialog((HeightDialog) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponentContext() {
      // The wrapper and the fix flag are computed only on the first call and reused afterwards,
      // which is why onAttach(Activity) checks that the activity still matches.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
