package com.velvadex.android.activity.device.atlas.gettingstarted;

import com.velvadex.android.config.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Members binding for a tour page; only BaseFragment's members are injected.
 */
public final  class AtlasGettingStartedTourSliderFragment$$InjectAdapter extends Binding<AtlasGettingStartedTourSliderFragment> {
  private Binding<BaseFragment> supertype;

  public AtlasGettingStartedTourSliderFragment$$InjectAdapter() {
    // Not a singleton: get() returns a new page on every call.
    super("com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourSliderFragment",
      "members/com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourSliderFragment",
      false,AtlasGettingStartedTourSliderFragment.class);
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
    // BaseFragment is requested as a library binding that need not declare injections.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment",
      AtlasGettingStartedTourSliderFragment.class, getClass().getClassLoader(), false, true);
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

  /**
   * Builds the page with its no-argument constructor, then injects members. Arguments still have
   * to be set by the caller.
   */
  @Override public AtlasGettingStartedTourSliderFragment get() {
    AtlasGettingStartedTourSliderFragment result = new AtlasGettingStartedTourSliderFragment();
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
  @Override public void injectMembers(AtlasGettingStartedTourSliderFragment object) {
    supertype.injectMembers(object);
  }

}
