/*
 * Creates CourseLocationAndElevationProcess objects for a Dagger 1 object graph and fills in the
 * two fields the process needs. The linker calls attach first, which looks up the bindings for the
 * Retrofit client and the URL builder by their keys. getDependencies then reports both bindings as
 * members-injection dependencies. get and injectMembers read from those bindings, so they work
 * only after attach has run.
 */
package com.velvadex.android.api.locationAndElevation;

import com.velvadex.android.api.AuthenticatedRetrofitClient;
import com.velvadex.android.api.CustomUrlBuilder;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger Adapter for com.velvadex.android.api.locationAndElevation.CourseLocationAndElevationProcess.
 */
public final class CourseLocationAndElevationProcess$$InjectAdapter extends Binding<CourseLocationAndElevationProcess> {
  private Binding<AuthenticatedRetrofitClient> retrofitClient;
  private Binding<CustomUrlBuilder> customUrlBuilder;

  public CourseLocationAndElevationProcess$$InjectAdapter() {
    // The "members/" key names the members-injection binding, and false marks the binding as not a
    // singleton, so each call to get builds a new process.
    super("com.velvadex.android.api.locationAndElevation.CourseLocationAndElevationProcess", "members/com.velvadex.android.api.locationAndElevation.CourseLocationAndElevationProcess", false, CourseLocationAndElevationProcess.class);
  }

  @Override
  public void attach(Linker linker) {
    retrofitClient = (Binding<AuthenticatedRetrofitClient>) linker.requestBinding("com.velvadex.android.api.AuthenticatedRetrofitClient", CourseLocationAndElevationProcess.class, getClass().getClassLoader());
    customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", CourseLocationAndElevationProcess.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(retrofitClient);
    injectMembersBindings.add(customUrlBuilder);
  }

  @Override
  public CourseLocationAndElevationProcess get() {
    // The no-argument constructor leaves both injected fields null until injectMembers runs on the
    // next line.
    CourseLocationAndElevationProcess result = new CourseLocationAndElevationProcess();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CourseLocationAndElevationProcess object) {
    object.retrofitClient = retrofitClient.get();
    object.customUrlBuilder = customUrlBuilder.get();
  }
}
