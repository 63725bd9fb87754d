/*
 * Receives the Friendship model when a friendship is accepted or declined.
 */
package unnamed;

import com.ua.zenvenix.friendship.Friendship;

public interface FriendshipListener {
    void onFriendshipAccepted(Friendship model);

    void onFriendshipDeclined(Friendship model);
}
