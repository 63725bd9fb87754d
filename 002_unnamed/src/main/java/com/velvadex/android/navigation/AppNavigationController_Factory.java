/*
 * Builds AppNavigationController objects for dependency injection. create keeps four providers,
 * and get reads each one once, casts the values and hands them to newInstance, which calls the
 * constructor.
 */
package com.velvadex.android.navigation;

import com.velvadex.android.config.url.WebViewUrlBuilder;
import com.velvadex.android.support.SupportManager;

import java.util.Set;

import unnamed.NavigationController;
import unnamed.NavigationDestination;
import dagger.internal.Factory;
import unnamed.NavigationEventBus;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppNavigationController_Factory implements Factory {
  private final Provider navigationEventBusProvider;

  private final Provider featureControllersProvider;

  private final Provider supportManagerProvider;

  private final Provider webViewUrlBuilderProvider;

  private AppNavigationController_Factory(
      Provider navigationEventBusProvider,
      Provider featureControllersProvider,
      Provider supportManagerProvider,
      Provider webViewUrlBuilderProvider) {
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.featureControllersProvider = featureControllersProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.webViewUrlBuilderProvider = webViewUrlBuilderProvider;
  }

  @Override
  public AppNavigationController get() {
    // The feature controllers value is cast only to a raw Set. The element type
    // Set<NavigationController<NavigationDestination>> declared on newInstance is therefore not
    // checked here, and a set holding other elements passes the cast.
    return newInstance((NavigationEventBus) navigationEventBusProvider.get(), (Set) featureControllersProvider.get(), (SupportManager) supportManagerProvider.get(), (WebViewUrlBuilder) webViewUrlBuilderProvider.get());
  }

  // Providers must be passed in constructor parameter order. All of them are raw Provider, so a
  // swap still compiles and fails later with a ClassCastException in get.
  public static AppNavigationController_Factory create(
      Provider navigationEventBusProvider,
      Provider featureControllersProvider,
      Provider supportManagerProvider,
      Provider webViewUrlBuilderProvider) {
    return new AppNavigationController_Factory(navigationEventBusProvider, featureControllersProvider, supportManagerProvider, webViewUrlBuilderProvider);
  }

  // Each call constructs a new controller from the given arguments.
  public static AppNavigationController newInstance(
      NavigationEventBus navigationEventBus, Set<NavigationController<NavigationDestination>> featureControllers,
      SupportManager supportManager, WebViewUrlBuilder webViewUrlBuilder) {
    return new AppNavigationController(navigationEventBus, featureControllers, supportManager, webViewUrlBuilder);
  }
}
