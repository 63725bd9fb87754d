package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** Part of the Branch SDK stand-in (io/branch/referral/Branch.java): an event that the app logs with Branch. */
public class LogEventRequest extends BranchRequest {

    public final int requestPath;

    public final String eventName;

    public final Map<String, String> metadata;

    public final JSONObject contentMetadata;

    public final JSONObject customData;

    public final List<Object> contentItems;

    public LogEventRequest(Context context, int requestPath, String eventName, Map<String, String> metadata,
            JSONObject contentMetadata, JSONObject customData, List<Object> contentItems) {
        this.requestPath = requestPath;
        this.eventName = eventName;
        this.metadata = metadata;
        this.contentMetadata = contentMetadata;
        this.customData = customData;
        this.contentItems = contentItems;
    }

    @Override
    public String getRequestPath() {
        return RequestPaths.nameOf(requestPath);
    }

    @Override
    public String toString() {
        return eventName + " " + customData + " (" + super.toString() + ")";
    }
}
