/*
 * Same class-name text as its binds-module counterpart; renaming the class leaves it stale.
 */
package com.velvadex.android.activity.login.viewmodel;

public abstract class PersonalizationUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel";
}
