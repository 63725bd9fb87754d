/*
 * Stand-in for the Zendesk Support SDK's tickets (zendesk.support.RequestProvider), which no registry here serves and
 * whose help centre cannot be had: it keeps the tickets the app creates (with the uploads their attachments name) and
 * answers their reads; a ticket without a description, or naming an unknown upload, is refused as the help centre does.
 */
package zendesk.support;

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

    RequestProvider(UploadProvider uploadProvider) {
        this.uploadProvider = uploadProvider;
    }

    public void createRequest(CreateRequest createRequest, ZendeskCallback<Request> callback) {
        if (createRequest.getDescription() == null || createRequest.getDescription().trim().isEmpty()) {
            callback.onError(new ErrorResponse("Description: cannot be blank", "requests"));
            return;
        }
        List<UploadResponse> attachments = new ArrayList<>();
        if (createRequest.getAttachments() != null) {
            for (String token : createRequest.getAttachments()) {
                UploadResponse upload = uploadProvider.takeUpload(token);
                if (upload == null) {
                    callback.onError(new ErrorResponse("Attachment token is unknown: " + token, "requests"));
                    return;
                }
                attachments.add(upload);
            }
        }
        Request request = new Request(String.valueOf(nextId.getAndIncrement()), createRequest, attachments, new Date());
        requests.add(request);
        callback.onSuccess(request);
    }

    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        callback.onSuccess(new ArrayList<>(requests));
    }

    public void getRequest(String id, ZendeskCallback<Request> callback) {
        for (Request request : requests) {
            if (request.getId().equals(id)) {
                callback.onSuccess(request);
                return;
            }
        }
        callback.onError(new ErrorResponse("No request " + id, "requests/" + id));
    }
}
