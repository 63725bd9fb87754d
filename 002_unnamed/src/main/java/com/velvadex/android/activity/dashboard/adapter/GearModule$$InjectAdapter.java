/*
 * Lets the Dagger runtime create GearModule instances. get calls the no-argument constructor, then
 * member injection is handed entirely to the binding of the superclass Module, which attach
 * obtains from the linker. getDependencies reports that binding to the graph, and attach must run
 * before get or injectMembers.
 */
package com.velvadex.android.activity.dashboard.adapter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class used by Dagger to inject the dependencies of {@link GearModule}
 */
public final class GearModule$$InjectAdapter extends Binding<GearModule>
{
  private Binding<Module> supertype;

  public GearModule$$InjectAdapter()
  {
    super("com.velvadex.android.activity.dashboard.adapter.GearModule", "members/com.velvadex.android.activity.dashboard.adapter.GearModule", false, GearModule.class);
  }

  @Override
  public void attach(Linker linker)
  {
    supertype = (Binding<Module>) linker.requestBinding("members/com.velvadex.android.activity.dashboard.adapter.Module", GearModule.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(supertype);
  }

  @Override
  public GearModule get()
  {
    GearModule result = new GearModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GearModule object)
  {
    supertype.injectMembers(object);
  }

}
