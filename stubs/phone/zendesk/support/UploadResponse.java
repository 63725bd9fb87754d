/*
 * Stand-in for the Zendesk Support SDK's uploaded attachment (zendesk.support.UploadResponse), which no registry here
 * serves: the token a new ticket names the upload by, with the file's name, type and size.
 */
package zendesk.support;

public class UploadResponse {
    private final String token;
    private final String fileName;
    private final String contentType;
    private final long size;

    UploadResponse(String token, String fileName, String contentType, long size) {
        this.token = token;
        this.fileName = fileName;
        this.contentType = contentType;
        this.size = size;
    }

    public String getToken() {
        return token;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public long getSize() {
        return size;
    }
}
