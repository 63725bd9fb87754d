package com.velvadex.android.record.popups.content;

/**
 * Injection hook for BottomSheetContentModal, through which it takes its fields.
 */
public interface BottomSheetContentModal_GeneratedInjector {
  void injectBottomSheetContentModal(BottomSheetContentModal bottomSheetContentModal);
}
