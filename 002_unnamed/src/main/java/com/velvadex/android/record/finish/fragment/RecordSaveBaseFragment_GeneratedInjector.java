/*
 * Declares the single hook that hands a RecordSaveBaseFragment its dependencies.
 */
package com.velvadex.android.record.finish.fragment;

public interface RecordSaveBaseFragment_GeneratedInjector {
  void injectRecordSaveBaseFragment(RecordSaveBaseFragment recordSaveBaseFragment);
}
