/*
 * Dagger member injector for SelectRouteItem, which has no injectable constructor, so this adapter
 * implements only MembersInjector and offers no get. The view is created by layout inflation and
 * injects itself, which ends in injectMembers setting res and distanceFormat.
 */
package com.velvadex.android.activity.record;

import android.content.res.Resources;

import com.velvadex.android.activity.format.DistanceFormat;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SelectRouteItem$$InjectAdapter extends Binding<SelectRouteItem> implements MembersInjector<SelectRouteItem> {
  private Binding<Resources> res;
  private Binding<DistanceFormat> distanceFormat;

  public SelectRouteItem$$InjectAdapter() {
    // The provide key is null because no instance can be built here, only fields injected.
    super(null, "members/com.velvadex.android.activity.record.SelectRouteItem", false, com.velvadex.android.activity.record.SelectRouteItem.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    res = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", com.velvadex.android.activity.record.SelectRouteItem.class, getClass().getClassLoader());
    distanceFormat = (Binding<DistanceFormat>) linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", com.velvadex.android.activity.record.SelectRouteItem.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member-injection dependencies; there is no supertype binding.
    injectMembersBindings.add(res);
    injectMembersBindings.add(distanceFormat);
  }

  @Override
  public void injectMembers(com.velvadex.android.activity.record.SelectRouteItem object) {
    object.res = res.get();
    object.distanceFormat = distanceFormat.get();
  }

}
