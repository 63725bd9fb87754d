/*
 * Declares one method that takes a PhotoOptionsBottomSheetDialog.
 */
package com.velvadex.android.ui.widget;

public interface PhotoOptionsBottomSheetDialog_GeneratedInjector {
    void injectPhotoOptionsBottomSheetDialog(PhotoOptionsBottomSheetDialog photoOptionsBottomSheetDialog);
}
