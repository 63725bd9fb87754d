/*
 * Supplies a friend request message and sends a request through a continuation.
 */
package unnamed;

import com.ua.zenvenix.EntityRef;

public interface FriendRequester {
    String getFriendRequestMessage();

    Object requestFriend_0E7RQCE(EntityRef entityRef, String message, Continuation2 continuation);
}
