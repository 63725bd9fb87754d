/*
 * Class-name key for the KeyModule map entry, equal to the one BindsModule uses.
 */
package com.velvadex.android.device.shoehome;

public abstract class ShoeHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.velvadex.android.device.shoehome.ShoeHomeViewModel";
}
