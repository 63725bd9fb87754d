/*
 * Two continuation-based Boolean checks on a JSON notification payload: may it be received, and
 * may it be opened from an Activity.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public interface NotificationFilter2 {
    Object canOpenNotification(Activity activity, JSONObject payload, Continuation2<? super Boolean> continuation);

    Object canReceiveNotification(JSONObject payload, Continuation2<? super Boolean> continuation);
}
