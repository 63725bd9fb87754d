/*
 * Bundles many composable call sites into one two-argument function. invoke takes a composer and
 * an Integer of change flags, and the byte kind chosen at construction selects which captured call
 * to replay. Each instance carries two captured objects and one captured int, which the chosen
 * branch casts back to the types it expects, so a type mismatch only surfaces as
 * ClassCastException when invoke runs. Most branches ignore the incoming flags and rebuild them
 * from capturedInt, repeating the call with the arguments stored at construction.
 */
package unnamed;

import com.velvadex.android.analytics.appsflyer.AppsFlyerDebugRow;
import com.velvadex.android.debug.AppsFlyerDebugFragmentKt;
import com.velvadex.android.permissions.healthconnect.HealthConnectPermissionRationaleActivityKt;
import com.velvadex.android.permissions.healthconnect.HealthConnectRationaleViewState;
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel;
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 17 have their own case, and any other value runs
     * the label branch.
     */
    public final byte kind;
    /**
     * captured0 and captured1 hold a branch's object arguments. In most branches capturedInt is
     * the source of the change flags, but branches 8, 9, 12 and 16 pass it on as a plain argument
     * instead.
     */
    public final Object captured0;
    public final Object captured1;
    public final int capturedInt;

    /**
     * Fixes kind 8, the branch that runs provider.renderItem(capturedInt, captured1) behind a skip
     * check.
     */
    public ComposableWrapper2(int capturedInt, ItemContentProvider captured0, Object captured1) {
        this.kind = 8;
        this.captured0 = captured0;
        this.capturedInt = capturedInt;
        this.captured1 = captured1;
    }

    /**
     * The flags argument is not stored; only the provider, index, item and given kind are kept.
     */
    public ComposableWrapper2(ItemContentProvider provider, int index, Object item, int flags, byte kind) {
        this.kind = kind;
        this.captured0 = provider;
        this.capturedInt = index;
        this.captured1 = item;
    }

    /**
     * Fixes kind 16. The flags argument is dropped, and case 16 builds its flags from
     * ChangedFlags.update(1) instead.
     */
    public ComposableWrapper2(int capturedInt, int flags, String captured0, List captured1) {
        this.kind = 16;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.capturedInt = capturedInt;
    }

    /**
     * General constructor for any kind. The two objects must have the types that the chosen kind's
     * branch casts them to.
     */
    public ComposableWrapper2(Object first, Object second, int value, byte kind) {
        this.kind = kind;
        this.captured0 = first;
        this.captured1 = second;
        this.capturedInt = value;
    }

    /**
     * Fixes kind 17. It stores the list in captured1 and the modifier in captured0, and case 17
     * reads them back that way.
     */
    public ComposableWrapper2(List captured1, Modifier2 captured0, int capturedInt) {
        this.kind = 17;
        this.captured1 = captured1;
        this.captured0 = captured0;
        this.capturedInt = capturedInt;
    }

    /**
     * Fixes kind 13, the TypedPairViews.content branch.
     */
    public ComposableWrapper2(TypedPair captured0, Modifier2 captured1, int capturedInt) {
        this.kind = 13;
        Config2 defaults = Config2Defaults.DEFAULT;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.capturedInt = capturedInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                ContentListState state = (ContentListState) this.captured0;
                List list = (List) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                // This is the common pattern: capturedInt | 1 sets the lowest bit before
                // ChangedFlags.update, so capturedInt = 6 is passed in as 7. The changedArg
                // integer is only cast and null-checked.
                ContentListHelper.renderItems(state, list, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 2 and 7 hand the captured values, capturedInt and the raw composer and
                // flags to functions in other classes.
                return AppsFlyerDebugFragmentKt.recomposeScreen$lambda$6((Function0) this.captured0, (Function1) this.captured1, this.capturedInt, (ComposerHandle) composerArg, (Integer) changedArg);
            }
            case 2: {
                return AppsFlyerDebugFragmentKt.renderRowItem$lambda$4((AppsFlyerDebugRow) this.captured0, (Function1) this.captured1, this.capturedInt, (ComposerHandle) composerArg, (Integer) changedArg);
            }
            case 3: {
                Config2 config = (Config2) this.captured0;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                // Here the bit is set after update rather than before. The result of
                // ChangedFlags.update(capturedInt) | 1 therefore always has its lowest bit set,
                // whatever update returns.
                config.render(this.captured1, composer, ChangedFlags.update(this.capturedInt) | 1);
                return Unit.INSTANCE;
            }
            case 4: {
                ValueRequest request = (ValueRequest) this.captured0;
                Function2 content = (Function2) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                // Cases 4 and 5 pass a single ValueRequest or an array of them, together with the
                // content function, to ComposeUtils.
                ComposeUtils.provideLocal(request, content, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ValueRequest[] requests = (ValueRequest[]) this.captured0;
                Function2 content = (Function2) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                ComposeUtils.provideLocals(requests, content, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) this.captured0;
                Function0 onClick = (Function0) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                FeedChallengeViews.clickableText(text, onClick, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                return HealthConnectPermissionRationaleActivityKt.rationaleScreenContent$lambda$13((HealthConnectRationaleViewState) this.captured0, (Function0) this.captured1, this.capturedInt, (ComposerHandle) composerArg, (Integer) changedArg);
            }
            case 8: {
                ItemContentProvider provider = (ItemContentProvider) this.captured0;
                ComposerHandle composer = (ComposerHandle) composerArg;
                int changed = (Integer) changedArg;
                // Case 8 is the only branch here that reads the incoming flags. It runs renderItem
                // with flags 0 when shouldExecute agrees, and otherwise calls skipToGroupEnd.
                boolean shouldRun = (changed & 3) != 2;
                int skipBit = changed & 1;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if(composerImpl.shouldExecute(skipBit, shouldRun)) {
                    provider.renderItem(this.capturedInt, this.captured1, composerImpl, 0);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ListItemProvider provider = (ListItemProvider) this.captured0;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                // Cases 9, 12 and 16 pass capturedInt as an ordinary argument, so their flags come
                // from ChangedFlags.update(1) alone.
                provider.renderItem(this.capturedInt, this.captured1, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 10: {
                NotificationInboxViewModel model = (NotificationInboxViewModel) this.captured0;
                Modifier2 modifier = (Modifier2) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                UiHelpers.notificationInbox(model, modifier, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                ReadyState4 state = (ReadyState4) this.captured0;
                Function1 callback = (Function1) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                ReadyScreens.readyContent(state, callback, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                StateBinding binding = (StateBinding) this.captured0;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                binding.render(this.capturedInt, this.captured1, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 13: {
                TypedPair pair = (TypedPair) this.captured0;
                Modifier2 modifier = (Modifier2) this.captured1;
                Config2 defaults = Config2Defaults.DEFAULT;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                TypedPairViews.content(pair, modifier, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                StoryDetailViewModel model = (StoryDetailViewModel) this.captured0;
                Modifier2 modifier = (Modifier2) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                StoryDetailViews.storyDetailScreen(model, modifier, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                ScrollAnimator animator = (ScrollAnimator) this.captured0;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                animator.render(this.captured1, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                String title = (String) this.captured0;
                List list = (List) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                SectionViews.titledSection(title, list, this.capturedInt, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 17: {
                List list = (List) this.captured1;
                Modifier2 modifier = (Modifier2) this.captured0;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                SectionViews.sectionList(list, modifier, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 17 lands here, casting captured0 to String and captured1 to
            // Modifier2.
            default: {
                String text = (String) this.captured0;
                Modifier2 modifier = (Modifier2) this.captured1;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                LabelViews.label(text, modifier, composer, ChangedFlags.update(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
