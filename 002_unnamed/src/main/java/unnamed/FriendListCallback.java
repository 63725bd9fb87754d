/*
 * Adapts FriendListFragment swipe callbacks to a one-argument Kotlin function, with the stored
 * byte choosing which fragment handler gets the argument.
 */
package unnamed;

import com.velvadex.android.activity.friend.FriendListFragment;

import kotlin.jvm.functions.Function1;

public final class FriendListCallback implements Function1 {
    public final byte switching_field;
    public final FriendListFragment ArrayAsCollection;

    public FriendListCallback(FriendListFragment friendListFragment, byte b) {
        this.switching_field = b;
        this.ArrayAsCollection = friendListFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Byte 0 casts the argument to Boolean and every other byte casts it to Integer, so a
        // mismatched argument fails with ClassCastException.
        switch (this.switching_field) {
            case 0:
                return FriendListFragment.handleSwipeEnabledChanged(this.ArrayAsCollection, (Boolean) object);
            default:
                return FriendListFragment.handleSwipeDelete(this.ArrayAsCollection, (Integer) object);
        }
    }
}
