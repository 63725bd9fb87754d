/*
 * Packs the arguments of one of several composable calls into a Function2 and replays that call
 * when invoked with a Composer. The variant byte, set by the constructor, picks which call invoke
 * makes and how the four Object slots plus index and flags are cast back. A slot holding the wrong
 * type fails with ClassCastException only inside invoke, not at construction.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.compose.FriendChallengesScreenKt;
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel;
import com.ua.zenvenix.privacy.Privacy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingComposeLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int index;
    public final Object third;
    public final Object fourth;
    public final int flags;
    /**
     * Values 0 to 3 select the explicit cases in invoke, and every other value, such as 4, falls
     * to the default branch.
     */
    public final byte variant;

    // Variant 0: (FeedStoryModel, int, FeedInteractionState, Function3, Modifier, int)
    public DelegatingComposeLambda(FeedStoryModel model, int mode, FeedInteractionState state,
                                    Function3 content, Modifier modifier, int flags) {
        this.variant = 0;
        this.first = model;
        this.index = mode;
        this.second = state;
        this.third = content;
        this.fourth = modifier;
        this.flags = flags;
    }

    // Variant chosen by the marker byte (used for variants 1 and 4)
    public DelegatingComposeLambda(Object list1, Object list2, int selectedIndex,
                                    Function1 onSelect, Object onDismiss, int mode, byte marker) {
        // With marker 1 the slots must hold two Lists, a Function1 and a Function0. With any
        // marker outside 0 to 3 they must hold a ReadyState, a String, a Function1 and a
        // ScaleProvider, whatever the parameter names say.
        this.variant = marker;
        this.first = list1;
        this.second = list2;
        this.index = selectedIndex;
        this.third = onSelect;
        this.fourth = onDismiss;
        this.flags = mode;
    }

    // Variant 2: (FeedStoryModel, int, Function3, Modifier, PrivacyLevel, int)
    public DelegatingComposeLambda(FeedStoryModel model, int mode, Function3 content,
                                    Modifier modifier, Privacy.PrivacyLevel privacyLevel, int flags) {
        this.variant = 2;
        this.first = model;
        this.index = mode;
        this.third = content;
        this.fourth = modifier;
        // The privacy level goes into the second slot, which variant 0 uses for its
        // FeedInteractionState.
        this.second = privacyLevel;
        this.flags = flags;
    }

    // Variant 3: (PrivacyCenterPresenter, WorkoutPhotosViewModel, String, int, int, Function0, int)
    public DelegatingComposeLambda(PrivacyCenterPresenter presenter, WorkoutPhotosViewModel viewModel,
                                    String title, int count, int mode, Function0 onBack, int ignored) {
        // The last argument is not stored, and mode is kept in flags.
        this.variant = 3;
        this.first = presenter;
        this.second = viewModel;
        this.third = title;
        this.index = count;
        this.flags = mode;
        this.fourth = onBack;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // arg1 is always cast to Composer, and only variant 1 reads arg2, as an Integer.
        switch (this.variant) {
            case 0:
                FeedStoryModel model = (FeedStoryModel) this.first;
                FeedInteractionState state = (FeedInteractionState) this.second;
                Function3 content = (Function3) this.third;
                Modifier modifier = (Modifier) this.fourth;
                // flags | 1 passes through UiUtils.updateChangedFlags before reaching the
                // composable, as it does in variant 2 and the default branch.
                PrivacyContent.privacyContent(model, this.index, state, content, modifier, (Composer) arg1,
                        UiUtils.updateChangedFlags(this.flags | 1));
                break;

            case 1:
                List list1 = (List) this.first;
                List list2 = (List) this.second;
                Function1 onSelect = (Function1) this.third;
                Function0 onDismiss = (Function0) this.fourth;
                // Only this variant returns the callee's result; every other path returns Unit.a.
                return FriendChallengesScreenKt.previewFriendChallengesScreen(
                        list1, list2, this.index, onSelect, onDismiss, this.flags, (Composer) arg1,
                        ((Integer) arg2).intValue());

            case 2:
                FeedStoryModel model2 = (FeedStoryModel) this.first;
                Function3 content2 = (Function3) this.third;
                Modifier modifier2 = (Modifier) this.fourth;
                Privacy.PrivacyLevel privacyLevel = (Privacy.PrivacyLevel) this.second;
                ActivityFeedComponentsKt.WorkoutCard(model2, this.index, content2, modifier2, privacyLevel, (Composer) arg1,
                        UiUtils.updateChangedFlags(this.flags | 1));
                break;

            case 3:
                PrivacyCenterPresenter presenter = (PrivacyCenterPresenter) this.first;
                WorkoutPhotosViewModel photoVm = (WorkoutPhotosViewModel) this.second;
                String title = (String) this.third;
                Function0 backAction = (Function0) this.fourth;
                // Here updateChangedFlags receives a constant 1, and flags goes to
                // PhotosRootScreen as its mode argument.
                AppUtils.PhotosRootScreen(presenter, photoVm, title, this.index, this.flags, backAction,
                        (Composer) arg1, UiUtils.updateChangedFlags(1));
                break;

            default:
                ReadyState readyState = (ReadyState) this.first;
                String key = (String) this.second;
                Function1 content4 = (Function1) this.third;
                ScaleProvider scaleProvider = (ScaleProvider) this.fourth;
                EnumEntriesFactory.ComposerContent(readyState, key, this.index, content4, scaleProvider,
                        (Composer) arg1, UiUtils.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.a;
    }
}
