/*
 * Base fragment that wires Hilt injection into ActivityStoryFragment. On attach, it wraps the host
 * context in a component-aware wrapper and then injects once. Both getContext and the layout
 * inflater hand out component-aware contexts. The wrapper and the fix flag are created together on
 * first need and kept afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.feed.detail.ActivityStoryFragment;
import com.velvadex.android.activity.feed.detail.ActivityStoryFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltActivityStoryFragment extends BaseFragment {
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is created. When true, getContext keeps returning
   * the wrapper even after the fragment's own context is null.
   */
  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With the fix active (flag false), a detached fragment reports null like a plain fragment,
    // rather than the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    // Both onAttach overloads run for a single attach, so this flag keeps the generated injector
    // from being called twice.
    if (!injected) {
      injected = true;
      ((ActivityStoryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder)
          UnsafeCasts.<Object>unsafeCast(this)).generatedComponent())
          .injectActivityStoryFragment((ActivityStoryFragment)UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects a re-attach to a different activity, since the cached wrapper would still point at
    // the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater original = super.onGetLayoutInflater(bundle);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
