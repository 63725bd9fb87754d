/*
 * Downloads Atlas emp files over an authenticated user request, stores them, and parses them into
 * SignatureContainer objects. One singleton shares the OkHttp client and the authentication
 * manager. The methods chain: `buildAuthenticatedRequest` feeds `writeRequestStreamToFile`, whose
 * target can come from `getCachedFile`, and the written file goes to `getEmpFromFile`. Bundled raw
 * resources and other streams are parsed through `getBundledEmp` and `getEmpFromInputStream`.
 */
package com.velvadex.android.device.atlas.firmware;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velvadex.android.auth.AuthenticationManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import unnamed.StringFormatter;
import unnamed.SignatureParser;
import unnamed.SignatureContainer;
import unnamed.Logger3;
import com.ua.logging.tags.UaLogTags;
import unnamed.AuthenticationType;
import unnamed.ActivityTypeException;

@Singleton
public class AtlasFileDownloadUtil {
    private static final String TAG = AtlasFileDownloadUtil.class.getSimpleName();

    OkHttpClient okHttpClient;
    AuthenticationManager authManager;

    @Inject
    public AtlasFileDownloadUtil(OkHttpClient okHttpClient, AuthenticationManager authManager) {
        this.okHttpClient = okHttpClient;
        this.authManager = authManager;
    }

    /*
     * Builds and authenticates a request
     */
    public Request buildAuthenticatedRequest(String url) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // Returns null when adding authentication throws ActivityTypeException, so callers must
        // check before executing. A malformed URL is rejected earlier by `Request.Builder.url` and
        // is not caught here.
        try {
            authManager.addAuthentication(requestBuilder, AuthenticationType.USER);
        } catch (ActivityTypeException e) {
            Logger3.error(Arrays.asList(UaLogTags.NETWORK), TAG, e, StringFormatter.format("Exception when adding authentication to ", url));
            return null;
        }
        return requestBuilder.build();
    }

    /**
     * Given a Request object, return Response
     */
    public Response callRequest(Request request) throws IOException {
        // Runs synchronously on the calling thread through the Firebase Performance wrapper. The
        // caller owns the returned Response and must close its body.
        return FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
    }

    public InputStream getBundledEmp(Context context, int bundledRawFileId) {
        // The caller must close the returned stream.
        return context.getResources().openRawResource(bundledRawFileId);
    }
    public File getCachedFile(Context context, String filename) {
        // Only names a path in the app cache directory. Nothing is created or read.
        return new File(context.getCacheDir(), filename);
    }

    /*
     * Parses an emp file; returns null if the file is missing, too small or unreadable
     */
    public SignatureContainer getEmpFromFile(File file) {
        List tags = SignatureParser.containerTypes;
        SignatureContainer emp = null;
        // A file shorter than 120 bytes, such as one of 119 bytes, is rejected without being
        // opened, and null is returned.
        if (file == null || file.length() < 120) {
            // emp is invalid
        } else {
            InputStream empStream = null;
            try {
                empStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // After this failure `empStream` stays null, so parsing is skipped and the method
                // returns null.
                Logger3.error(SignatureParser.containerTypes, "h92", e, "File Not Found");
            }

            if (empStream != null) {
                // The stream opened here is closed once parsing finishes.
                try {
                    // If parse throws an unchecked exception, it propagates, but the finally block
                    // still closes the stream.
                    emp = SignatureParser.parse(empStream, file.getName());
                } finally {
                    try {
                        empStream.close();
                    } catch (IOException e) {
                        Logger3.error(Arrays.asList(UaLogTags.GENERAL), TAG, e, "Error closing stream");
                    }
                }
            }
        }
        return emp;
    }
    public SignatureContainer getEmpFromInputStream(InputStream is, String filename) {
        SignatureContainer emp = null;
        try {
            // The stream is rewound before parsing. A stream without mark support makes reset
            // throw IOException, which is logged, and null is returned.
            is.reset();
            emp = SignatureParser.parse(is, filename);
        } catch (IOException e) {
            Logger3.error(Arrays.asList(UaLogTags.GENERAL), TAG, e, "Error resetting stream");
        }
        return emp;
    }

    public File writeRequestStreamToFile(Request request, File file) throws IOException {
        Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
        try {
            // On an unsuccessful response the file is left untouched and still returned, so the
            // return value alone does not show whether a download happened.
            if (response.isSuccessful()) {
                // delete whatever was here before and write a new emp file to local storage
                file.delete();
                BufferedSink bufferedFile = Okio.buffer(Okio.sink(file));
                try {
                    bufferedFile.writeAll(response.body().source());
                } finally {
                    // Closing flushes the buffered bytes to the file, even when writeAll fails
                    // partway through.
                    bufferedFile.close();
                }
            }
        } finally {
            // The body is closed on every path, including failure, which releases the connection.
            response.body().close();
        }
        return file;
    }
}
