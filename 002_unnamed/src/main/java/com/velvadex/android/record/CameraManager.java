package com.velvadex.android.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.record.prefs.RecordStatsStorage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Takes photos with the system camera for the calling activity: the picture goes to a file under
 * cacheDir/images, shared with the camera app through the app's FileProvider, and the activity gets
 * the camera's answer in onActivityResult with request code 2. The photos taken while recording are
 * kept in RecordStatsStorage (the workout's photo list).
 */
public class CameraManager {
    @Inject Context context;
    @Inject AppConfig appConfig;
    @Inject AnalyticsManager analyticsManager;
    @Inject PermissionsManager permissionsManager;
    @Inject RecordStatsStorage recordStatsStorage;

    @Inject
    public CameraManager() {
    }

    /**
     * Starts the camera and returns the Uri the photo will be written to; null when the camera
     * permission is asked for first (its result opens the camera again) or no file could be made.
     */
    public Uri openCamera() {
        Activity activity = (Activity) context;
        if (!permissionsManager.requestCameraPermissionsIfNecessary(activity)) {
            return null;
        }
        Uri uri = createPhotoCaptureUri();
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 2);
        return uri;
    }

    /** A new, empty photo file's content Uri, or null when the file cannot be made. */
    public Uri createPhotoCaptureUri() {
        try {
            File dir = new File(context.getCacheDir(), "images");
            dir.mkdirs();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File photoFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", dir);
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
        } catch (IOException e) {
            MmfLogger.error(CameraManager.class, "Unable to create the photo file", e);
            return null;
        }
    }

    /** Adds a photo the camera took to the recording's photo list. */
    public void saveCameraData(Uri photoUri) {
        if (photoUri == null) {
            return;
        }
        String urls = recordStatsStorage.getWorkoutPhotoUrls();
        recordStatsStorage.setWorkoutPhotoUrls(urls == null ? photoUri.toString() : urls + "," + photoUri);
    }

    /** How many photos the recording holds. */
    public int getSavedPhotoCount() {
        String urls = recordStatsStorage.getWorkoutPhotoUrls();
        return urls == null ? 0 : urls.split(",").length;
    }
}
