/*
 * Holds the same class-name string as the BindsModule key, here tied to KeyModule.provide; both
 * strings must name RecordSaveViewModel exactly.
 */
package com.velvadex.android.record.finish.viewmodel;

public abstract class RecordSaveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel";
}
