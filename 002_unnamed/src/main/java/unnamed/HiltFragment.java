/*
 * Hilt fragment base that gives the fragment a component-backed context and injects it into the
 * graph once attached. Both onAttach overloads build the wrapped context and then run injection,
 * which the injected flag limits to one run per instance. The component manager is made lazily
 * under a lock and supplies the generated component that inject uses. The inflater and view-model
 * factory go through Hilt helpers so that views and view models reach the same graph.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.web.WebViewFragment;
import com.velvadex.android.activity.web.WebViewFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   private boolean injected;

   public HiltFragment() {
      this.disableGetContextFix = false;
      this.injected = false;
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }

   /**
    * Returns null while the fragment has no host context, unless the flag read in
    * initComponentContext turned that off; otherwise it returns the wrapped context, building it
    * on first use.
    */
   public Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((WebViewFragment_GeneratedInjector) this.generatedComponent()).injectWebViewFragment((WebViewFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean sameActivity;
      // A wrapper built by an earlier attach must belong to this same activity; a different
      // activity fails the state check below instead of reusing a stale context.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   // The graph's view models (the challenge page's), as Hilt's fragment bases make them.
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapped context lets inflated views reach this fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initComponentContext() {
      // Built only once; later calls keep the first wrapper and the flag that was read with it.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the second check under the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
