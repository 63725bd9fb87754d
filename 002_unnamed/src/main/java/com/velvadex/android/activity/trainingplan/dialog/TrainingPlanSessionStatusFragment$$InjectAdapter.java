/*
 * Wires a TrainingPlanSessionStatusFragment into the Dagger 1 object graph. attach asks the linker
 * for the TrainingPlanManager binding and the BaseFragment members binding, and getDependencies
 * reports both to the graph. get and injectMembers then set the fragment's tpManager field and
 * pass the object to the superclass injector. attach must run before get or injectMembers, because
 * both read the bindings it stores.
 */
package com.velvadex.android.activity.trainingplan.dialog;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector for com.velvadex.android.activity.trainingplan.dialog.TrainingPlanSessionStatusFragment
 */
public final class TrainingPlanSessionStatusFragment$$InjectAdapter extends Binding<TrainingPlanSessionStatusFragment> implements Provider<TrainingPlanSessionStatusFragment>, MembersInjector<TrainingPlanSessionStatusFragment> {
  private Binding<TrainingPlanManager> tpManager;
  /**
   * Members-only binding for BaseFragment, which fills the fields the superclass declares.
   */
  private Binding<BaseFragment> supertype;

  public TrainingPlanSessionStatusFragment$$InjectAdapter() {
    // The false flag makes this binding unscoped, so every get call builds a new fragment.
    super("com.velvadex.android.activity.trainingplan.dialog.TrainingPlanSessionStatusFragment", "members/com.velvadex.android.activity.trainingplan.dialog.TrainingPlanSessionStatusFragment", false, TrainingPlanSessionStatusFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")

  @Override
  public void attach(Linker linker) {
    tpManager = (Binding<TrainingPlanManager>) linker.requestBinding("com.velvadex.android.trainingplan.TrainingPlanManager", TrainingPlanSessionStatusFragment.class, getClass().getClassLoader());
    // The members/ prefix requests the supertype's field injector rather than a provider of
    // BaseFragment instances.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", TrainingPlanSessionStatusFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(tpManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TrainingPlanSessionStatusFragment get() {
    TrainingPlanSessionStatusFragment result = new TrainingPlanSessionStatusFragment();
    injectMembers(result);
    return result;
  }

  /**
   * The subclass field is set first, then the superclass fields are injected.
   */
  @Override
  public void injectMembers(TrainingPlanSessionStatusFragment object) {
    object.tpManager = tpManager.get();
    supertype.injectMembers(object);
  }

}
