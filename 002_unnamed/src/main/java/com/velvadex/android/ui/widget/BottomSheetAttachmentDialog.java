/*
 * Dialog fragment that shows a bottom sheet with two choices: take a photo or pick one from the
 * gallery. It reports the choice to a PhotoListener. A take-photo tap opens the camera through the
 * injected CameraManager, keeps the returned Uri and passes its string to onPhotoTaken. A gallery
 * tap passes photoToReplace to onSelectPhotoRequested. Either tap then dismisses the sheet. Both
 * Uris survive recreation through the saved-state bundle under the keys "uri" and "replace_uri".
 */
package com.velvadex.android.ui.widget;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvadex.android.R;
import com.velvadex.android.record.CameraManager;

import javax.inject.Inject;

import unnamed.PhotoListener;
import com.velvadex.android.config.BaseDialogFragment;

/**
 * A modal bottom sheet dialog that lets users capture photos and attach photos
 */

public class BottomSheetAttachmentDialog extends BaseDialogFragment {

    private PhotoListener attachmentListener;

    private Uri photoToReplace;
    private Uri photoUri;

    @Inject
    CameraManager cameraManager;

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {

        // The themed wrapper gives both the inflated content and the BottomSheetDialog the
        // MmfBottomSheetDialog style.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.MmfBottomSheetDialog);
        View contentView = View.inflate(contextThemeWrapper, R.layout.bottom_sheet_dialog_content_view, null);
        contentView.findViewById(R.id.bottom_sheet_attachment_take_photo).setOnClickListener(new MyTakePhotoClickListener());
        contentView.findViewById(R.id.bottom_sheet_attachment_photo_gallery).setOnClickListener(new MySelectPhotoClickListener());

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(contextThemeWrapper);
        bottomSheetDialog.setContentView(contentView);

        // Both values are restored only when "uri" is present. onSaveInstanceStateSafe always
        // writes both keys, even when their values are null.
        if (savedInstanceState != null && savedInstanceState.containsKey("uri")) {
            photoUri = savedInstanceState.getParcelable("uri");
            photoToReplace = savedInstanceState.getParcelable("replace_uri");
        }

        return bottomSheetDialog;
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        super.onSaveInstanceStateSafe(outState);
        outState.putParcelable("uri", photoUri);
        outState.putParcelable("replace_uri", photoToReplace);
    }

    public void setAttachmentListener(PhotoListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    public void startCameraCaptureIntentForResult() {
        // Keeps whatever openCamera returns, replacing any earlier Uri. The listener is told
        // straight away, and gets null when no Uri came back.
        photoUri = cameraManager.openCamera();

        if(attachmentListener != null) {
            attachmentListener.onPhotoTaken(getPhotoUriString());
        }
    }

    private void startSelectPhotoIntentForResult() {
        if(attachmentListener != null) {
            // Passes photoToReplace as it stands, which may be null.
            attachmentListener.onSelectPhotoRequested(photoToReplace);
        }
    }

    public String getPhotoUriString() {
        // Null when no photo Uri is held; otherwise the Uri's string form.
        return (photoUri != null) ? photoUri.toString() : null;
    }

    private class MySelectPhotoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startSelectPhotoIntentForResult();
            // The listener is called before the sheet is dismissed.
            BottomSheetAttachmentDialog.this.dismiss();
        }

    }

    private class MyTakePhotoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startCameraCaptureIntentForResult();
            BottomSheetAttachmentDialog.this.dismiss();
        }
    }
}
