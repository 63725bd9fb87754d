package com.velvadex.android.activity.record;

/**
 * Entry point through which the component fills a StatTypeDialog's injected fields.
 */
public interface StatTypeDialog_GeneratedInjector {
  void injectStatTypeDialog(StatTypeDialog statTypeDialog);
}
