/*
 * Holds the same class-name string as the BindsModule key, used here for the KeyModule binding.
 */
package com.velvadex.android.activity.dataprivacy;

public abstract class DataPrivacyConsentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsViewModel";
}
