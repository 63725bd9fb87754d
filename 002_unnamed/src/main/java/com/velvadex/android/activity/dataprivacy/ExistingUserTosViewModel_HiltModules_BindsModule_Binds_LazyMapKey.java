/*
 * Stores ExistingUserTosViewModel's fully qualified class name as the string key for its
 * BindsModule binding.
 */
package com.velvadex.android.activity.dataprivacy;

public abstract class ExistingUserTosViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel";
}
