/*
 * Holds an action id and a URL and serializes them to a JSON object under the keys "actionId" and
 * "url". Each key goes in through JsonUtils.putSafe.
 */
package unnamed;

import org.json.JSONObject;

public final class ActionLink implements Actionable {

    private final String actionId;

    private final String url;

    public ActionLink(String actionId, String url) {
        this.actionId = actionId;
        this.url = url;
    }

    public final JSONObject toJSONObject() {
        JSONObject actionLinkJsonObject = new JSONObject();

        final String keyActionId = "actionId";

        String actionId = getActionId();

        // The object that putSafe returns replaces the local one, so the "url" key is added to
        // that returned object.
        actionLinkJsonObject = JsonUtils.putSafe(actionLinkJsonObject, keyActionId, actionId);

        String urlKey = "url";

        String urlValue = getUrl();

        return JsonUtils.putSafe(actionLinkJsonObject, urlKey, urlValue);
    }

    @Override
    public String getActionId() {
        return actionId;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
