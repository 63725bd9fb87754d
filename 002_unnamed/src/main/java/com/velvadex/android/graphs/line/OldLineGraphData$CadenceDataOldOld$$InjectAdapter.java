package com.velvadex.android.graphs.line;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<CadenceDataOldOld>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructors when requested.
 * <li>Injecting annotated fields.
 * <li>Injecting the supertypes' annotated fields.
 * </ul> This binding is returned when {@code Dagger.get(CadenceDataOldOld.class)} is called.
 * <p>Note: This class was generated. Please don't modify it directly.
 */
public final class OldLineGraphData$CadenceDataOldOld$$InjectAdapter extends Binding<OldLineGraphData.CadenceDataOldOld>
    implements Provider<OldLineGraphData.CadenceDataOldOld>, MembersInjector<OldLineGraphData.CadenceDataOldOld> {
  private Binding<OldLineGraphData> supertype;

  public OldLineGraphData$CadenceDataOldOld$$InjectAdapter() {
    // Provide key and members key use the nested-class name with '$'. The false flag makes it
    // non-singleton, so each get() builds a new instance.
    super("com.velvadex.android.graphs.line.OldLineGraphData$CadenceDataOldOld", "members/com.velvadex.android.graphs.line.OldLineGraphData$CadenceDataOldOld", false, OldLineGraphData.CadenceDataOldOld.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Links to the base class's members binding, which injects premiumManager and userManager. The
    // trailing flags are mustHaveInjections=false and library=true.
    supertype = (Binding<OldLineGraphData>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphData", OldLineGraphData.CadenceDataOldOld.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldLineGraphData.CadenceDataOldOld get() {
    // The constructor only sets type. The injected fields stay null until the next line, so code
    // in the constructor cannot call isImperial().
    OldLineGraphData.CadenceDataOldOld result = new OldLineGraphData.CadenceDataOldOld();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(OldLineGraphData.CadenceDataOldOld object) {
    // The subclass declares no @Inject fields of its own, so all field injection goes through the
    // base adapter.
    supertype.injectMembers(object);
  }

}
