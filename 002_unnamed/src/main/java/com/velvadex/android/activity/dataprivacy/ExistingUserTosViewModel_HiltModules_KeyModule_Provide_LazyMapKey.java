package com.velvadex.android.activity.dataprivacy;

/**
 * Holds only the key string; keeping the name as a string lets the map entry be looked up without
 * loading the view model class.
 */
public abstract class ExistingUserTosViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name of the view model, used as its map key
  public static String lazyClassKeyName = "com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel";
}
