/*
 * Fills ShoeHomeActivity's versionManager field from a provider, either through injectMembers or
 * through the static injectVersionManager setter.
 */
package com.velvadex.android.device.shoehome.list;

import com.velvadex.android.device.VersionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoeHomeActivity_MembersInjector implements MembersInjector<ShoeHomeActivity> {
  private final Provider versionManagerProvider;

  private ShoeHomeActivity_MembersInjector(Provider versionManagerProvider) {
    this.versionManagerProvider = versionManagerProvider;
  }

  public static MembersInjector<ShoeHomeActivity> create(
      Provider versionManagerProvider) {
    return new ShoeHomeActivity_MembersInjector(versionManagerProvider);
  }

  @Override
  public void injectMembers(ShoeHomeActivity instance) {
    // Resolves the provider on every call and casts the raw result to VersionManager.
    injectVersionManager(instance, (VersionManager) versionManagerProvider.get());
  }

  /**
   * A direct assignment, so versionManager must not be private in ShoeHomeActivity, which shares
   * this package.
   */
  public static void injectVersionManager(ShoeHomeActivity instance, VersionManager versionManager) {
    instance.versionManager = versionManager;
  }
}
