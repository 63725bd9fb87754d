package com.velvadex.android.common;

import android.content.Context;

import dagger.MembersInjector;

import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionPrefs_MembersInjector implements MembersInjector<PermissionPrefs> {
  private final Provider2 contextProvider;

  private PermissionPrefs_MembersInjector(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PermissionPrefs> create(Provider2 contextProvider) {
    return new PermissionPrefs_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PermissionPrefs instance) {
    injectContext(instance, (Context) contextProvider.get());
  }

  // Static so a factory or component can assign the field without holding an injector instance.
  public static void injectContext(PermissionPrefs instance, Context context) {
    instance.context = context;
  }
}
