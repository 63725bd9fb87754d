/*
 * Creates GetRouteCourseProcess objects for a Dagger 1 object graph and injects the Retrofit
 * client and URL builder into them. attach must run first, because it resolves both bindings by
 * key through the linker. getDependencies then reports them as members-injection dependencies, and
 * get and injectMembers read from them.
 */
package com.velvadex.android.api.routeCourses;

import com.velvadex.android.api.AuthenticatedRetrofitClient;
import com.velvadex.android.api.CustomUrlBuilder;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger Adapter for com.velvadex.android.api.routeCourses.GetRouteCourseProcess.
 */
public final class GetRouteCourseProcess$$InjectAdapter extends Binding<GetRouteCourseProcess> {
  private Binding<AuthenticatedRetrofitClient> retrofitClient;
  private Binding<CustomUrlBuilder> customUrlBuilder;

  public GetRouteCourseProcess$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get returns a new process that holds its
    // own route, workout and thumbnail settings.
    super("com.velvadex.android.api.routeCourses.GetRouteCourseProcess", "members/com.velvadex.android.api.routeCourses.GetRouteCourseProcess", false, GetRouteCourseProcess.class);
  }

  @Override
  public void attach(Linker linker) {
    retrofitClient = (Binding<AuthenticatedRetrofitClient>) linker.requestBinding("com.velvadex.android.api.AuthenticatedRetrofitClient", GetRouteCourseProcess.class, getClass().getClassLoader());
    customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", GetRouteCourseProcess.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(retrofitClient);
    injectMembersBindings.add(customUrlBuilder);
  }

  @Override
  public GetRouteCourseProcess get() {
    // Both injected fields stay null until injectMembers fills them.
    GetRouteCourseProcess result = new GetRouteCourseProcess();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetRouteCourseProcess object) {
    object.retrofitClient = retrofitClient.get();
    object.customUrlBuilder = customUrlBuilder.get();
  }
}
