/*
 * Holds the same class-name string as the BindsModule key, here for the KeyModule binding.
 */
package com.velvadex.android.activity.dataprivacy;

public abstract class DataPrivacyLocationSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel";
}
