package com.velvadex.android.activity.device.atlas.gettingstarted;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Declares no injected fields of its own; injection is delegated entirely to the parent page's
 * members binding.
 */
public final  class AtlasGettingStartedTourSliderFlippedFragment$$InjectAdapter extends Binding<AtlasGettingStartedTourSliderFlippedFragment> {
  private Binding<AtlasGettingStartedTourSliderFragment> supertype;

  public AtlasGettingStartedTourSliderFlippedFragment$$InjectAdapter() {
    // Not a singleton: each get() returns a fresh page fragment.
    super("com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourSliderFlippedFragment",
      "members/com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourSliderFlippedFragment",
      false,AtlasGettingStartedTourSliderFlippedFragment.class);
  }

  /**
   * Links Dagger's graph to this binding. This is invoked by Dagger's core
   * after all bindings have been created. This will eventually invoke
   * {@link Linker#requestBinding} for all dependencies of this binding,
   * linking those requested bindings in Dagger's binding graph.
   *
   * @param linker the linker to delegate to
   */
  @Override public void attach(Linker linker) {
    // The parent's members binding is requested as a library binding that need not have injections
    // of its own.
    supertype = (Binding<AtlasGettingStartedTourSliderFragment>) linker.requestBinding("members/com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourSliderFragment",
      AtlasGettingStartedTourSliderFlippedFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * List this binding's dependencies. This is invoked by Dagger's core
   * after all bindings have been created. This will insert all injectable
   * dependencies of {@code getBindings} and {@code injectMembersBindings}
   * into the respective sets.
   *
   * @param getBindings the set to which {@link Binding#get} dependencies
   *     should be added
   * @param injectMembersBindings the set to which {@link Binding#injectMembers}
   *     dependencies should be added
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override public AtlasGettingStartedTourSliderFlippedFragment get() {
    AtlasGettingStartedTourSliderFlippedFragment result = new AtlasGettingStartedTourSliderFlippedFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}. This
   * method is responsible for calling {@code object}'s superclass' injections.
   * It only {@link Binding#injectMembers(Object) injects members} and never
   * creates instances.
   *
   * @param object the object whose members should be injected.
   */
  @Override public void injectMembers(AtlasGettingStartedTourSliderFlippedFragment object) {
    // Only the superclass members are injected, since this class adds no injected fields.
    supertype.injectMembers(object);
  }

}
