/*
 * Same class-name text as the binds key; renaming the view model leaves it stale.
 */
package com.velvadex.android.activity.login.viewmodel;

public abstract class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel";
}
