/*
 * Function1 callback bound to a participant fragment, where kind picks which fragment handler
 * receives the argument. Kind 0 passes a MyChallengeModel, kind 1 passes a List of participants,
 * and any other kind passes a Boolean for the add-friends button visibility. An argument of the
 * wrong type fails the cast with ClassCastException, and the handler's return value is passed
 * back.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeParticipantFragment;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ParticipantFragmentAction implements Function1 {
  public final byte kind;
  public final FriendChallengeParticipantFragment fragment;

  public ParticipantFragmentAction(FriendChallengeParticipantFragment activity, byte kind) {
    this.kind = kind;
    this.fragment = activity;
  }

  @Override
  public final Object invoke(Object param) {
    byte kind = this.kind;
    FriendChallengeParticipantFragment data = this.fragment;
    switch (kind) {
      case 0 -> {
        return FriendChallengeParticipantFragment.onChallengeModelChanged(data, (MyChallengeModel) param);
      }
      case 1 -> {
        return FriendChallengeParticipantFragment.onParticipantsChanged(data, (List) param);
      }
      default -> {
        return FriendChallengeParticipantFragment.onAddFriendsButtonGoneChanged(data, (Boolean) param);
      }
    }
  }
}
