/*
 * Holds ForgotPasswordViewModel's fully qualified class name as a plain string key.
 */
package com.velvadex.android.activity.login.viewmodel;

public abstract class ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel";
}
