/*
 * Gives a BaseFragment dependency injection and a component-scoped Context. Both onAttach
 * overloads build the wrapper context once through attachComponentContext and then call inject,
 * which gets the generated component from the lazily created FragmentComponentManager and injects
 * this instance. getContext, onGetLayoutInflater and the default ViewModel factory all hand out
 * wrappers tied to this fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.login.view.PersonalizationUserFragment;
import com.velvadex.android.activity.login.view.PersonalizationUserFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PersonalizationUserFragment extends BaseFragment implements GeneratedComponentManagerHolder
{
  /**
   * Volatile plus double-checked locking in componentManager() ensures that concurrent callers get
   * one shared instance.
   */
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper componentContext;
  private boolean disableGetContextFix = false;
  /**
   * Set before injecting, so repeated onAttach calls inject only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    attachComponentContext();
    inject();
  }

  @Override
  public Context getContext()
  {
    // Returns null only while there is no host context and the fix flag is off; with the flag on,
    // it returns the cached wrapper, possibly from an earlier attach.
    if ((super.getContext() == null) && (!this.disableGetContextFix))
      return null;
    attachComponentContext();
    return this.componentContext;
  }

  @Override
  public void inject()
  {
    if (!this.injected)
    {
      this.injected = true;
      // The runtime object must be a PersonalizationUserFragment, or the cast for injection throws
      // ClassCastException.
      PersonalizationUserFragment_GeneratedInjector injector = (PersonalizationUserFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.<Object>unsafeCast(this)).generatedComponent();
      injector.injectPersonalizationUserFragment((PersonalizationUserFragment)UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    boolean sameActivity;
    if (contextWrapper == null)
      sameActivity = true;
    else if (FragmentComponentManager.findActivity(contextWrapper) == activity)
      sameActivity = true;
    else
      sameActivity = false;
    // The first attach, with no wrapper yet, always passes; later attaches must come from the same
    // activity the wrapper was built on.
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void attachComponentContext()
  {
    // The wrapper and flag are computed once from the context present at first call, and later
    // attaches reuse them.
    if (this.componentContext == null)
    {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
