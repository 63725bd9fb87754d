/*
 * Adapts three view-model binding functions into one Function1, chosen by kind and applied to the
 * same mediator and view model. Kind 0 binds the date text and kind 1 the next button's enabled
 * state, both from a challenge model. Any other kind treats its argument as a String and checks
 * the challenge name, so a caller must pass a value of the matching type.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel;
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel;

import kotlin.jvm.functions.Function1;

public final class FriendChallengeFunction implements Function1 {
    public final byte kind;
    public final ChallengeMediator liveData;
    public final FriendChallengeCreateViewModel viewModel;

    public FriendChallengeFunction(ChallengeMediator mediator, FriendChallengeCreateViewModel viewModel, byte kind) {
        this.kind = kind;
        this.liveData = mediator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object challengeModel) {
        switch (kind) {
            case 0:
                return FriendChallengeCreateViewModel.bindDateText(this.liveData, this.viewModel, (CreateFriendChallengeModel) challengeModel);
            case 1:
                return FriendChallengeCreateViewModel.bindNextButtonEnabled(this.liveData, this.viewModel, (CreateFriendChallengeModel) challengeModel);
        }

        return FriendChallengeCreateViewModel.bindChallengeNameValid(this.liveData, this.viewModel, (String) challengeModel);
    }
}
