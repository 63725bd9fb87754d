/*
 * Same SignUpViewModel name text; it must follow any class rename.
 */
package com.velvadex.android.activity.login.viewmodel;

public abstract class SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.login.viewmodel.SignUpViewModel";
}
