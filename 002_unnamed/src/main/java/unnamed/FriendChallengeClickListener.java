/*
 * One click listener class serves three actions on the friend challenge details fragment. kind
 * picks which static fragment handler receives the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment;

public final class FriendChallengeClickListener implements View.OnClickListener {
    public final byte kind;
    public final FriendChallengeDetailsFragment fragment;

    public FriendChallengeClickListener(FriendChallengeDetailsFragment friendChallengeDetailsFragment, byte b) {
        this.kind = b;
        this.fragment = friendChallengeDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FriendChallengeDetailsFragment.onParticipantsClick(this.fragment, view);
                return;
            case 1:
                FriendChallengeDetailsFragment.onJoinClick(this.fragment, view);
                return;
            // Any kind other than 0 or 1 ends up here, so 2 and any unexpected value both go to
            // the leave/end handler.
            default:
                FriendChallengeDetailsFragment.onLeaveEndClick(this.fragment, view);
                return;
        }
    }
}
