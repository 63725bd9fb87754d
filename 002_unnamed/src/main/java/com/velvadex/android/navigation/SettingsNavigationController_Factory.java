/*
 * Supplies dependency-free SettingsNavigationController objects through one shared factory. get
 * builds a new controller each time.
 */
package com.velvadex.android.navigation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsNavigationController_Factory implements Factory {
  @Override
  public SettingsNavigationController get() {
    return newInstance();
  }

  public static SettingsNavigationController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsNavigationController newInstance() {
    return new SettingsNavigationController();
  }

  // The holder class is initialised on first use, so the shared factory is created on the first
  // create call.
  public abstract static class InstanceHolder {
    static final SettingsNavigationController_Factory INSTANCE = new SettingsNavigationController_Factory();
  }
}
