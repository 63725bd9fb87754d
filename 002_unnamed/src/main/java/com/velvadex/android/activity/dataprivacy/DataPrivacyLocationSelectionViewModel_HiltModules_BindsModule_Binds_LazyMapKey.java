/*
 * Keeps DataPrivacyLocationSelectionViewModel's fully qualified class name as a string key for the
 * BindsModule binding.
 */
package com.velvadex.android.activity.dataprivacy;

public abstract class DataPrivacyLocationSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel";
}
