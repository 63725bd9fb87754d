package com.velvadex.android.activity.trainingplan.dialog;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TrainingPlanAlertDialogFragment>} implementation which satisfies
 * Dagger's infrastructure requirements:
 * <ul>
 * <li>Injects the annotated fields.
 * <li>Delegates injections to the supertype.
 * <li>Polymorphically returns the the most specific {@code @Inject} constructor.
 * </ul>
 */
public final class TrainingPlanAlertDialogFragment$$InjectAdapter extends Binding<TrainingPlanAlertDialogFragment> implements Provider<TrainingPlanAlertDialogFragment>, MembersInjector<TrainingPlanAlertDialogFragment> {
  private Binding<com.velvadex.android.trainingplan.TrainingPlanManager> tpManager;
  private Binding<com.velvadex.android.config.BaseFragment> supertype;

  /**
   * Bound under both the class-name key and the "members/" key. NOT_SINGLETON makes get() build a
   * new fragment on every call.
   */
  public TrainingPlanAlertDialogFragment$$InjectAdapter() {
    super("com.velvadex.android.activity.trainingplan.dialog.TrainingPlanAlertDialogFragment", "members/com.velvadex.android.activity.trainingplan.dialog.TrainingPlanAlertDialogFragment", NOT_SINGLETON, TrainingPlanAlertDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Resolved through this adapter's class loader. The binding is only usable after attach has
    // run.
    tpManager = (Binding<com.velvadex.android.trainingplan.TrainingPlanManager>) linker.requestBinding("com.velvadex.android.trainingplan.TrainingPlanManager", TrainingPlanAlertDialogFragment.class, getClass().getClassLoader());
    // The "members/" key requests BaseFragment's field injector rather than a provider, so fields
    // declared in the supertype are filled too.
    supertype = (Binding<com.velvadex.android.config.BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", TrainingPlanAlertDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are listed as member-injection dependencies because neither is a constructor argument.
    injectMembersBindings.add(tpManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TrainingPlanAlertDialogFragment get() {
    TrainingPlanAlertDialogFragment result = new TrainingPlanAlertDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TrainingPlanAlertDialogFragment object) {
    // This class's own field is set before the supertype's fields are injected.
    object.tpManager = tpManager.get();
    supertype.injectMembers(object);
  }

}
