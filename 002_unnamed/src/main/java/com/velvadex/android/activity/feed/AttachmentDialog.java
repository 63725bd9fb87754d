/*
 * Shows a two-row picker for attaching an image and starts either a camera capture or a gallery
 * chooser through the host activity. Row 0 leads to the camera path, which first checks camera
 * permissions, and row 1 leads to the gallery path. The camera path creates a uniquely named .jpg
 * in the public Pictures directory, reports it to the Listener, logs an analytics event and asks
 * the camera to write into that file with request code 2. The gallery path logs its own event and
 * uses request code 1. Both results arrive at the host activity, so context must be a
 * HostActivity.
 */
package com.velvadex.android.activity.feed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.core.di.scope.ForActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class AttachmentDialog extends BaseDialogFragment {

    private Listener listener;

    @Inject
    public AttachmentDialog(){}

    @ForActivity
    @Inject
    Context context;

    @Inject
    PermissionsManager permissionsManager;

    @Override
    public String getAnalyticsKey()
    {
        return null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * which is the index of the tapped row in R.array.post_image; any index other than 0 or 1 just
     * dismisses the dialog.
     */
    private class MyOnDialogClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0: {
                    // The camera needs camera and storage permission before a file is created;
                    // the permissions manager requests the set when it is not granted.
                    if (!permissionsManager.requestCameraPermissionsIfNecessary((HostActivity) context)) {
                        // the dialog stays open while permissions are requested
                        return;
                    } else {
                        startCameraCaptureIntentForResult();
                    }
                    break;
                }
                case 1:
                    startSelectPhotoIntentForResult();
                    break;
                default:
                    break;
            }
            // Reached after either intent is started and for unknown rows; only the permission
            // early return skips it.
            dialog.dismiss();
        }
    }


    @Override
    public Dialog onCreateDialogSafe(final Bundle savedInstanceState){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.attach_image));
        builder.setItems(R.array.post_image, new MyOnDialogClickListener());
        AlertDialog dialog = builder.create();
        // Tapping outside cancels without calling onClick, so nothing is started.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * setListener must be called first, because the new file is passed to listener without a null
     * check. If createImageFile throws, the error is only logged: the listener is not told and no
     * camera is started.
     */
    public void startCameraCaptureIntentForResult() {
        try {
            File photoFile = createImageFile();
            listener.onFileCreated(photoFile);
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACTIVITY_FEED, "Status Post Select Picture Source", "Camera", AnalyticsManager.mapOf("screen_name", getClass().getName()));
            // EXTRA_OUTPUT points the camera at the file created above, so the full image lands in
            // the path the listener already holds.
            Intent cameraIntent = new Intent().setAction(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            ((HostActivity) context).startActivityForResult(cameraIntent, 2);
        } catch (IOException ioe) {
            MmfLogger.error("Unable to save photo to file location!", ioe);
        }
    }

    private void startSelectPhotoIntentForResult() {
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACTIVITY_FEED, "Status Post Select Picture Source", "Gallery", AnalyticsManager.mapOf("screen_name", getClass().getName()));
        // Request code 1 lets the host activity tell gallery results apart from camera results,
        // which use 2.
        Intent pictureChooserIntent = new Intent().setType("image/*")
                .setAction(Intent.ACTION_GET_CONTENT);

        ((HostActivity) context).startActivityForResult(Intent.createChooser(pictureChooserIntent, "Select A Picture"),
                1);
    }

    private File createImageFile() throws IOException {
        // The prefix is JPEG_, an eight-digit date, an underscore, a six-digit time and a trailing
        // underscore; createTempFile appends a unique number and .jpg, so two captures in the same
        // second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // The result of mkdirs is ignored; if the directory still cannot be used, createTempFile
        // throws IOException, which the caller catches and logs.
        File trackStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!trackStorageDir.exists()) {
            trackStorageDir.mkdirs();
        }
        return File.createTempFile(imageFileName, ".jpg", trackStorageDir);
    }

        /*
         * Interfaces
         */

    public interface Listener {
        /**
         * Called with the new, still empty target file before the camera activity starts.
         */
        void onFileCreated(File file);
    }

}
