/*
 * Compose function that draws one feed story according to its type. It chooses among privacy,
 * friend, friend-request, challenge, leaderboard and find-friends cards, and draws nothing for
 * some types. It reads privacy levels, requested friend ids and joined story ids from the shared
 * interaction state. Change flags are checked first so that unchanged input can skip the body, and
 * a restart block is registered at the end so the call can be rerun with the same arguments.
 */
package unnamed;

import com.ua.zenvenix.privacy.Privacy;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public abstract class PrivacyContent {
    public static final void FeedStoryContent(FeedStoryModel storyModel, int index, FeedInteractionState state, Function3 onStoryAction, Modifier2 modifier, Composer composer, int changed) {
        Map privacyLevels = state.privacyLevels;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.a0(446766276);
        int dirty;
        // Each argument owns three bits of changed and dirty, starting at bit 1: storyModel at
        // bits 1-3, index at 4-6, state at 7-9, onStoryAction at 10-12 and modifier at 13-15. When
        // the caller left an argument's group at 0, the argument is checked here and marked as
        // changed (4, 32, 256, 2048, 16384) or as the same (2, 16, 128, 1024, 8192).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(storyModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.d(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(state) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(onStoryAction) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.f(modifier) ? 16384 : 8192;
        }
        // 9362 is the sum of the five "same" bits (2 + 16 + 128 + 1024 + 8192). The comparison is
        // true when any argument is not known to be the same, or when bit 0 is set.
        if (composerImpl.O(dirty & 1, (dirty & 9363) != 9362)) {
            // Branches on the ordinal of the story's type: ordinals 0, 4 and 5 draw nothing, and
            // any ordinal above 9 throws.
            switch (FeedStoryTypes.typeOf(storyModel).ordinal()) {
                case 0:
                case 4:
                case 5:
                    composerImpl.Y(-154265784);
                    composerImpl.p(false);
                    break;
                case 1:
                    {
                        composerImpl.Y(-489254239);
                        // The privacy level is looked up by story id; a story with no entry passes
                        // null.
                        Privacy.PrivacyLevel privacyLevel = (Privacy.PrivacyLevel) privacyLevels.get(storyModel.getStoryId());
                        // Shifting right by 3 drops the state group, which this callee does not
                        // take. 126 keeps the storyModel and index flags, and 896 and 7168 move
                        // the onStoryAction and modifier flags into the callee's third and fourth
                        // slots.
                        int shifted = dirty >> 3;
                        ActivityFeedComponentsKt.storyWithPrivacy(storyModel, index, onStoryAction, modifier, privacyLevel, composerImpl, dirty & 126 | shifted & 896 | shifted & 7168);
                        composerImpl.p(false);
                        break;
                    }
                case 2:
                    composerImpl.Y(-154313379);
                    // 64638 keeps the flags of storyModel, index, onStoryAction and modifier in
                    // place but clears bits 7-9 and bit 0, because the third argument here is
                    // requestedFriendIds rather than state itself.
                    ActivityFeedComposables.friendStory(storyModel, index, state.requestedFriendIds, onStoryAction, modifier, composerImpl, dirty & 64638);
                    composerImpl.p(false);
                    break;
                case 3:
                    composerImpl.Y(-154290909);
                    FriendRequestStories.friendRequestStory(storyModel, index, state.requestedFriendIds, onStoryAction, modifier, composerImpl, dirty & 64638);
                    composerImpl.p(false);
                    break;
                case 6:
                    {
                        composerImpl.Y(-489002302);
                        Privacy.PrivacyLevel privacyLevel = (Privacy.PrivacyLevel) privacyLevels.get(storyModel.getStoryId());
                        int shifted = dirty >> 3;
                        PrivacyStoryComposables.privacyStory(storyModel, index, onStoryAction, modifier, privacyLevel, composerImpl, dirty & 126 | shifted & 896 | shifted & 7168, 0);
                        composerImpl.p(false);
                        break;
                    }
                case 7:
                    composerImpl.Y(-154298988);
                    // Membership of the story id in joinedStoryIds is computed here and passed on
                    // as a plain boolean.
                    FeedChallengeViews.showChallengeFeedCard(storyModel, index, CollectionsKt.contains((Iterable) state.joinedStoryIds, storyModel.getStoryId()), onStoryAction, modifier, composerImpl, dirty & 64638);
                    composerImpl.p(false);
                    break;
                case 8:
                    {
                        composerImpl.Y(-154305087);
                        int shifted = dirty >> 3;
                        ViewHelper.LeaderboardCard(storyModel, index, onStoryAction, modifier, composerImpl, dirty & 126 | shifted & 896 | shifted & 7168);
                        composerImpl.p(false);
                        break;
                    }
                case 9:
                    {
                        composerImpl.Y(-154282465);
                        int shifted = dirty >> 3;
                        ComposeUtils.FindFriendsCard(storyModel, index, onStoryAction, modifier, composerImpl, dirty & 126 | shifted & 896 | shifted & 7168);
                        composerImpl.p(false);
                        break;
                    }
                default:
                    // Any other ordinal is a story type with no branch here, and it fails.
                    throw ComposeErrors.noWhenBranch(composerImpl, -154329886, false);
            }
        } else {
            composerImpl.R();
        }
        // Stores the original arguments and the changed flags in a restart block, so this call can
        // be run again with them.
        RestartScope scope = composerImpl.r();
        if (scope != null) {
            scope.updateBlock = new StoryContentRestarter(storyModel, index, state, onStoryAction, modifier, changed);
        }
    }
}
