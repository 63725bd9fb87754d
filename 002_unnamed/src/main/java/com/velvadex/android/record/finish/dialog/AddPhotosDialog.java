package com.velvadex.android.record.finish.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvadex.android.R;
import com.velvadex.android.record.CameraManager;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.Hilt_AddPhotosDialog;
import unnamed.PhotoListener;

/**
 * The save screen's add-photo sheet: take a new photo with the camera or pick one from the
 * gallery. The choice goes to the attachment listener.
 */
@AndroidEntryPoint
public class AddPhotosDialog extends Hilt_AddPhotosDialog {

    @Inject
    CameraManager cameraManager;

    private PhotoListener attachmentListener;

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.MmfBottomSheetDialog);
        View contentView = View.inflate(contextThemeWrapper, R.layout.bottom_sheet_dialog_content_view, null);
        contentView.findViewById(R.id.bottom_sheet_attachment_take_photo).setOnClickListener(v -> {
            startCameraCaptureIntentForResult();
            dismiss();
        });
        contentView.findViewById(R.id.bottom_sheet_attachment_photo_gallery).setOnClickListener(v -> {
            if (attachmentListener != null) {
                attachmentListener.onSelectPhotoRequested(null);
            }
            dismiss();
        });

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(contextThemeWrapper);
        bottomSheetDialog.setContentView(contentView);
        return bottomSheetDialog;
    }

    public void setAttachmentListener(PhotoListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    /**
     * Opens the camera; the listener gets the Uri the photo goes to, or null when the camera
     * permission is asked for first or no file could be made.
     */
    public void startCameraCaptureIntentForResult() {
        Uri photoUri = cameraManager.openCamera();
        if (attachmentListener != null) {
            attachmentListener.onPhotoTaken(photoUri != null ? photoUri.toString() : null);
        }
    }
}
