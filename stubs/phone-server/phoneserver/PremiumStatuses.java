/*
 * Stand-in for the premium status service (PremiumStatusService: v1/premium_status/{userId}): it keeps the days of
 * premium left for each user and answers a user's status from them (PremiumStatusTO's JSON, days_remaining). Premium is
 * bought through the store's billing, which nothing here stands for, so every user is unpaid (0 days) until setPaid()
 * says otherwise. Only the signed-in account reads its own status.
 */
package phoneserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class PremiumStatuses {
    private final Map<String, Long> daysLeft = new HashMap<>();

    /** The zenvenix user (its id) has paid for premium, with that many days left. */
    public synchronized void setPaid(String userId, long days) {
        daysLeft.put(userId, days);
    }

    synchronized void serve(PhoneServer.Call call, SignIn.Account user, String userId) throws IOException {
        if (!call.method.equals("GET")) {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
            return;
        }
        if (!userId.equals(user.domainUserId())) {
            call.answer(403, PhoneServer.Call.error("forbidden"));
            return;
        }
        JsonObject status = new JsonObject();
        status.addProperty("days_remaining", daysLeft.getOrDefault(userId, 0L));
        call.answer(200, status);
    }
}
