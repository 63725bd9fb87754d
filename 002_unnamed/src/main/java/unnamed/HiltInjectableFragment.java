/*
 * Hilt base fragment that wraps its host context in a component context and injects itself as a
 * TrainingPlanDistanceEstimateFragment on attach. Both onAttach overloads build the wrapper
 * through ensureComponentContext and then call inject. The injected flag makes inject run only
 * once. getContext returns the wrapper instead of the raw context, and the layout inflater is
 * cloned onto a wrapper as well.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanDistanceEstimateFragment;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanDistanceEstimateFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectableFragment extends DynamicPlanArgsFactory {
  private boolean disableGetContextFix = false;
  private ContextWrapper componentContext;
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    Context context = super.getContext();
    // With the fix disabled, the cached wrapper is returned even when super.getContext() is null,
    // for example after detach; otherwise a missing context gives null.
    if (context != null || disableGetContextFix) {
      ensureComponentContext();
      return componentContext;
    } else {
      return null;
    }
  }
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((TrainingPlanDistanceEstimateFragment_GeneratedInjector)
          ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectTrainingPlanDistanceEstimateFragment(
              (TrainingPlanDistanceEstimateFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Rejects a second attach to a different activity, because the cached wrapper still belongs to
    // the first one.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentContext() {
    // Built only once; later attaches reuse both the wrapper and the fix flag read here.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
