package com.velvadex.android.graphs.line;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<PowerDataOldOld>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructors when requested.
 * <li>Injecting annotated fields.
 * <li>Injecting the supertypes' annotated fields.
 * </ul> This binding is returned when {@code Dagger.get(PowerDataOldOld.class)} is called.
 * <p>Note: This class was generated. Please don't modify it directly.
 */
public final class OldLineGraphData$PowerDataOldOld$$InjectAdapter extends Binding<OldLineGraphData.PowerDataOldOld>
    implements Provider<OldLineGraphData.PowerDataOldOld>, MembersInjector<OldLineGraphData.PowerDataOldOld> {
  private Binding<OldLineGraphData> supertype;

  public OldLineGraphData$PowerDataOldOld$$InjectAdapter() {
    // The binding is not a singleton, so every get() creates a separate power series.
    super("com.velvadex.android.graphs.line.OldLineGraphData$PowerDataOldOld", "members/com.velvadex.android.graphs.line.OldLineGraphData$PowerDataOldOld", false, OldLineGraphData.PowerDataOldOld.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Requests the base members binding, which fills premiumManager for the premium check in
    // updateMaxMin(). The flags are mustHaveInjections=false and library=true.
    supertype = (Binding<OldLineGraphData>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphData", OldLineGraphData.PowerDataOldOld.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldLineGraphData.PowerDataOldOld get() {
    // Constructed first and injected second. Fields are null inside the constructor.
    OldLineGraphData.PowerDataOldOld result = new OldLineGraphData.PowerDataOldOld();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(OldLineGraphData.PowerDataOldOld object) {
    // All fields come from the base class, so its adapter does the injection.
    supertype.injectMembers(object);
  }

}
