/*
 * Stores DataPrivacyConsentsViewModel's fully qualified class name as the BindsModule binding's
 * lazy key.
 */
package com.velvadex.android.activity.dataprivacy;

public abstract class DataPrivacyConsentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsViewModel";
}
