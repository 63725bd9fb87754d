/*
 * Adapts static SuggestedFriendsFragment methods to the Kotlin Function1 interface, so one class
 * can serve as any of eleven callbacks. The kind byte fixed at construction picks which method
 * gets the argument. The argument is cast to that method's parameter type, and the method's return
 * value is passed back unchanged.
 */
package unnamed;

import com.velvadex.android.activity.friend.SuggestedFriendsFragment;
import com.ua.zenvenix.EntityRef;

import kotlin.jvm.functions.Function1;

public final class SuggestedFriendsCallback implements Function1 {
    public final SuggestedFriendsFragment fragment;
    public final byte kind;

    public SuggestedFriendsCallback(SuggestedFriendsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object argument) {
        ViewState viewState;
        Boolean condition;
        byte kind = this.kind;
        Object result;
        SuggestedFriendsFragment fragment = this.fragment;
        // An argument of the wrong type for the selected kind fails with ClassCastException at the
        // cast.
        switch(kind) {
            case 0:
                viewState = (ViewState)argument;
                result = SuggestedFriendsFragment.submitFriendsData(fragment, viewState);
                break;
            case 1:
                condition = (Boolean)argument;
                result = SuggestedFriendsFragment.toggleProgressBarGone(fragment, condition);
                break;
            case 2:
                condition = (Boolean)argument;
                result = SuggestedFriendsFragment.toggleEmptyViewGone(fragment, condition);
                break;
            case 3:
                LoadState loadState = (LoadState)argument;
                result = SuggestedFriendsFragment.onLoadStateChanged(fragment, loadState);
                break;
            case 4:
                condition = (Boolean)argument;
                result = SuggestedFriendsFragment.onProgressChanged(fragment, condition);
                break;
            case 5:
                EntityRef userRef = (EntityRef)argument;
                result = SuggestedFriendsFragment.openProfile(fragment, userRef);
                break;
            case 6:
                FriendRequestState requestState = (FriendRequestState)argument;
                result = SuggestedFriendsFragment.showFriendRequestSent(fragment, requestState);
                break;
            case 7:
                // Void has no usable instances, so this callback expects a null argument.
                Void overrideItemName = (Void)argument;
                result = SuggestedFriendsFragment.openFriendServerSearch(fragment, overrideItemName);
                break;
            case 8:
                Integer recommendedItems = (Integer)argument;
                result = SuggestedFriendsFragment.notifyFriendItemChanged(fragment, recommendedItems);
                break;
            case 9:
                condition = (Boolean)argument;
                result = SuggestedFriendsFragment.onAppBarScrollableChanged(fragment, condition);
                break;
            // Every kind outside 0 to 9 lands here and toggles the recycler view.
            default:
                condition = (Boolean)argument;
                result = SuggestedFriendsFragment.toggleRecyclerViewGone(fragment, condition);
        }

        return result;
    }
}
