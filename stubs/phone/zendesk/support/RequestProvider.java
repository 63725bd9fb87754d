/*
 * Stand-in for the Zendesk Support SDK's tickets (zendesk.support.RequestProvider), which no registry here serves and
 * whose help centre cannot be had: it keeps the tickets the app creates (with the uploads their attachments name) and
 * answers their reads; a ticket without a description, or naming an unknown upload, is refused as the help centre does.
 * As the SDK's network calls, each answer comes later, on the main thread.
 */
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class RequestProvider {
    private final UploadProvider uploadProvider;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    RequestProvider(UploadProvider uploadProvider) {
        this.uploadProvider = uploadProvider;
    }

    public void createRequest(CreateRequest createRequest, ZendeskCallback<Request> callback) {
        if (createRequest.getDescription() == null || createRequest.getDescription().trim().isEmpty()) {
            fail(callback, new ErrorResponse("Description: cannot be blank", "requests"));
            return;
        }
        List<UploadResponse> attachments = new ArrayList<>();
        if (createRequest.getAttachments() != null) {
            for (String token : createRequest.getAttachments()) {
                UploadResponse upload = uploadProvider.takeUpload(token);
                if (upload == null) {
                    fail(callback, new ErrorResponse("Attachment token is unknown: " + token, "requests"));
                    return;
                }
                attachments.add(upload);
            }
        }
        Request request = new Request(String.valueOf(nextId.getAndIncrement()), createRequest, attachments, new Date());
        requests.add(request);
        answer(callback, request);
    }

    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        answer(callback, new ArrayList<>(requests));
    }

    public void getRequest(String id, ZendeskCallback<Request> callback) {
        for (Request request : requests) {
            if (request.getId().equals(id)) {
                answer(callback, request);
                return;
            }
        }
        fail(callback, new ErrorResponse("No request " + id, "requests/" + id));
    }

    private <T> void answer(ZendeskCallback<T> callback, T result) {
        mainThread.post(() -> callback.onSuccess(result));
    }

    private void fail(ZendeskCallback<?> callback, ErrorResponse error) {
        mainThread.post(() -> callback.onError(error));
    }
}
