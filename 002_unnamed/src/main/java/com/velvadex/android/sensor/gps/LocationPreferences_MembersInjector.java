/*
 * Fills the context field of an already built LocationPreferences from a Dagger Provider. create
 * wraps the provider, injectMembers pulls one Context from it on each call, and injectContext
 * assigns a Context the caller already holds.
 */
package com.velvadex.android.sensor.gps;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPreferences_MembersInjector implements MembersInjector<LocationPreferences> {
  private final Provider contextProvider;

  private LocationPreferences_MembersInjector(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LocationPreferences> create(Provider contextProvider) {
    return new LocationPreferences_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(LocationPreferences instance) {
    injectContext(instance, (Context) contextProvider.get());
  }

  public static void injectContext(LocationPreferences instance, Context context) {
    instance.context = context;
  }
}
