package com.velvadex.android.graphs.line;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<SpeedDataOldOld>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructors when requested.
 * <li>Injecting annotated fields.
 * <li>Injecting the supertypes' annotated fields.
 * </ul> This binding is returned when {@code Dagger.get(SpeedDataOldOld.class)} is called.
 * <p>Note: This class was generated. Please don't modify it directly.
 */
public final class OldLineGraphData$SpeedDataOldOld$$InjectAdapter extends Binding<OldLineGraphData.SpeedDataOldOld>
    implements Provider<OldLineGraphData.SpeedDataOldOld>, MembersInjector<OldLineGraphData.SpeedDataOldOld> {
  private Binding<OldLineGraphData> supertype;

  public OldLineGraphData$SpeedDataOldOld$$InjectAdapter() {
    // Keys use the '$' nested class name. The false flag means a new instance on each get().
    super("com.velvadex.android.graphs.line.OldLineGraphData$SpeedDataOldOld", "members/com.velvadex.android.graphs.line.OldLineGraphData$SpeedDataOldOld", false, OldLineGraphData.SpeedDataOldOld.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The base members binding fills userManager. The speed conversions in add() and getMaxValue()
    // read it.
    supertype = (Binding<OldLineGraphData>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphData", OldLineGraphData.SpeedDataOldOld.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldLineGraphData.SpeedDataOldOld get() {
    // isImperial() must not be reached from the constructor, since userManager is set only after
    // this line.
    OldLineGraphData.SpeedDataOldOld result = new OldLineGraphData.SpeedDataOldOld();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(OldLineGraphData.SpeedDataOldOld object) {
    // There are no subclass @Inject fields, so this delegates to the base adapter.
    supertype.injectMembers(object);
  }

}
