package com.velvadex.android.activity.mfp;

/**
 * Holds the String value of the ViewModel map key.
 */
public abstract class MFPConnectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the fully qualified name of MFPConnectViewModel, or lookups by class name will miss
   * this binding.
   */
  public static String lazyClassKeyName = "com.velvadex.android.activity.mfp.MFPConnectViewModel";
}
