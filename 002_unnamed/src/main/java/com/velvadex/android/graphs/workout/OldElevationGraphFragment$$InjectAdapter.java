/*
 * Dagger binding for OldElevationGraphFragment. It injects a provider of elevation-data objects
 * and the elevation formatter, then passes the object to the OldLineGraphFragment members binding
 * for inherited fields. attach must run before get or injectMembers, because it resolves all three
 * bindings. get creates the fragment through its no-argument constructor, then runs the same
 * injection.
 */
package com.velvadex.android.graphs.workout;

import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.graphs.line.OldLineGraphData;
import com.velvadex.android.graphs.line.OldLineGraphFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class implementation of a Dagger InjectAdapter
 */
public final class OldElevationGraphFragment$$InjectAdapter extends Binding<OldElevationGraphFragment> implements Provider<OldElevationGraphFragment>, MembersInjector<OldElevationGraphFragment> {
  /**
   * Resolves to a Provider rather than one instance, so the fragment can request elevation data
   * whenever it builds a graph.
   */
  private Binding<Provider<OldLineGraphData.ElevationDataOldOld>> elevationDataProvider;
  private Binding<ElevationFormat> elevationFormat;
  private Binding<OldLineGraphFragment> supertype;

  public OldElevationGraphFragment$$InjectAdapter() {
    super("com.velvadex.android.graphs.workout.OldElevationGraphFragment", "members/com.velvadex.android.graphs.workout.OldElevationGraphFragment", NOT_SINGLETON, OldElevationGraphFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the full generic type name, with "$" marking the nested data class.
    elevationDataProvider = (Binding<Provider<OldLineGraphData.ElevationDataOldOld>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.graphs.line.OldLineGraphData$ElevationDataOldOld>", OldElevationGraphFragment.class, getClass().getClassLoader());
    elevationFormat = (Binding<ElevationFormat>) linker.requestBinding("com.velvadex.android.activity.format.ElevationFormat", OldElevationGraphFragment.class, getClass().getClassLoader());
    // The "members/" key covers field injection of the parent class only.
    supertype = (Binding<OldLineGraphFragment>) linker.requestBinding("members/com.velvadex.android.graphs.line.OldLineGraphFragment", OldElevationGraphFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are field dependencies; the fragment's constructor takes none.
    injectMembersBindings.add(elevationDataProvider);
    injectMembersBindings.add(elevationFormat);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OldElevationGraphFragment get() {
    OldElevationGraphFragment result = new OldElevationGraphFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OldElevationGraphFragment object) {
    // The provider itself is stored, not an instance it supplies.
    object.elevationDataProvider = elevationDataProvider.get();
    object.elevationFormat = elevationFormat.get();
    // Inherited fields are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }

}
