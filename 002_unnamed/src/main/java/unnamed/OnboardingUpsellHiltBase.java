/*
 * Hilt base for OnboardingPremiumUpsellExplainerFragment. It creates a component-bound
 * ContextWrapper on the first attach and injects the fragment through its generated component, at
 * most once. getContext returns that wrapper, and onGetLayoutInflater clones the inflater around a
 * component wrapper so views inflated here can reach the fragment's bindings. onAttach(Activity)
 * insists that an existing wrapper was built for the same activity, which rejects fragments that
 * are kept across activities.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.premium.OnboardingPremiumUpsellExplainerFragment;
import com.velvadex.android.premium.OnboardingPremiumUpsellExplainerFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardingUpsellHiltBase extends BaseFragment {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private boolean injected;

   public OnboardingUpsellHiltBase() {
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
      // Once the base context is gone, null is returned unless the fix flag was found disabled, in
      // which case the cached wrapper is still handed out.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Marking before injecting guarantees a single injection, even though both onAttach
         // overloads call inject.
         this.injected = true;
         ((OnboardingPremiumUpsellExplainerFragment_GeneratedInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnboardingPremiumUpsellExplainerFragment((OnboardingPremiumUpsellExplainerFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // The check passes on the first attach, when no wrapper exists yet, and on a re-attach to
      // the same activity.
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
      // Runs its body only once; the fix flag is read from the same base context that the wrapper
      // wraps.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
