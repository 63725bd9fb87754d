/*
 * Holds CompleteAccountViewModel's class name as text; renaming that class leaves this stale.
 */
package com.velvadex.android.activity.login.viewmodel;

public abstract class CompleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel";
}
