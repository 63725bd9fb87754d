/*
 * Declares the single hook that hands a RecordSaveFragment its dependencies.
 */
package com.velvadex.android.record.finish.fragment;

public interface RecordSaveFragment_GeneratedInjector {
  void injectRecordSaveFragment(RecordSaveFragment recordSaveFragment);
}
