/*
 * Makes RecoveryModule injectable by Dagger. get calls the no-argument constructor and then
 * injectMembers, which does nothing but pass the object to the Module superclass binding. attach
 * fetches that binding from the linker and getDependencies lists it as a member-injection
 * dependency, so attach has to have run before any instance is built.
 */
package com.velvadex.android.activity.dashboard.adapter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class used by Dagger to inject the dependencies of {@link RecoveryModule}
 */
public final class RecoveryModule$$InjectAdapter extends Binding<RecoveryModule>
{
  private Binding<Module> supertype;

  public RecoveryModule$$InjectAdapter()
  {
    super("com.velvadex.android.activity.dashboard.adapter.RecoveryModule", "members/com.velvadex.android.activity.dashboard.adapter.RecoveryModule", false, RecoveryModule.class);
  }

  @Override
  public void attach(Linker linker)
  {
    supertype = (Binding<Module>) linker.requestBinding("members/com.velvadex.android.activity.dashboard.adapter.Module", RecoveryModule.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecoveryModule get()
  {
    RecoveryModule result = new RecoveryModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecoveryModule object)
  {
    supertype.injectMembers(object);
  }

}
