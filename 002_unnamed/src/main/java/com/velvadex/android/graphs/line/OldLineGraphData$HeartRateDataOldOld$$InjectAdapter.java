package com.velvadex.android.graphs.line;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<HeartRateDataOldOld>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructors when requested.
 * <li>Injecting annotated fields.
 * <li>Injecting the supertypes' annotated fields.
 * </ul> This binding is returned when {@code Dagger.get(HeartRateDataOldOld.class)} is called.
 * <p>Note: This class was generated. Please don't modify it directly.
 */
public final class OldLineGraphData$HeartRateDataOldOld$$InjectAdapter extends Binding<OldLineGraphData.HeartRateDataOldOld>
    implements Provider<OldLineGraphData.HeartRateDataOldOld>, MembersInjector<OldLineGraphData.HeartRateDataOldOld> {
  private Binding<OldLineGraphData> supertype;

  public OldLineGraphData$HeartRateDataOldOld$$InjectAdapter() {
    // The false flag means the binding is not a singleton, so each get() returns a new
    // HeartRateDataOldOld.
    super("com.velvadex.android.graphs.line.OldLineGraphData$HeartRateDataOldOld", "members/com.velvadex.android.graphs.line.OldLineGraphData$HeartRateDataOldOld", false, OldLineGraphData.HeartRateDataOldOld.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The base members binding supplies premiumManager, which updateMaxMin() uses to decide
    // between real and random points.
    supertype = (Binding<OldLineGraphData>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphData", OldLineGraphData.HeartRateDataOldOld.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldLineGraphData.HeartRateDataOldOld get() {
    // premiumManager stays null until injectMembers runs. Calling updateMaxMin() before then would
    // fail.
    OldLineGraphData.HeartRateDataOldOld result = new OldLineGraphData.HeartRateDataOldOld();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(OldLineGraphData.HeartRateDataOldOld object) {
    // The subclass has no @Inject fields, so this delegates to the base adapter.
    supertype.injectMembers(object);
  }

}
