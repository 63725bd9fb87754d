/*
 * Supplies Dagger with ready-to-use TimeSeriesRetriever instances. attach must run first, because
 * it fills the three binding fields that both get and injectMembers read. get builds the object
 * with its no-argument constructor and then calls injectMembers. injectMembers sets the database
 * and URL builder fields, then hands the object to Retriever's members binding so its inherited
 * fields are filled too.
 */
package com.velvadex.android.dal.workouts.timeseries;

import com.velvadex.android.api.CustomUrlBuilder;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.workouts.WorkoutDatabase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} for {@link TimeSeriesRetriever}.
 */
public final class TimeSeriesRetriever$$InjectAdapter extends Binding<TimeSeriesRetriever>
    implements Provider<TimeSeriesRetriever>, MembersInjector<TimeSeriesRetriever> {
  private Binding<WorkoutDatabase> workoutDatabase;
  private Binding<CustomUrlBuilder> customUrlBuilder;
  private Binding<Retriever> supertype;

  public TimeSeriesRetriever$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // retriever.
    super("com.velvadex.android.dal.workouts.timeseries.TimeSeriesRetriever", "members/com.velvadex.android.dal.workouts.timeseries.TimeSeriesRetriever", false, TimeSeriesRetriever.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    workoutDatabase = (Binding<WorkoutDatabase>) linker.requestBinding("com.velvadex.android.dal.workouts.WorkoutDatabase", TimeSeriesRetriever.class, getClass().getClassLoader());
    customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", TimeSeriesRetriever.class, getClass().getClassLoader());
    // The key has the members/ prefix, so this binding fills Retriever's injected fields on an
    // existing object rather than providing a new Retriever.
    supertype = (Binding<Retriever>) linker.requestBinding("members/com.velvadex.android.dal.Retriever", TimeSeriesRetriever.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set because every dependency arrives through fields;
    // getBindings stays empty since the constructor takes no arguments.
    injectMembersBindings.add(workoutDatabase);
    injectMembersBindings.add(customUrlBuilder);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TimeSeriesRetriever get() {
    TimeSeriesRetriever result = new TimeSeriesRetriever();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TimeSeriesRetriever object) {
    object.workoutDatabase = workoutDatabase.get();
    object.customUrlBuilder = customUrlBuilder.get();
    // Runs after the subclass fields are set, so the inherited fields are filled last.
    supertype.injectMembers(object);
  }

}
