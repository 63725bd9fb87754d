package com.velvadex.android.activity.device.atlas.gettingstarted;

import android.content.Context;

import com.velvadex.android.config.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates the tour fragment and fills its injected fields.
 */
public final  class AtlasGettingStartedTourFragment$$InjectAdapter extends Binding<AtlasGettingStartedTourFragment> {
  private Binding<Context> context;
  private Binding<BaseFragment> supertype;

  public AtlasGettingStartedTourFragment$$InjectAdapter() {
    // The arguments are the provision key, the members-injection key, not a singleton, and the
    // class requiring it. Because it is not a singleton, every get() builds a new fragment.
    super("com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourFragment",
      "members/com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourFragment",
      false,AtlasGettingStartedTourFragment.class);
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
    // The key carries the ForApplication qualifier, so the application Context is bound, not an
    // unqualified one.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context",
      AtlasGettingStartedTourFragment.class, getClass().getClassLoader());
    // The BaseFragment members binding is requested as a library binding that need not have
    // injections of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment",
      AtlasGettingStartedTourFragment.class, getClass().getClassLoader(), false, true);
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
    injectMembersBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  @Override public AtlasGettingStartedTourFragment get() {
    AtlasGettingStartedTourFragment result = new AtlasGettingStartedTourFragment();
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
  @Override public void injectMembers(AtlasGettingStartedTourFragment object) {
    // The own field is set before the superclass members are injected.
    object.context = context.get();
    supertype.injectMembers(object);
  }

}
