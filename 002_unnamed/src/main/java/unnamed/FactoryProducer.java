/*
 * Packs thirty zero-argument callbacks, cases 0 to 28 plus a default branch, into one Function0
 * class. classId selects the branch of invoke, and target is the single captured object, cast to
 * whatever type that branch needs. Some branches return a computed value, such as a count,
 * preferences, a view-model factory or an iterator. The others run a side effect and return
 * Unit.INSTANCE or Boolean.TRUE.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.fragment.ExploreChallengeFragment;
import com.velvadex.android.activity.challenge.challengehome.fragment.FeaturedChallengeFragment;
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ExploreChallengeViewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.ChooseChallengeDatesViewModel;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment;
import com.velvadex.android.activity.device.connectionintro.ConnectIntroFragment;
import com.velvadex.android.activity.feed.FeedPreferencesStore;
import com.velvadex.android.activity.feed.bridge.FeedCardImageryImpl;
import com.velvadex.android.activity.login.view.CompleteAccountFragment;
import com.velvadex.android.debug.DebugSettingsFragment;
import com.velvadex.android.debug.DebugSettingsStorage;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.prefs.CoachingInsightStorage;
import com.velvadex.android.record.prefs.ConnectedShoeUserTypeStorage;
import com.velvadex.android.support.DiagnosticInfoStorage;

import io.uacf.gymworkouts.ui.internal.brightcove.ExerciseVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenCoordinator;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView;
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView;

public final class FactoryProducer implements Function0 {

    public final byte classId;
    /**
     * Left untyped so that one field can serve every branch. Pairing a classId with a target of
     * the wrong type fails with ClassCastException at invoke time.
     */
    public final Object target;

    public FactoryProducer(byte b, Object obj) {
        this.classId = b;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Returns the current number of cards, boxed as an Integer.
                return Integer.valueOf(((ReadyCardsState) this.target).cards.size());
            case 1:
                return ChooseChallengeDatesViewModel.resolveDateFormat((ChooseChallengeDatesViewModel) this.target);
            case 2:
                return CoachingInsightStorage.createPreferences((CoachingInsightStorage) this.target);
            case 3:
                // Hands back a fresh iterator over the captured Iterable on every call.
                return ((Iterable) this.target).iterator();
            case 4:
                // The stored callback may be null. In that case nothing runs, but the branch still
                // returns Boolean.TRUE.
                Function0<Unit> function0 = ((CallbackHolder) this.target).callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return Boolean.TRUE;
            case 5:
                return CompleteAccountFragment.loadGenderSelections((CompleteAccountFragment) this.target);
            case 6:
                return ConnectIntroFragment.createViewModelFactory((ConnectIntroFragment) this.target);
            case 7:
                return ConnectedShoeUserTypeStorage.createPreferences((ConnectedShoeUserTypeStorage) this.target);
            case 8:
                ((ConnectionBannerView) this.target).a.a.invoke();
                return Unit.INSTANCE;
            case 9:
                return ((ServiceHandler) this.target).open(":memory:");
            case 10:
                return ConversationScreenCoordinator.c((ConversationScreenViewModel) this.target);
            case 11:
                return ConversationsListView.b((ConversationsListView) this.target);
            case 12:
                // Starts a new drag offset at 0.0f for the captured orientation.
                return new DragOffset((DragOrientation) this.target, 0.0f);
            case 13:
                return ((TextLayoutHolder) this.target).getPosition();
            case 14:
                ((CancellableRunner) this.target).runner = null;
                return Unit.INSTANCE;
            case 15:
                return DebugSettingsFragment.getRateAppPreferences((DebugSettingsFragment) this.target);
            case 16:
                return DebugSettingsStorage.createPreferences((DebugSettingsStorage) this.target);
            case 17:
                ((FormEvent) this.target).close();
                return Unit.INSTANCE;
            case 18:
                return DeviceManagerWrapper.autoDetectAndAutoConnectOnRememberedDevices((DeviceManagerWrapper) this.target);
            case 19:
                return DiagnosticInfoStorage.resolveSupportPreferences((DiagnosticInfoStorage) this.target);
            case 20:
                // Wraps the holder's current video in a new VideoSource each time it is called.
                return new VideoSource(((VideoHolder) this.target).getVideo());
            case 21:
                return ExerciseVideoActivity.handleLoadFailure((ExerciseVideoActivity) this.target);
            case 22:
                return ExistingUserTosFragment.createViewModelFactory((ExistingUserTosFragment) this.target);
            case 23:
                return ExploreChallengeFragment.resolveParentViewModelOwner((ExploreChallengeFragment) this.target);
            case 24:
                return ExploreChallengeViewModel.createExploreChallengePagingSource((ExploreChallengeViewModel) this.target);
            case 25:
                return FeaturedChallengeFragment.getParentViewModelOwner((FeaturedChallengeFragment) this.target);
            case 26:
                return FeedCardImageryImpl.createLazyValue((FeedCardImageryImpl) this.target);
            case 27:
                return FeedPreferencesStore.createPreferences((FeedPreferencesStore) this.target);
            case 28:
                ((Function3) this.target).invoke(FeedAction.FIND_AND_INVITE_FRIENDS, new FeedStoryModel(null, null, null, null, null, null, null, 32767), 0);
                return Unit.INSTANCE;
            default:
                ((FileCellView) this.target).state.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
