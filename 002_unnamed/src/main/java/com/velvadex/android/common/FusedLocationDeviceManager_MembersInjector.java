package com.velvadex.android.common;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of FusedLocationDeviceManager, in the form Dagger generates (the fields are package-private, so the
 * graph sets them through this injector).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FusedLocationDeviceManager_MembersInjector implements MembersInjector<FusedLocationDeviceManager> {
  private final Provider<Context> contextProvider;

  private FusedLocationDeviceManager_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FusedLocationDeviceManager> create(Provider<Context> contextProvider) {
    return new FusedLocationDeviceManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FusedLocationDeviceManager instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FusedLocationDeviceManager instance, Context context) {
    instance.context = context;
  }
}
