/*
 * Holds a user's identity map, properties and subscription list, each checked for null when
 * constructed and returned as stored.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdentityState {
    private final Map<String, String> identities;
    private final UserProperties properties;
    private final List<UserSubscription> subscriptions;

    public UserIdentityState(Map<String, String> map, UserProperties userProperties, List<UserSubscription> subscriptions) {
        // Each check throws naming its parameter, so a missing argument fails at construction
        // rather than at first use.
        Intrinsics.checkNotNullParameter(map, "identities");
        Intrinsics.checkNotNullParameter(userProperties, "properties");
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        this.identities = map;
        this.properties = userProperties;
        this.subscriptions = subscriptions;
    }

    /**
     * Returns the stored map itself; changes made through it are seen by every holder of this
     * state.
     */
    public final Map<String, String> getIdentities() {
        return this.identities;
    }

    public final UserProperties getProperties() {
        return this.properties;
    }

    public final List<UserSubscription> getSubscriptions() {
        return this.subscriptions;
    }
}
