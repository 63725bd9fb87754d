/*
 * Holds one consent entry: summary, content URL, id and title sit in annotated fields, while the
 * accepted and required flags are plain mutable state changed only through the setters.
 */
package unnamed;

import android.util.Log;

public class ConsentItem {
    @SerializedName("contentSummary")
    @Exposed
    private String contentSummary;
    @SerializedName("contentUrl")
    @Exposed
    private String contentUrl;
    @Exposed
    private String id;
    private boolean isAccepted;
    private boolean isRequired;
    @Exposed
    private String title;

    public final String getContentSummary() {
        return contentSummary;
    }

    /**
     * Besides returning the URL, writes a debug log line under the tag Consent with this item's id
     * and URL on every call.
     */
    public final String getContentUrl2() {
        Log.d("Consent", ">>> getContentUrl() for id=" + id + " returning: " + contentUrl);
        return contentUrl;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isAccepted() {
        return isAccepted;
    }

    public final boolean isRequired() {
        return isRequired;
    }

    public final void setAccepted(boolean isAccepted) {
        this.isAccepted = isAccepted;
    }

    public final void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }
}
