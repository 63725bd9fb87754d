/*
 * Dagger binding for OldHeartRateGraphFragment. The class declares no injected fields of its own,
 * so injection only hands the object to the OldLineGraphFragment members binding. attach must run
 * before get or injectMembers.
 */
package com.velvadex.android.graphs.workout;

import com.velvadex.android.graphs.line.OldLineGraphFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class implementation of a Dagger InjectAdapter
 */
public final class OldHeartRateGraphFragment$$InjectAdapter extends Binding<OldHeartRateGraphFragment> implements Provider<OldHeartRateGraphFragment>, MembersInjector<OldHeartRateGraphFragment> {
  private Binding<OldLineGraphFragment> supertype;

  public OldHeartRateGraphFragment$$InjectAdapter() {
    super("com.velvadex.android.graphs.workout.OldHeartRateGraphFragment", "members/com.velvadex.android.graphs.workout.OldHeartRateGraphFragment", NOT_SINGLETON, OldHeartRateGraphFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Uses the parent class's members-injection key; there is no binding for constructing it.
    supertype = (Binding<OldLineGraphFragment>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphFragment", OldHeartRateGraphFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldHeartRateGraphFragment get() {
    // Creates the fragment through its no-argument constructor, then fills the inherited fields.
    OldHeartRateGraphFragment result = new OldHeartRateGraphFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OldHeartRateGraphFragment object) {
    // Passes the object straight through, since all injected fields are inherited.
    supertype.injectMembers(object);
  }

}
