/*
 * Dagger binding that builds OldCadenceGraphFragment and fills its fields. attach must run first,
 * because it resolves the CadenceFormat binding and the OldLineGraphFragment members binding, and
 * both stay null until then. injectMembers sets cadenceFormat and then hands the same object to
 * the parent class binding for its inherited fields. get creates the fragment through its
 * no-argument constructor and injects it the same way.
 */
package com.velvadex.android.graphs.workout;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.graphs.line.OldLineGraphFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class implementation of a Dagger InjectAdapter
 */
public final class OldCadenceGraphFragment$$InjectAdapter extends Binding<OldCadenceGraphFragment> implements Provider<OldCadenceGraphFragment>, MembersInjector<OldCadenceGraphFragment> {
  private Binding<CadenceFormat> cadenceFormat;
  private Binding<OldLineGraphFragment> supertype;

  public OldCadenceGraphFragment$$InjectAdapter() {
    super("com.velvadex.android.graphs.workout.OldCadenceGraphFragment", "members/com.velvadex.android.graphs.workout.OldCadenceGraphFragment", NOT_SINGLETON, OldCadenceGraphFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Bindings are looked up by their type-name keys.
    cadenceFormat = (Binding<CadenceFormat>) linker.requestBinding("com.velvadex.android.activity.format.CadenceFormat", OldCadenceGraphFragment.class, getClass().getClassLoader());
    // The "members/" key asks for field injection of the parent class rather than a way to
    // construct it.
    supertype = (Binding<OldLineGraphFragment>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphFragment", OldCadenceGraphFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed as members-injection dependencies, since neither is used to call a
    // constructor.
    injectMembersBindings.add(cadenceFormat);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldCadenceGraphFragment get() {
    OldCadenceGraphFragment result = new OldCadenceGraphFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OldCadenceGraphFragment object) {
    // The subclass field is set first, then the inherited fields through the parent class binding.
    object.cadenceFormat = cadenceFormat.get();
    supertype.injectMembers(object);
  }

}
