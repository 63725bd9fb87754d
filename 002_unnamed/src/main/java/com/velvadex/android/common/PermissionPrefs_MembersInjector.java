/*
 * Fills the context field of an existing PermissionPrefs: injectMembers takes one value from the
 * provider and hands it to the static injectContext.
 */
package com.velvadex.android.common;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionPrefs_MembersInjector implements MembersInjector<PermissionPrefs> {
  private final Provider contextProvider;

  private PermissionPrefs_MembersInjector(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PermissionPrefs> create(Provider contextProvider) {
    return new PermissionPrefs_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PermissionPrefs instance) {
    // Each call asks the provider again, and a value that is not a Context fails the cast with
    // ClassCastException.
    injectContext(instance, (Context) contextProvider.get());
  }

  public static void injectContext(PermissionPrefs instance, Context context) {
    instance.context = context;
  }
}
