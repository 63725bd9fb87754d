/*
 * Declares the one method through which a component injects a BottomSheetAttachmentDialog.
 */
package com.velvadex.android.ui.widget;

public interface BottomSheetAttachmentDialog_GeneratedInjector {
  void injectBottomSheetAttachmentDialog(BottomSheetAttachmentDialog bottomSheetAttachmentDialog);
}
