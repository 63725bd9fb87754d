/*
 * Adapts static callbacks of FriendChallengeDetailsFragment to Kotlin's Function1, so one class
 * can stand in for many single-argument callbacks. The kind byte fixed at construction selects
 * which static method invoke calls, always passing the stored fragment first and the argument cast
 * to the type that method takes. An argument of the wrong type for the chosen kind throws
 * ClassCastException. The value returned is whatever the selected fragment method returns.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment;
import com.velvadex.android.activity.challenge.model.ChallengeModel$ChallengeType$Friend;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;

import kotlin.jvm.functions.Function1;

public final class FriendChallengeDispatcher implements Function1 {
    public final byte kind;
    public final FriendChallengeDetailsFragment fragment;

    /**
     * The constructor takes the fragment first and the kind second. Kinds 0 to 21 map to distinct
     * methods, and every other value, negatives included, maps to bindImage.
     */
    public FriendChallengeDispatcher(FriendChallengeDetailsFragment friendChallengeDetailsFragment, byte b) {
        this.kind = b;
        this.fragment = friendChallengeDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument passes any of these casts, so null handling rests with the fragment
        // methods; the Void cases can only receive null, since Void has no instances.
        switch (this.kind) {
            case 0:
                return FriendChallengeDetailsFragment.SetActivityName$lambda$4(this.fragment, (String) obj);
            case 1:
                return FriendChallengeDetailsFragment.FriendChallengeDetailsView$lambda$25$lambda$24(this.fragment, (String) obj);
            case 2:
                return FriendChallengeDetailsFragment.openParticipants(this.fragment, (Void) obj);
            case 3:
                return FriendChallengeDetailsFragment.setImageButtonBackground(this.fragment, (String) obj);
            case 4:
                return FriendChallengeDetailsFragment.bindFourthAvatar(this.fragment, (String) obj);
            case 5:
                return FriendChallengeDetailsFragment.bindFifthAvatar(this.fragment, (String) obj);
            case 6:
                return FriendChallengeDetailsFragment.bindLeaveEndButtonTitle(this.fragment, (Integer) obj);
            case 7:
                return FriendChallengeDetailsFragment.bindInviteFriendsClickListener$lambda$22(this.fragment, (Void) obj);
            case 8:
                return FriendChallengeDetailsFragment.updateToolbarVisibility(this.fragment, (Boolean) obj);
            case 9:
                return FriendChallengeDetailsFragment.updateContentVisibility(this.fragment, (Boolean) obj);
            case 10:
                return FriendChallengeDetailsFragment.queueDialog(this.fragment, (Void) obj);
            case 11:
                return FriendChallengeDetailsFragment.handleLoadingIndicator(this.fragment, (Boolean) obj);
            case 12:
                return FriendChallengeDetailsFragment.loading(this.fragment, (Boolean) obj);
            case 13:
                return FriendChallengeDetailsFragment.handleErrorState(this.fragment, (Boolean) obj);
            case 14:
                return FriendChallengeDetailsFragment.setJoinAndAdminVisibility(this.fragment, (Boolean) obj);
            case 15:
                return FriendChallengeDetailsFragment.bindName$lambda$17(this.fragment, (MyChallengeModel) obj);
            case 16:
                return FriendChallengeDetailsFragment.setDuration(this.fragment, (ChallengeDuration) obj);
            case 17:
                return FriendChallengeDetailsFragment.bindFriendChallengeType(this.fragment, (ChallengeModel$ChallengeType$Friend) obj);
            case 18:
                return FriendChallengeDetailsFragment.bindInviteFriendsVisibility(this.fragment, (Integer) obj);
            case 19:
                return FriendChallengeDetailsFragment.setupOptionsMenu(this.fragment, (Boolean) obj);
            case 20:
                return FriendChallengeDetailsFragment.bindParticipation(this.fragment, (ParticipationState) obj);
            case 21:
                return FriendChallengeDetailsFragment.bindHowToWin$lambda$20(this.fragment, (ChallengeModel$ChallengeType$Friend.FriendChallengeDescriptionData) obj);
            // Reached for kind 22 and for any value not listed above.
            default:
                return FriendChallengeDetailsFragment.bindImage(this.fragment, (String) obj);
        }
    }
}
