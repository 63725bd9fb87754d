/*
 * Fills the three injected fields of an already constructed ShopNavigationHelper. An injector
 * built by create() holds providers, and injectMembers resolves each one and hands the value to a
 * public static setter. ShopNavigationHelper_Factory also calls those setters directly. Each
 * setter is a direct field write, so the target fields cannot be private.
 */
package com.velvadex.android.activity.navigationdrawer;

import android.content.Context;

import com.velvadex.android.common.PackageFeatures;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class ShopNavigationHelper_MembersInjector implements MembersInjector<ShopNavigationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageFeatures> packageFeaturesProvider;

  private final Provider<UserManager> userManagerProvider;

  private ShopNavigationHelper_MembersInjector(Provider<Context> contextProvider,
      Provider<PackageFeatures> packageFeaturesProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.packageFeaturesProvider = packageFeaturesProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ShopNavigationHelper> create(Provider<Context> contextProvider,
      Provider<PackageFeatures> packageFeaturesProvider,
      Provider<UserManager> userManagerProvider) {
    return new ShopNavigationHelper_MembersInjector(contextProvider, packageFeaturesProvider, userManagerProvider);
  }

  /**
   * Resolves every provider again on each call, so repeating it on one instance overwrites the
   * fields with fresh results.
   */
  @Override
  public void injectMembers(ShopNavigationHelper instance) {
    injectContext(instance, contextProvider.get());
    injectPackageFeatures(instance, packageFeaturesProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Injects the "context" field.
   */
  public static void injectContext(ShopNavigationHelper instance, Context context) {
    instance.context = context;
  }

  /**
   * Injects the "packageFeatures" field.
   */
  public static void injectPackageFeatures(ShopNavigationHelper instance,
      PackageFeatures packageFeatures) {
    instance.packageFeatures = packageFeatures;
  }

  /**
   * Injects the "userManager" field.
   */
  public static void injectUserManager(ShopNavigationHelper instance, UserManager userManager) {
    // Nothing checks the type here, but ShopNavigationHelper later casts this value to
    // UserManagerImpl. A different implementation is therefore accepted now and fails only when
    // the shop URL is looked up.
    instance.userManager = userManager;
  }
}
