package com.velvadex.android.record.popups.content;

/**
 * Injection hook for BottomSheetContentFragment, through which it takes its fields.
 */
public interface BottomSheetContentFragment_GeneratedInjector {
  void injectBottomSheetContentFragment(BottomSheetContentFragment bottomSheetContentFragment);
}
