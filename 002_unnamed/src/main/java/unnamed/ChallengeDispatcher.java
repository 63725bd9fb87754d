/*
 * Turns many view-model update routines into one single-argument function. The byte given at
 * construction picks which static routine runs, and each routine gets the held ValueHolder plus
 * the incoming value, cast to the type that routine expects. One class can back many observers
 * this way, each built with its own kind code. A kind with no matching case, including any
 * negative byte, stores the incoming value straight into the holder and returns Unit.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeType;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.ChooseChallengeDatesViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectWorkoutTypeViewModel;
import com.velvadex.android.activity.challenge.model.ChallengeModel;
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;
import com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChallengeDispatcher implements Function1 {

    // selects which view-model binding this function applies
    public final byte kind;

    /**
     * Passed first to every routine; in the default case it receives the incoming value through
     * setValue.
     */
    public final ValueHolder viewModel;

    /**
     * The byte is kept as given, with no range check, so an unmatched code is not an error: it
     * falls through to the default pass-through.
     */
    public ChallengeDispatcher(ValueHolder challengeViewModel, byte b) {
        this.kind = b;
        this.viewModel = challengeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj before the call, so a value of the wrong type throws
        // ClassCastException instead of being skipped; for example, kind 5 expects a Boolean, so a
        // List passed with that kind fails at the cast.
        switch (this.kind) {
            case 0:
                // Kinds 0, 3, 4 and 16 all take a CreateFriendChallengeModel but hand it to
                // different routines.
                return ChooseChallengeDatesViewModel.updateEndPickerVisibility(this.viewModel, (CreateFriendChallengeModel) obj);
            case 1:
                // Kinds 1 and 2 take the same List of challenges and pass it to two separate
                // routines.
                return FeaturedChallengeViewModel.onChallengesChangedForPageIndicator(this.viewModel, (List) obj);
            case 2:
                return FeaturedChallengeViewModel.onChallengesChangedForSectionGone(this.viewModel, (List) obj);
            case 3:
                return FriendChallengeCreateViewModel.bindChallengeHeaderImageRes(this.viewModel, (CreateFriendChallengeModel) obj);
            case 4:
                return FriendChallengeCreateViewModel.bindRepeatingEnabled(this.viewModel, (CreateFriendChallengeModel) obj);
            case 5:
                // Kinds 5 through 11 all feed FriendChallengeDetailsViewModel, but the input type
                // differs by kind: a Boolean for 5, a MyChallengeModel for 6 and 8, and the friend
                // challenge type for 7 and 9 to 11.
                return FriendChallengeDetailsViewModel.updateLoading(this.viewModel, (Boolean) obj);
            case 6:
                return FriendChallengeDetailsViewModel.updateFromMyChallenge(this.viewModel, (MyChallengeModel) obj);
            case 7:
                return FriendChallengeDetailsViewModel.updateFromFriendChallenge(this.viewModel, (ChallengeModel.ChallengeType.Friend) obj);
            case 8:
                return FriendChallengeDetailsViewModel.updateActionsFromMyChallenge(this.viewModel, (MyChallengeModel) obj);
            case 9:
                return FriendChallengeDetailsViewModel.updateHeaderFromFriendChallenge(this.viewModel, (ChallengeModel.ChallengeType.Friend) obj);
            case 10:
                return FriendChallengeDetailsViewModel.updateDatesFromFriendChallenge(this.viewModel, (ChallengeModel.ChallengeType.Friend) obj);
            case 11:
                return FriendChallengeDetailsViewModel.updateParticipantsFromFriendChallenge(this.viewModel, (ChallengeModel.ChallengeType.Friend) obj);
            case 12:
                // Kinds 12 to 15 target the leaderboard routines; only 12 takes a
                // MyChallengeModel, while the others take the friend challenge type.
                return FriendChallengeLeaderboardViewModel.updateFriendChallengeType(this.viewModel, (MyChallengeModel) obj);
            case 13:
                return FriendChallengeLeaderboardViewModel.updateUserRank(this.viewModel, (ChallengeModel.ChallengeType.Friend) obj);
            case 14:
                return FriendChallengeLeaderboardViewModel.updateIsContentViewGone(this.viewModel, (ChallengeModel.ChallengeType.Friend) obj);
            case 15:
                return FriendChallengeLeaderboardViewModel.updateIsRankContainerGone(this.viewModel, (ChallengeModel.ChallengeType.Friend) obj);
            case 16:
                return FriendChallengeReviewViewModel.updateFriendsCountText(this.viewModel, (CreateFriendChallengeModel) obj);
            case 17:
                // Kinds 17 to 20 share a ChallengeType input, so one observed value can drive four
                // separate updates, each through its own dispatcher instance.
                return FriendChallengeSelectWorkoutTypeViewModel.updateNextEnabled(this.viewModel, (ChallengeType) obj);
            case 18:
                return FriendChallengeSelectWorkoutTypeViewModel.updateDescription(this.viewModel, (ChallengeType) obj);
            case 19:
                return FriendChallengeSelectWorkoutTypeViewModel.updateTitle(this.viewModel, (ChallengeType) obj);
            case 20:
                return FriendChallengeSelectWorkoutTypeViewModel.updateIcon(this.viewModel, (ChallengeType) obj);
            case 21:
                return SuggestedFriendsViewModel.updateProgressIndicatorGone(this.viewModel, (Boolean) obj);
            // Whatever a routine case returns is passed back unchanged; only this branch produces
            // Unit itself.
            default:
                this.viewModel.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
