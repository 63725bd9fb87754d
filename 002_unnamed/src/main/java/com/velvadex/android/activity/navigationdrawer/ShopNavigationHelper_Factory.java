/*
 * Dagger factory for ShopNavigationHelper. create() stores three providers, and each get() builds
 * a new helper with the empty constructor. It then resolves the providers and writes context,
 * package features and user manager through the static setters of
 * ShopNavigationHelper_MembersInjector before returning the helper.
 */
package com.velvadex.android.activity.navigationdrawer;

import android.content.Context;

import com.velvadex.android.common.PackageFeatures;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class ShopNavigationHelper_Factory implements Factory<ShopNavigationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageFeatures> packageFeaturesProvider;

  private final Provider<UserManager> userManagerProvider;

  private ShopNavigationHelper_Factory(Provider<Context> contextProvider,
      Provider<PackageFeatures> packageFeaturesProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.packageFeaturesProvider = packageFeaturesProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ShopNavigationHelper get() {
    // Fields stay null until the three setters below run. Their order has no effect, because the
    // helper's constructor is empty and the fields are read only when its methods are called.
    ShopNavigationHelper instance = newInstance();
    ShopNavigationHelper_MembersInjector.injectContext(instance, contextProvider.get());
    ShopNavigationHelper_MembersInjector.injectPackageFeatures(instance, packageFeaturesProvider.get());
    ShopNavigationHelper_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static ShopNavigationHelper_Factory create(Provider<Context> contextProvider,
      Provider<PackageFeatures> packageFeaturesProvider,
      Provider<UserManager> userManagerProvider) {
    return new ShopNavigationHelper_Factory(contextProvider, packageFeaturesProvider, userManagerProvider);
  }

  public static ShopNavigationHelper newInstance() {
    return new ShopNavigationHelper();
  }
}
