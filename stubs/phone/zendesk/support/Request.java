/*
 * Stand-in for the Zendesk Support SDK's ticket (zendesk.support.Request), which no registry here serves: a ticket that
 * the stand-in's RequestProvider keeps, as it was created (its attachments are the uploads' tokens).
 */
package zendesk.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Request {
    private final String id;
    private final String subject;
    private final String description;
    private final List<String> tags;
    private final List<UploadResponse> attachments;
    private final Long ticketFormId;
    private final Date createdAt;

    Request(String id, CreateRequest createRequest, List<UploadResponse> attachments, Date createdAt) {
        this.id = id;
        this.subject = createRequest.getSubject();
        this.description = createRequest.getDescription();
        List<String> givenTags = createRequest.getTags();
        this.tags = givenTags == null ? Collections.<String>emptyList() : Collections.unmodifiableList(new ArrayList<>(givenTags));
        this.attachments = Collections.unmodifiableList(attachments);
        this.ticketFormId = createRequest.getTicketFormId();
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<UploadResponse> getAttachments() {
        return attachments;
    }

    public Long getTicketFormId() {
        return ticketFormId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
