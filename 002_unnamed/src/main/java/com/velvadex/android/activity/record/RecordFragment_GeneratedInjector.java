package com.velvadex.android.activity.record;

/**
 * Entry point through which the component fills a RecordFragment's injected fields.
 */
public interface RecordFragment_GeneratedInjector {
  void injectRecordFragment(RecordFragment recordFragment);
}
