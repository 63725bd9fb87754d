/*
 * Same LoginViewModel name string; it must track any rename of that class.
 */
package com.velvadex.android.activity.login.viewmodel;

public abstract class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.login.viewmodel.LoginViewModel";
}
