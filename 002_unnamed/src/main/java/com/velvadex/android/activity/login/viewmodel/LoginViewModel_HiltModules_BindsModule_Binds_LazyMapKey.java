/*
 * Fully qualified LoginViewModel class name, kept as a string key.
 */
package com.velvadex.android.activity.login.viewmodel;

public abstract class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.login.viewmodel.LoginViewModel";
}
