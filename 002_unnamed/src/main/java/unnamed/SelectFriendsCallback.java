/*
 * Lets one Function1 class serve as three observer callbacks of
 * FriendChallengeSelectFriendsViewModel, chosen by kind. Each call passes the stored
 * MediatorLiveData and view model, along with the new value, to the matching static handler and
 * returns that handler's result.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectFriendsCallback implements Function1 {
    public final byte kind;
    public final MediatorLiveData scope;
    public final FriendChallengeSelectFriendsViewModel viewModel;

    public SelectFriendsCallback(MediatorLiveData mediatorLiveData, FriendChallengeSelectFriendsViewModel friendChallengeSelectFriendsViewModel, byte b) {
        this.kind = b;
        this.scope = mediatorLiveData;
        this.viewModel = friendChallengeSelectFriendsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        FriendChallengeSelectFriendsViewModel friendChallengeSelectFriendsViewModel = this.viewModel;
        MediatorLiveData mediatorLiveData = this.scope;
        // Kind 0 expects a Boolean for loading, kind 1 a List of friends, and any other kind a
        // Boolean for searching. A value of the wrong type throws ClassCastException at the cast.
        switch (b) {
            case 0:
                return FriendChallengeSelectFriendsViewModel.onLoadingChanged(mediatorLiveData, friendChallengeSelectFriendsViewModel, (Boolean) obj);
            case 1:
                return FriendChallengeSelectFriendsViewModel.onFriendsChanged(mediatorLiveData, friendChallengeSelectFriendsViewModel, (List) obj);
            default:
                return FriendChallengeSelectFriendsViewModel.onSearchingChanged(mediatorLiveData, friendChallengeSelectFriendsViewModel, (Boolean) obj);
        }
    }
}
