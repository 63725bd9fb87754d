package com.velvadex.android.graphs.line;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<ElevationDataOldOld>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructors when requested.
 * <li>Injecting annotated fields.
 * <li>Injecting the supertypes' annotated fields.
 * </ul> This binding is returned when {@code Dagger.get(ElevationDataOldOld.class)} is called.
 * <p>Note: This class was generated. Please don't modify it directly.
 */
public final class OldLineGraphData$ElevationDataOldOld$$InjectAdapter extends Binding<OldLineGraphData.ElevationDataOldOld>
    implements Provider<OldLineGraphData.ElevationDataOldOld>, MembersInjector<OldLineGraphData.ElevationDataOldOld> {
  private Binding<OldLineGraphData> supertype;

  public OldLineGraphData$ElevationDataOldOld$$InjectAdapter() {
    // Both keys use the '$' form of the nested class name. The false flag means a fresh instance
    // on every get().
    super("com.velvadex.android.graphs.line.OldLineGraphData$ElevationDataOldOld", "members/com.velvadex.android.graphs.line.OldLineGraphData$ElevationDataOldOld", false, OldLineGraphData.ElevationDataOldOld.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Requests the base members binding so the fields declared in OldLineGraphData get filled. The
    // flags are mustHaveInjections=false and library=true.
    supertype = (Binding<OldLineGraphData>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphData", OldLineGraphData.ElevationDataOldOld.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldLineGraphData.ElevationDataOldOld get() {
    // Injection happens after construction, so the unit check in add() works only once this method
    // returns.
    OldLineGraphData.ElevationDataOldOld result = new OldLineGraphData.ElevationDataOldOld();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(OldLineGraphData.ElevationDataOldOld object) {
    // All fields live in the base class, so the work is handed to its adapter.
    supertype.injectMembers(object);
  }

}
