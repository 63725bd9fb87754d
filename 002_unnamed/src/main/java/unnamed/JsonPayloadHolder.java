/*
 * Keeps a kind code, a label and an untyped payload; getPayloadJson returns the payload only when
 * it is a JSONObject, and otherwise a new empty one.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayloadHolder {
    public final int kind;
    public final String label;
    public Object payload;

    public JsonPayloadHolder(int i, String label) {
	this.kind = i;
	this.label = label;
    }

    public final JSONObject getPayloadJson() {
	Object payload = this.payload;
	if (payload instanceof JSONObject) {
	    return (JSONObject) payload;
	}
	return new JSONObject();
    }
}
