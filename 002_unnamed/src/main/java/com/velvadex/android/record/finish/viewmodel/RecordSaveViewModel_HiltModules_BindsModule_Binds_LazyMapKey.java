/*
 * Keeps RecordSaveViewModel's fully qualified class name as a string constant, which must be
 * updated if the class moves or is renamed.
 */
package com.velvadex.android.record.finish.viewmodel;

public abstract class RecordSaveViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel";
}
