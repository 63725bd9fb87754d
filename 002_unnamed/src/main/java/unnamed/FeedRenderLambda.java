/*
 * Renders one of three Compose items, chosen by kind, from three captured objects whose types
 * depend on that kind. Kind 0 draws an activity feed section for a list index. Kind 1 builds the
 * content for a navigation route from its routeId argument. Any other kind draws a row of choices.
 * In the first two branches, callbacks are cached in the composer's remembered slots and rebuilt
 * only when the captured view model, section or presenter changed, so recompositions pass stable
 * function objects to the renderers.
 */
package unnamed;

import android.os.BaseBundle;

import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class FeedRenderLambda implements Function4 {
    /**
     * Selects the branch in invoke and so decides how payload, owner and callback are cast; a kind
     * that does not match these objects fails with ClassCastException.
     */
    public final byte kind;
    public final Object payload;
    public final Object owner;
    public final Object callback;

    public FeedRenderLambda(Object payload, Object owner, Object callback, byte b) {
        this.kind = b;
        this.payload = payload;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedFlags) {
        String str;
        byte b = this.kind;
        switch (b) {
            case 0:
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.payload;
                ActivityFeedViewModel activityFeedViewModel = (ActivityFeedViewModel) this.owner;
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) this.callback;
                LazyListScope lazyListScope = (LazyListScope) scope;
                int intValue = ((Integer) index).intValue();
                Composer composer = (Composer) composerArg;
                ((Integer) changedFlags).intValue();
                FeedSection section = FeedSectionIndex.fromIndex(intValue);
                SectionState sectionState = (SectionState) ((FeedUiState) scrollStateHolder.getValue()).sectionStates.get(section);
                if (sectionState == null) {
                    sectionState = NoSectionState.INSTANCE;
                }
                FeedInteractionState feedInteractionState = ((FeedUiState) scrollStateHolder.getValue()).interactionState;
                ScrollState scrollState = (ScrollState) CollectionsHelper.getValue(linkedHashMap, section);
                ComposerImpl feedComposer = (ComposerImpl) composer;
                Object empty = ComposerDefaults.EMPTY;
                // A non-short-circuit or is used so both changed calls always run and each
                // consumes its composer slot; with || the slot sequence would shift whenever the
                // first check was true.
                boolean changedFirst = feedComposer.changed(activityFeedViewModel) | feedComposer.changed(section.ordinal());
                // Remembered values are read in call order, so the five blocks below must keep
                // their order and run on every pass. Each block rebuilds its callback when a key
                // changed or when the slot still holds EMPTY, as on first composition.
                Object firstRemembered = feedComposer.rememberedValue();
                if (changedFirst || firstRemembered == empty) {
                    // Kinds 0, 1 and 2 of ActivityFeedCallback give the three zero-argument
                    // actions, each bound to this view model and section.
                    firstRemembered = new ActivityFeedCallback(activityFeedViewModel, section, (byte) 0);
                    feedComposer.updateRememberedValue(firstRemembered);
                }
                Function0 firstAction = (Function0) firstRemembered;
                boolean changedSecond = feedComposer.changed(activityFeedViewModel) | feedComposer.changed(section.ordinal());
                Object secondRemembered = feedComposer.rememberedValue();
                if (changedSecond || secondRemembered == empty) {
                    secondRemembered = new ActivityFeedCallback(activityFeedViewModel, section, (byte) 1);
                    feedComposer.updateRememberedValue(secondRemembered);
                }
                Function0 secondAction = (Function0) secondRemembered;
                boolean changedThird = feedComposer.changed(activityFeedViewModel) | feedComposer.changed(section.ordinal());
                Object thirdRemembered = feedComposer.rememberedValue();
                if (changedThird || thirdRemembered == empty) {
                    thirdRemembered = new ActivityFeedCallback(activityFeedViewModel, section, (byte) 2);
                    feedComposer.updateRememberedValue(thirdRemembered);
                }
                Function0 thirdAction = (Function0) thirdRemembered;
                boolean changedFourth = feedComposer.changed(activityFeedViewModel) | feedComposer.changed(section.ordinal());
                Object fourthRemembered = feedComposer.rememberedValue();
                if (changedFourth || fourthRemembered == empty) {
                    fourthRemembered = new SwitchFunction(activityFeedViewModel, section, (byte) 1);
                    feedComposer.updateRememberedValue(fourthRemembered);
                }
                Function1 itemAction = (Function1) fourthRemembered;
                // Keyed on the view model alone, so a change of section by itself does not rebuild
                // this action.
                changedThird = feedComposer.changed(activityFeedViewModel);
                thirdRemembered = feedComposer.rememberedValue();
                if (changedThird || thirdRemembered == empty) {
                    thirdRemembered = new ComposeLambdaDispatch((byte) 1, activityFeedViewModel);
                    feedComposer.updateRememberedValue(thirdRemembered);
                }
                Function3 menuAction = (Function3) thirdRemembered;
                ArrangementValues.renderSection(section, sectionState, feedInteractionState, scrollState, firstAction, secondAction, thirdAction, itemAction, menuAction, null, feedComposer, 0);
                return Unit.INSTANCE;
            case 1:
                Function6 content = (Function6) this.payload;
                PrivacyCenterPresenter privacyCenterPresenter = (PrivacyCenterPresenter) this.owner;
                Function1 onResult = (Function1) this.callback;
                ViewModelStoreOwnerHolder viewModelStoreOwnerHolder = (ViewModelStoreOwnerHolder) scope;
                ConnectionId connectionId = (ConnectionId) index;
                Composer routeComposerArg = (Composer) composerArg;
                ((Integer) changedFlags).intValue();
                // The routeId comes from the connection's argument bundle; missing arguments and a
                // missing key both yield an empty string, so content never receives null.
                BaseBundle arguments = connectionId.getArguments();
                if (arguments != null) {
                    str = arguments.getString("routeId");
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                ComposerImpl routeComposer = (ComposerImpl) routeComposerArg;
                boolean changedPresenter = routeComposer.changed(privacyCenterPresenter);
                Object remembered = routeComposer.rememberedValue();
                Object routeEmpty = ComposerDefaults.EMPTY;
                // Same remember pattern as kind 0, keyed on the presenter: kinds 0 and 1 of
                // BookmarkCallback are built once and reused until the presenter changes.
                if (changedPresenter || remembered == routeEmpty) {
                    remembered = new BookmarkCallback(privacyCenterPresenter, (byte) 0);
                    routeComposer.updateRememberedValue(remembered);
                }
                Function0 firstCallback = (Function0) remembered;
                changedPresenter = routeComposer.changed(privacyCenterPresenter);
                remembered = routeComposer.rememberedValue();
                if (changedPresenter || remembered == routeEmpty) {
                    remembered = new BookmarkCallback(privacyCenterPresenter, (byte) 1);
                    routeComposer.updateRememberedValue(remembered);
                }
                // The arguments are the routeId, the first BookmarkCallback, the captured
                // onResult, the second BookmarkCallback, the composer and 0.
                content.invoke(str, firstCallback, onResult, (Function0) remembered, routeComposer, 0);
                return Unit.INSTANCE;
            default:
                List list = (List) this.payload;
                Set set = (Set) this.owner;
                Function1 onToggle = (Function1) this.callback;
                LazyListScope rowScope = (LazyListScope) scope;
                int position = ((Integer) index).intValue();
                Composer choiceComposer = (Composer) composerArg;
                ((Integer) changedFlags).intValue();
                // An index outside the list, such as 3 in a list of size 3 or any negative index,
                // draws an empty choice list instead of throwing; each element of payload is
                // itself a list of choices.
                ComposeUtils.ChoiceRow((List) (position >= 0 && position < list.size() ? list.get(position) : kotlin.collections.d.emptyList()), set, onToggle, choiceComposer, 0);
                return Unit.INSTANCE;
        }
    }
}
