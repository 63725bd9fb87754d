/*
 * One Function1 class that forwards to a different static handler on FriendChallengeCreateFragment
 * depending on the action byte fixed at construction, so each fragment event gets its own
 * instance. invoke casts its argument to the type that handler takes: Void for clicks and one-shot
 * events, Integer for the activity type, String for text changes and errors, Boolean for loading
 * and enabled state.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment;

import kotlin.jvm.functions.Function1;

public final class FriendChallengeHandler implements Function1 {
	/**
	 * Selects which fragment handler invoke calls.
	 */
	public final byte action;
	public final FriendChallengeCreateFragment fragment;

	@Override
	public final Object invoke(Object object) {
		// Any action outside 0 to 13 falls to the default branch and shows the friend picker; an
		// argument of the wrong type throws ClassCastException at the cast.
		switch (this.action) {
			case 0:
				return FriendChallengeCreateFragment.onStartDateClicked(this.fragment, (Void)object);
			case 1:
				return FriendChallengeCreateFragment.onEndDateClicked(this.fragment, (Void)object);
			case 2:
				return FriendChallengeCreateFragment.onInviteFriendsClicked(this.fragment, (Void)object);
			case 3:
				return FriendChallengeCreateFragment.onActivityTypeSelected(this.fragment, (Integer)object);
			case 4:
				return FriendChallengeCreateFragment.onNameChanged(this.fragment, (String)object);
			case 5:
				return FriendChallengeCreateFragment.onStartDateTextChanged(this.fragment, (String)object);
			case 6:
				return FriendChallengeCreateFragment.onEndDateTextChanged(this.fragment, (String)object);
			case 7:
				return FriendChallengeCreateFragment.onChallengeCreated(this.fragment, (Void)object);
			case 8:
				return FriendChallengeCreateFragment.onErrorMessage(this.fragment, (String)object);
			case 9:
				return FriendChallengeCreateFragment.onGoalTextChanged(this.fragment, (String)object);
			case 10:
				return FriendChallengeCreateFragment.onActivityTypeTextChanged(this.fragment, (String)object);
			case 11:
				return FriendChallengeCreateFragment.onLoadingChanged(this.fragment, (Boolean)object);
			case 12:
				return FriendChallengeCreateFragment.onCreateEnabledChanged(this.fragment, (Boolean)object);
			case 13:
				return FriendChallengeCreateFragment.onNavigateBack(this.fragment, (Void)object);
			default:
				return FriendChallengeCreateFragment.onShowFriendPicker(this.fragment, (Void)object);
		}
	}

	public FriendChallengeHandler(FriendChallengeCreateFragment fragment, byte action) {
		this.action = action;
		this.fragment = fragment;
	}
}
