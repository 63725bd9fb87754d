package com.velvadex.android.graphs.line;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<PaceDataOldOld>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructors when requested.
 * <li>Injecting annotated fields.
 * <li>Injecting the supertypes' annotated fields.
 * </ul> This binding is returned when {@code Dagger.get(PaceDataOldOld.class)} is called.
 * <p>Note: This class was generated. Please don't modify it directly.
 */
public final class OldLineGraphData$PaceDataOldOld$$InjectAdapter extends Binding<OldLineGraphData.PaceDataOldOld>
    implements Provider<OldLineGraphData.PaceDataOldOld>, MembersInjector<OldLineGraphData.PaceDataOldOld> {
  private Binding<OldLineGraphData> supertype;

  public OldLineGraphData$PaceDataOldOld$$InjectAdapter() {
    // Keys use the '$' nested form. The false flag makes the binding non-singleton, so each get()
    // returns a new object.
    super("com.velvadex.android.graphs.line.OldLineGraphData$PaceDataOldOld", "members/com.velvadex.android.graphs.line.OldLineGraphData$PaceDataOldOld", false, OldLineGraphData.PaceDataOldOld.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Links the base members binding that fills userManager. The pace conversions in add() need
    // that field.
    supertype = (Binding<OldLineGraphData>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphData", OldLineGraphData.PaceDataOldOld.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldLineGraphData.PaceDataOldOld get() {
    // The fields are injected only after construction, so the constructor must not read the unit
    // setting.
    OldLineGraphData.PaceDataOldOld result = new OldLineGraphData.PaceDataOldOld();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(OldLineGraphData.PaceDataOldOld object) {
    // Field injection is entirely inherited from the base adapter.
    supertype.injectMembers(object);
  }

}
