/*
 * Holds the current external user identity and serializes it as a JSON object under the key
 * current.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateSnapshot {
    private final ExternalUserIdentity current;

    public StateSnapshot(ExternalUserIdentity current) {
        // A null identity fails here, so toJSONObject can dereference it without a check.
        if (current == null) {
            throw new NullPointerException("current is marked non-null but is null");
        }
        this.current = current;
    }

    public final ExternalUserIdentity getCurrent() {
        return this.current;
    }

    public final JSONObject toJSONObject() throws JSONException {
        return new JSONObject().put("current", this.current.toJSONObject());
    }
}
