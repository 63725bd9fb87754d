/*
 * Forwards each onChanged value to one static handler on FriendListFragment, chosen by the
 * eventType byte fixed at construction. The value is cast to the type that the chosen handler
 * expects.
 */
package unnamed;

import com.velvadex.android.activity.friend.FriendListFragment;
import com.velvadex.android.activity.friend.viewmodel.FriendListViewModel;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.user.User;

public final class FriendListObserver implements Observer {
    public final byte eventType;
    public final FriendListFragment fragment;

    public FriendListObserver(FriendListFragment fragment, byte eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        // Cases 0 to 3 go to the privacy level, fetch result, denied reference and accepted
        // friendship handlers; any other byte is treated as a fetched User. A value of the wrong
        // type makes the cast throw ClassCastException.
        switch (eventType) {
            case 0: {
                FriendListFragment.handlePrivacyLevelChanged(this.fragment, (Privacy.Level) data);
            }
            return;
            case 1: {
                FriendListFragment.handleFriendshipsFetched(this.fragment, (FriendListViewModel.FetchFriendshipsResult) data);
            }
            return;
            case 2: {
                FriendListFragment.handleFriendshipDenied(this.fragment, (Reference) data);
            }
            return;
            case 3: {
                FriendListFragment.handleFriendshipAccepted(this.fragment, (Friendship) data);
            }
            return;
            default: {
                FriendListFragment.handleUserFetched(this.fragment, (User) data);
            }
        }
    }
}
