/*
 * PersonalizationUserViewModel's fully qualified class name, held as a plain string key.
 */
package com.velvadex.android.activity.login.viewmodel;

public abstract class PersonalizationUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel";
}
