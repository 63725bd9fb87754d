/*
 * Event whose payload is the error message text read from the given JSON object when the event is
 * constructed.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayloadEvent extends SizedBase {

    public final String payload;

    public JsonPayloadEvent(JSONObject data) {
        super(6, (byte) 0);
        payload = ObfuscatedUtils.getErrorMessage(data);
    }
}
