/*
 * Uploads images to the media server over OkHttp and reports byte-level progress while the request
 * body is written. A public upload method optimizes the source image into a temporary JPEG in the
 * cache directory. It then builds either a bare JPEG body (profile photo, sent with PUT) or a
 * multipart form body (workout attachment, sent with POST) and runs a synchronous call. Each body
 * is wrapped in UploadProgressRequestBody, whose CountingSink counts bytes as OkHttp writes them
 * and passes a percentage to post() and, when enabled, to the shared progress notification. The
 * notification builder lives in a field, so showProgressNotification must run before progress
 * updates have any effect.
 */
package com.velvadex.android.media;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velvadex.android.R;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.CustomUrlBuilder;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.messaging.NotificationChannelHelper;
import com.ua.zenvenix.EntityRef;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import unnamed.ActivityTypeException;
import unnamed.AuthenticationType;
import unnamed.FilemobileCredentialManager;
import unnamed.IteratorErrors;
import unnamed.PageJson;
import unnamed.SdkInitializer;
import unnamed.UserManager2;

/**
 * This class is responsible for managing multi-part uploads to the media server.
 * It includes the ability to track upload progress, and fire upload progress events to MediaEmitter.
 */
@Singleton
public class MediaUploadManager
{

    /**
     * These fields are set by field injection after the constructor returns, so the constructor
     * cannot use any of them.
     */
    @Inject AuthenticationManager authenticationManager;
    @Inject BaseApplication context;
    @Inject CustomUrlBuilder urlBuilder;
    @Inject OkHttpClient okHttpClient;
    @Inject UserManager2 userManager;
    @Inject FilemobileCredentialManager filemobileCredentialManager;
    @Inject MediaEmitter mediaEmitter;
    @Inject ImageOptimizer imageOptimizer;
    @Inject NotificationChannelHelper notificationChannelHelper;
    @Inject NotificationManager notificationManager;

    /**
     * Each showProgressNotification call replaces this builder and nothing clears it. A null value
     * therefore means no notification has been shown yet, and updateNotificationProgress relies on
     * that.
     */
    private NotificationCompat.Builder notificationBuilder;

    private List<Object> callbacks = new CopyOnWriteArrayList<>();
    Handler handler;


    @Inject
    public MediaUploadManager()
    {
        // Bound to the main looper, so runnables queued by post() run on the main thread while the
        // upload writes on the calling thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Forwards every write to the wrapped sink and keeps a running byte count for one pass over
     * the request body. The uuid is generated per instance and identifies that pass to
     * MediaEmitter.
     */
    public class CountingSink extends ForwardingSink
    {

        long contentLength;
        long bytesWritten = 0L;
        final boolean showNotification;
        final String uuid = UUID.randomUUID().toString();

        private CountingSink(Sink delegate, long length, boolean showProgressNotification)
        {
            super(delegate);
            contentLength = length;
            showNotification = showProgressNotification;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException
        {
            // Forwarding first means the count only advances for bytes the wrapped sink accepted;
            // if this write throws, no progress is reported for it.
            super.write(source, byteCount);

            // add the number of bytes in byteCount to running total
            bytesWritten += byteCount;

            // trigger callbacks
            float progress = ((float)bytesWritten / (float)contentLength) * 100;
            // The int cast truncates the percentage. For example, with contentLength 2000 and 500
            // bytes written, progress is 25.0 and 25 is reported; at 1999 bytes it is 99.95 and 99
            // is reported.
            post(uuid, bytesWritten, (int)progress);

            // Runs on the writing thread for every write, so the notification is rebuilt and
            // re-posted many times per upload; setOnlyAlertOnce keeps those repeats silent.
            if (showNotification) {
                reportNotificationProgress(MediaUploadManager.this, (int) progress);
            }

        }
    }

    public class UploadProgressRequestBody extends RequestBody
    {

        final RequestBody delegate;
        CountingSink countingSink;
        final boolean showNotification;

        private UploadProgressRequestBody(RequestBody delegate, boolean showProgressNotification)
        {
            this.delegate = delegate;
            this.showNotification = showProgressNotification;
        }

        @Override
        public long contentLength() throws IOException
        {
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType()
        {
            return delegate.contentType();
        }

        @Override
        public void writeTo(final BufferedSink sink) throws IOException
        {
            // A fresh CountingSink per writeTo call means each pass over the body starts counting
            // from zero under a new uuid.
            countingSink = new CountingSink(sink, contentLength(), showNotification);
            BufferedSink bufferedSink = Okio.buffer(countingSink);
            delegate.writeTo(bufferedSink);
            // The flush pushes bytes still held in the Okio buffer through the CountingSink before
            // writeTo returns. Without it, the tail of the body would neither reach the real sink
            // nor be counted, and progress would stop short of 100.
            bufferedSink.flush();
        }
    }

    /**
     * Called from CountingSink on the thread writing the request, so MediaEmitter receives
     * progress on that thread; only the callback-list check below moves to the main thread.
     */
    public void post(final String uuid, final long bytesUploaded, final int percentComplete) {

        // emit uploading progress
        mediaEmitter.updateUploadProgress(uuid, bytesUploaded, percentComplete);

        // run final notify callbacks
        handler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Object> iterator = callbacks.iterator();
                // fail if any callback was registered
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(iterator);
                }
            }
        });
    }

    /**
     * Static entry point used by CountingSink. It forwards to the instance method, which ignores
     * the value until a notification has been shown.
     */
    public static void reportNotificationProgress(MediaUploadManager manager, int progress) {
        manager.updateNotificationProgress(progress);
    }

    private void cancelProgressNotification() {
        // Uses the same tag and id pair as the show and update methods, so all three address one
        // notification.
        notificationManager.cancel("miscellaneous_notification_channel", 7);
    }

    private Request.Builder createRequest(URL url) throws ActivityTypeException {
        Request.Builder rb = new Request.Builder().url(url);
        rb = authenticationManager.addAuthentication(rb, AuthenticationType.USER);
        return rb;
    }

    private void postRequestBody(URL url, RequestBody body, boolean showProgressNotification) throws ActivityTypeException, IOException {
        Request.Builder rb = createRequest(url);
        rb = rb.post(new UploadProgressRequestBody(body, showProgressNotification));
        Call call = okHttpClient.newCall(rb.build());
        // Runs the call synchronously on the calling thread, so this must not be called from the
        // main thread. SdkInitializer.checkSuccessful validates the response.
        try (Response response = FirebasePerfOkHttpClient.execute(call)) {
            SdkInitializer.checkSuccessful(response);
        }
    }

    /**
     * Same as postRequestBody except for the HTTP method, and it likewise blocks the calling
     * thread until the response arrives and is checked.
     */
    private void putRequestBody(URL url, RequestBody body, boolean showProgressNotification) throws ActivityTypeException, IOException {
        Request.Builder rb = createRequest(url);
        rb = rb.put(new UploadProgressRequestBody(body, showProgressNotification));
        Call call = okHttpClient.newCall(rb.build());
        try (Response response = FirebasePerfOkHttpClient.execute(call)) {
            SdkInitializer.checkSuccessful(response);
        }
    }

    /**
     * Profile photos always show the progress notification and are sent as a bare JPEG body with
     * PUT to the URL built for that user's profile photo.
     */
    public void uploadProfileImage(Uri imageUri, EntityRef user) throws ActivityTypeException, IOException {
        URL url = urlBuilder.buildGetUserProfilePhotoUrl(user);
        File optimizedImageFile = new File(context.getCacheDir(), UUID.randomUUID().toString() + ".jpg");

        showProgressNotification();
        boolean optimized;
        try {
            // When process returns false, no request is made and the method returns without an
            // exception.
            optimized = imageOptimizer.process(imageUri, optimizedImageFile);
            if (optimized) {
                // The media type matches the optimized .jpg file, not the source URI.
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), optimizedImageFile);
                putRequestBody(url, body, true);
            }
        } finally {
            // Runs on success, skip or failure: the temporary file is removed and the notification
            // cancelled even when optimizing or the request throws.
            optimizedImageFile.delete();
            cancelProgressNotification();
        }

    }


    /**
     * Workout attachments take the multipart path without a notification; PageJson ties the image
     * to the workout's href under "attachments" at the given index.
     */
    public void uploadWorkoutMedia(Uri imageUri, EntityRef workout, int index) throws ActivityTypeException, IOException {
        PageJson pageJson = new PageJson(workout.getHref(), "attachments", index);
        uploadImage(imageUri, pageJson, false);
    }

    private void uploadImage(Uri imageUri, PageJson pageJson, boolean showProgressNotification) throws ActivityTypeException, IOException {
        URL url = urlBuilder.buildPostImageUrl();

        File optimizedImageFile = new File(context.getCacheDir(), UUID.randomUUID().toString() + ".jpg");

        if (showProgressNotification) {
            showProgressNotification();
        }

        try {
            boolean optimized = imageOptimizer.process(imageUri, optimizedImageFile);
            if (optimized) {
                RequestBody pageJsonPart = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), pageJson.toString().getBytes("UTF-8"));
                RequestBody imagePart = RequestBody.create(MediaType.parse("image/jpeg"), optimizedImageFile);
                // The "data" part carries the PageJson text as a file named page_json.json. The
                // "image" part carries the optimized JPEG under the last path segment of the
                // source URI. Progress counts the whole multipart body, boundaries included.
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addPart(MultipartBody.Part.createFormData("data", "page_json.json", pageJsonPart))
                        .addPart(MultipartBody.Part.createFormData("image", imageUri.getLastPathSegment(), imagePart))
                        .build();
                postRequestBody(url, body, showProgressNotification);
            }
        } finally {
            optimizedImageFile.delete();
            // Cancels only when this call showed the notification, so a workout upload leaves a
            // notification from a concurrent profile upload in place.
            if (showProgressNotification) {
                cancelProgressNotification();
            }
        }
    }

    private void showProgressNotification() {

        // A new builder replaces the shared field each time, so progress from any upload in flight
        // updates the most recently shown notification.
        notificationBuilder = new NotificationCompat.Builder(context, "miscellaneous_notification_channel");

        notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        notificationBuilder.setContentTitle(context.getText(R.string.photo_upload_notification_title));
        notificationBuilder.setContentText(context.getText(R.string.photo_upload_notification_message));
        notificationBuilder.setSmallIcon(R.drawable.common_ic_notification);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setChannelId("miscellaneous_notification_channel");
        notificationChannelHelper.setNotificationChannel(notificationBuilder, "miscellaneous_notification_channel");

        // Posted before any bytes are sent and without a progress value, so no bar appears until
        // the first update.
        notificationManager.notify("miscellaneous_notification_channel", 7,
                notificationBuilder.build());
    }

    private void updateNotificationProgress(int progress) {
        if (notificationBuilder == null) {
            return;
        }
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify("miscellaneous_notification_channel", 7,
                notificationBuilder.build());
    }


}
