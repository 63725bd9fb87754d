/*
 * Stand-in for the Zendesk Support SDK's attachment uploads (zendesk.support.UploadProvider), which no registry here
 * serves: an upload of a readable file is kept under a new token until a ticket names it; an unreadable file is refused.
 * Each answer comes later, on the main thread, as the SDK's.
 */
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UploadProvider {
    private final Map<String, UploadResponse> uploads = new ConcurrentHashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        if (file == null || !file.isFile() || !file.canRead()) {
            ErrorResponse error = new ErrorResponse("Attachment is not a readable file: " + fileName, "uploads");
            mainThread.post(() -> callback.onError(error));
            return;
        }
        UploadResponse upload = new UploadResponse(UUID.randomUUID().toString(), fileName, mimeType, file.length());
        uploads.put(upload.getToken(), upload);
        mainThread.post(() -> callback.onSuccess(upload));
    }

    UploadResponse takeUpload(String token) {
        return uploads.remove(token);
    }
}
