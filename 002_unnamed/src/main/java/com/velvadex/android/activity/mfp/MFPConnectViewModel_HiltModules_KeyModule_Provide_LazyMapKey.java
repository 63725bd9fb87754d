package com.velvadex.android.activity.mfp;

/**
 * Holds the String value of the ViewModel map key.
 */
public abstract class MFPConnectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the binds-module key, since both name the same view model.
   */
  public static String lazyClassKeyName = "com.velvadex.android.activity.mfp.MFPConnectViewModel";
}
