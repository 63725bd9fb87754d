/*
 * Function1 adapter that forwards its argument to one of six static callbacks on
 * FriendChallengeSelectWorkoutTypeFragment and returns that callback's result. The kind byte set
 * at construction picks the callback. The stored fragment is always passed first, and the argument
 * is cast to the type the chosen callback takes.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectWorkoutTypeFragment;
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeType;

import kotlin.jvm.functions.Function1;

public final class FriendChallengeSelectionHandler implements Function1 {
    /**
     * Values 0 to 4 select specific callbacks; any other value, for example 5 or -1, falls through
     * to the time check.
     */
    public final byte kind;
    public final FriendChallengeSelectWorkoutTypeFragment fragment;

    public FriendChallengeSelectionHandler(FriendChallengeSelectWorkoutTypeFragment friendChallengeSelectWorkoutTypeFragment, byte kind) {
        this.kind = kind;
        this.fragment = friendChallengeSelectWorkoutTypeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind selects which fragment callback receives the value
        switch (this.kind) {
            case 0:
                return FriendChallengeSelectWorkoutTypeFragment.onWorkoutTypeChanged(this.fragment, (ChallengeType) obj);
            // Void has no instances, so kind 1 accepts only a null argument without throwing
            // ClassCastException.
            case 1:
                return FriendChallengeSelectWorkoutTypeFragment.onDismissEvent(this.fragment, (Void) obj);
            // Kinds 2, 3 and 4 and the default each take a Boolean, for the workouts, distance,
            // calories and time checks respectively.
            case 2:
                return FriendChallengeSelectWorkoutTypeFragment.updateMostWorkoutsCheck(this.fragment, (Boolean) obj);
            case 3:
                return FriendChallengeSelectWorkoutTypeFragment.updateMostDistanceCheck(this.fragment, (Boolean) obj);
            case 4:
                return FriendChallengeSelectWorkoutTypeFragment.updateMostCaloriesCheck(this.fragment, (Boolean) obj);
            default:
                return FriendChallengeSelectWorkoutTypeFragment.updateMostTimeCheck(this.fragment, (Boolean) obj);
        }
    }
}
