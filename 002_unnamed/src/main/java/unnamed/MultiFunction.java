/*
 * Packs many unrelated two-argument callbacks into one Function2. kind picks a branch of invoke,
 * and target is the object that branch casts and acts on, so kind and target must match or the
 * cast throws ClassCastException. Several branches drive an ActiveComposer and balance each
 * startReplaceGroup or node start with an end. Others react to sets of changed states under a lock
 * and send signals or resume work only after the lock is released. Some simply forward to a
 * handler. Any kind outside 0 to 28 falls through to the feed story renderer.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassification;

import com.google.android.material.textfield.TextInputEditText;
import com.velvadex.android.activity.notificationsettings.NotificationSettingsFragment;
import com.velvadex.android.dal.notificationsettings.NotificationSetting;
import com.milenex.android2.R;
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel;

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollection;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import zendesk.ui.android.conversation.quickreply.QuickReplyView;

public final class MultiFunction implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 28 each have their own case, and every other value
     * takes the default branch.
     */
    public final byte kind;
    /**
     * Receiver for the selected branch; its runtime type must be the type that case casts it to.
     */
    public final Object target;

    public MultiFunction(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The int argument is not stored, so this constructor behaves the same as the two-argument
     * one.
     */
    public MultiFunction(byte kind, int ignored, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // signal is used only by case 22. result carries values out of cases 15, 17, 22 and 23,
        // for example from inside a synchronized block to code that runs after it.
        SignalChannel signal = null;
        Object result = null;
        switch (this.kind) {
            case 0:
                // Forwards the edit text and its editable to the delegate's static handler and
                // returns whatever that handler returns.
                return InputFieldDelegate.onEditTextChanged((InputFieldDelegate) this.target,
                        (TextInputEditText) first, (Editable) second);
            case 1:
                {
                    Tint tint = (Tint) this.target;
                    Rect2 firstRect = ResultUtils.toComposeRectF((RectF) first);
                    Rect2 secondRect = ResultUtils.toComposeRectF((RectF) second);
                    boolean matches;
                    // Both RectF arguments are first converted to Rect2. Mode 13 accepts any
                    // overlap between the two rectangles; every other mode requires the first
                    // rectangle's centre to lie inside the second.
                    switch (tint.mode) {
                        case 13:
                            matches = firstRect.overlaps(secondRect);
                            break;
                        default:
                            matches = secondRect.contains(firstRect.getCenter());
                            break;
                    }
                    return matches;
                }
            case 2:
                return BrandRoutinesFragment.onScrollPositionChanged((BrandRoutinesFragment) this.target,
                        (Integer) first, (UacfBrandFitnessSessionTemplateCollection) second);
            case 3:
                {
                    FeedCommentFormatter feedCommentFormatter = (FeedCommentFormatter) this.target;
                    // The flags come from the second argument. Bit 0 is passed on by itself, and
                    // the second argument is false only when the low two bits equal 2: flags 0
                    // gives (0, true), 2 gives (0, false), 3 gives (1, true).
                    int flags = (Integer) second;
                    ActiveComposer composer = (ActiveComposer) first;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        String addCommentHint = feedCommentFormatter.getAddCommentHint();
                        // The hint is drawn with the theme's caption style and secondary text
                        // colour, both read from composition locals; the other arguments are
                        // defaults.
                        TextStyleSpec style = ((ThemeTypography) composer.consume(LocalTextStyles.LOCAL)).caption;
                        TextKt.themedText(addCommentHint, null,
                                ((ColorScheme) composer.consume(LocalColors.LOCAL)).textSecondary, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                    } else {
                        // When shouldExecute rejects, the composer skips to the end of the group
                        // instead of drawing.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ScopeState scopeState = (ScopeState) this.target;
                    // Only the second argument is examined, and the three instanceof checks are
                    // independent, so an object matching more than one type gets each treatment.
                    if (second instanceof NodeLifecycleCallback) {
                        NodeLifecycleCallback callback = (NodeLifecycleCallback) second;
                        MutablePackedSet callbacks = (MutablePackedSet) scopeState.lifecycleCallbacks;
                        // The callback set is created on first use and stored back into scopeState
                        // so that later calls reuse it.
                        if (callbacks == null) {
                            callbacks = new MutablePackedSet();
                            scopeState.lifecycleCallbacks = callbacks;
                        }
                        // Each callback is both inserted into the set and enqueued on the callback
                        // queue.
                        callbacks.insert(callback);
                        ((CallbackQueue) scopeState.callbackList).enqueue(callback);
                    }
                    if (second instanceof WeakRef) {
                        scopeState.forget((WeakRef) second);
                    }
                    if (second instanceof ScopeUpdateRecord) {
                        ((ScopeUpdateRecord) second).release();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                // The composer is the first argument; the second argument is not read.
                TextFieldComposables.render((TextFieldManager) this.target, (Composer) first, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 6:
                {
                    DataConsentsViewModel dataConsentsViewModel = (DataConsentsViewModel) this.target;
                    String str = (String) first;
                    boolean enabled = (Boolean) second;
                    // Wraps the consent key and its new enabled value in an OnConsentChanged event
                    // for the view model.
                    dataConsentsViewModel.onEvent(new OnConsentChanged(str, enabled));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    TextContextMenuItem item = (TextContextMenuItem) this.target;
                    ActiveComposer composer = (ActiveComposer) first;
                    // A fixed group key brackets the label read, and end(false) closes the group
                    // before the label is returned.
                    composer.startReplaceGroup(666084174);
                    String label = item.label;
                    composer.end(false);
                    return label;
                }
            case 8:
                {
                    int flags = (Integer) second;
                    ActiveComposer composer = (ActiveComposer) first;
                    // Uses the same flag decoding as case 3.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        throw null;
                    }
                    // On the skipped path the group is left as it is and Unit is returned.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 9:
                ((SharedCompositionState) this.target).Render((Composer) first, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 10:
                ((CallbackHolder2) this.target).onOffset(((PackedOffset) second).packed);
                return Unit.INSTANCE;
            case 11:
                {
                    ObservationGroup group = (ObservationGroup) this.target;
                    Set changed = (Set) first;
                    // All the work, including clearing pendingSignals, runs under group.lock, so
                    // no signal can be added between being sent and being cleared.
                    synchronized (group.lock) {
                        PackedSet observedStates = group.observedStates;
                        // One lambda over the changed set and the group is built first and then
                        // applied to every observed state.
                        DispatchingLambda dispatchingLambda = new DispatchingLambda(changed, group, (byte) 3);
                        UrlBuilder.prepare(1, dispatchingLambda);
                        Object[] stateElements = observedStates.elements;
                        long[] stateMetadata = observedStates.metadata;
                        // The metadata word at the final array index is never treated as a group
                        // start. With metadata of length 2, lastIndex is 0 and only group 0 is
                        // scanned.
                        int lastIndex = stateMetadata.length - 2;
                        // Walk every 8-slot group of the packed set and visit the occupied slots.
                        if (lastIndex >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long slots = stateMetadata[groupIndex];
                                // Each byte's top bit is ANDed with its inverted bit 6, and the
                                // group is scanned unless every byte yields the top bit. The
                                // negative literal equals 0x8080808080808080 read as a signed
                                // long.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // slotCount is 8 for every group before lastIndex and 7 at
                                    // lastIndex. Before it, groupIndex - lastIndex is negative, so
                                    // its complement is non-negative and shifts to 0; at equality,
                                    // ~0 >>> 31 is 1.
                                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A metadata byte below 128 (top bit clear) marks an
                                        // occupied slot. The element index is groupIndex * 8 +
                                        // slot; for example, group 2 slot 3 is element 19.
                                        if ((slots & 0xffL) < 128L) {
                                            dispatchingLambda.invoke(stateElements[(groupIndex << 3) + slot]);
                                        }
                                        // Shifting brings the next slot's byte into the low eight
                                        // bits.
                                        slots >>= 8;
                                    }
                                    // Only the last group is short, so the scan ends after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastIndex) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                        MutablePackedSet pendingSignals = group.pendingSignals;
                        Object[] signalElements = pendingSignals.elements;
                        long[] signalMetadata = pendingSignals.metadata;
                        // Pending signal channels are walked the same way, but only after every
                        // observed state has been dispatched.
                        int lastSignalIndex = signalMetadata.length - 2;
                        if (lastSignalIndex >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long slots = signalMetadata[groupIndex];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(groupIndex - lastSignalIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // Each occupied slot holds a SignalChannel, which is sent
                                        // Unit through trySend.
                                        if ((slots & 0xffL) < 128L) {
                                            ((SignalChannel) signalElements[(groupIndex << 3) + slot]).trySend(Unit.INSTANCE);
                                        }
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastSignalIndex) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                        // Clearing after the walk gives each pending channel one Unit per batch of
                        // changes; a channel is not signalled again unless it is added again.
                        group.pendingSignals.clear();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                return NotificationSettingsFragment.onSettingToggled((NotificationSettingsFragment) this.target,
                        (NotificationSetting) first, (Boolean) second);
            case 13:
                {
                    CountryRegion countryRegion = (CountryRegion) this.target;
                    int flags = (Integer) second;
                    ActiveComposer composer = (ActiveComposer) first;
                    // Same flag decoding as case 3. On the execute path this branch emits a column
                    // node holding the message, the warning and an optional new-country line.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        ModifierChain modifier = ModifierChain.EMPTY;
                        MeasurePolicySpec measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP,
                                HorizontalAlignments.START, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentLocalMap();
                        ResolvedModifier resolvedModifier = ModifierMaterializer.materialize(composer, modifier);
                        NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        // A new node is created while the composer is inserting; otherwise the
                        // existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Each set call passes a value and the setter that applies it to the
                        // current node. The modifier is applied after initNode.
                        NodeUpdater.set(composer, measurePolicy, UiNodeOps.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, locals, UiNodeOps.SET_LOCALS);
                        NodeUpdater.set(composer, keyHash, UiNodeOps.SET_KEY_HASH);
                        NodeUpdater.initNode(composer, UiNodeOps.NODE_INIT);
                        NodeUpdater.set(composer, resolvedModifier, UiNodeOps.SET_MODIFIER);
                        String message = StringResources.get(composer, R.string.confirm_country_change_message);
                        // The cleaned text is cached in the composer and rebuilt only when the
                        // message string has changed or nothing has been remembered yet
                        // (ComposerSentinel.EMPTY).
                        boolean messageChanged = composer.changed(message);
                        Object cleanedMessage = composer.rememberedValue();
                        if (messageChanged || cleanedMessage == ComposerSentinel.EMPTY) {
                            // Strip paragraph tags and collapse runs of blank lines.
                            String plainText = Html.fromHtml(message, 0).toString();
                            // Removes paragraph tag text left in the converted string, such as
                            // <p>, < /p> or <p2 >, including optional whitespace and digits.
                            String withoutParagraphs = new Regex("<\\s*/?p\\d*\\s*>").replace(plainText, "");
                            // Every run of blank lines becomes a single blank line, and the result
                            // is trimmed. For example, A followed by three newlines, a space and
                            // another newline, then B, becomes A, two newlines, B.
                            cleanedMessage = StringsKt.trim(new Regex("\\n\\s*\\n+").replace(withoutParagraphs, "\n\n"))
                                    .toString();
                            composer.updateRememberedValue(cleanedMessage);
                        }
                        String messageText = (String) cleanedMessage;
                        LocalKey textStylesKey = LocalTextStyles.LOCAL;
                        TextStyleSpec messageStyle = ((ThemeTypography) composer.consume(textStylesKey)).body;
                        LocalKey colorsKey = LocalColors.LOCAL;
                        TextKt.themedText(messageText, null, ((ColorScheme) composer.consume(colorsKey)).textSecondary,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066);
                        // The same modifier with a medium height adds vertical space between the
                        // message and the warning.
                        Spacers.vertical(composer, SizeModifiers.height(modifier, Spacing.medium()));
                        String warning = StringResources.get(composer, R.string.country_change_warning);
                        TextStyleSpec warningStyle = ((ThemeTypography) composer.consume(textStylesKey)).body;
                        TextKt.themedText(warning, null, ((ColorScheme) composer.consume(colorsKey)).textSecondary, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066);
                        // A null countryRegion skips the new-country line. Both branches open and
                        // close a replace group, each with its own key, so the two layouts use
                        // separate groups.
                        if (countryRegion != null) {
                            composer.startReplaceGroup(-927044519);
                            // The country's display-name resource is resolved first and passed as
                            // the only format argument of the new_country string.
                            Object[] formatArgs = {StringResources.get(composer, CountryNames.nameRes(countryRegion.country))};
                            Spacers.vertical(composer, SizeModifiers.height(modifier, Spacing.medium()));
                            String newCountry = StringResources.format(R.string.new_country, formatArgs, composer);
                            TextStyleSpec newCountryStyle = ((ThemeTypography) composer.consume(textStylesKey)).body;
                            TextKt.themedText(newCountry, null, ((ColorScheme) composer.consume(colorsKey)).textSecondary,
                                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, newCountryStyle, composer, 0, 0,
                                    131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-926578434);
                            composer.end(false);
                        }
                        // end(true) closes the node started by startReusableNode above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    QuickReplyView quickReplyView = (QuickReplyView) this.target;
                    String str2 = (String) first;
                    String str3 = (String) second;
                    ProviderPair quickReplyClickListener = quickReplyView.c;
                    ViewGroup quickReplyButtonsLayout = quickReplyView.a;
                    Function1 function1 = quickReplyClickListener.clickListener;
                    // The listener is optional. When it is set, it receives a selection built from
                    // both string arguments before the buttons are updated.
                    if (function1 != null) {
                        function1.invoke(new QuickReplySelection(str2, str3));
                    }
                    // Disables the first child of every QuickReplyOptionView that is not selected
                    // and has at least one child. Selected options and views of other types are
                    // left untouched.
                    int childCount = quickReplyButtonsLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = quickReplyButtonsLayout.getChildAt(i);
                        QuickReplyOptionView quickReplyOptionView;
                        if (childAt instanceof QuickReplyOptionView) {
                            quickReplyOptionView = (QuickReplyOptionView) childAt;
                        } else {
                            quickReplyOptionView = null;
                        }
                        if (quickReplyOptionView != null && !quickReplyOptionView.isSelected()
                                && quickReplyOptionView.getChildCount() > 0) {
                            quickReplyOptionView.getChildAt(0).setEnabled(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ViewCompositionHolder viewCompositionHolder = (ViewCompositionHolder) this.target;
                    Set changed = (Set) first;
                    // Changes are recorded only while the recomposer state compares at or above
                    // Idle; below that, nothing is recorded and result stays null.
                    synchronized (viewCompositionHolder.stateLock) {
                        if (((RecomposerState) viewCompositionHolder.state.getValue()).compareTo(RecomposerState.Idle) >= 0) {
                            MutablePackedSet invalidations = viewCompositionHolder.snapshotInvalidations;
                            // A PackedSetView is read through its backing set's slot metadata,
                            // using the same group walk as case 11, rather than through an
                            // iterator.
                            if (changed instanceof PackedSetView) {
                                MutablePackedSet backingSet = ((PackedSetView) changed).backingSet;
                                Object[] elements = backingSet.elements;
                                long[] metadata = backingSet.metadata;
                                int lastIndex = metadata.length - 2;
                                if (lastIndex >= 0) {
                                    int groupIndex = 0;
                                    while (true) {
                                        long slots = metadata[groupIndex];
                                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                            int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                if ((slots & 0xffL) < 128L) {
                                                    Object state = elements[(groupIndex << 3) + slot];
                                                    // A TrackedState is recorded only if read flag 1 is
                                                    // set; every other object is recorded.
                                                    if (!(state instanceof TrackedState) || ((TrackedState) state).hasReadFlag(1)) {
                                                        invalidations.add(state);
                                                    }
                                                }
                                                slots >>= 8;
                                            }
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (groupIndex == lastIndex) {
                                            break;
                                        }
                                        groupIndex++;
                                    }
                                }
                            } else {
                                // Any other set applies the same filter through ordinary
                                // iteration.
                                for (Object state : changed) {
                                    if (state instanceof TrackedState && !((TrackedState) state).hasReadFlag(1)) {
                                        continue;
                                    }
                                    invalidations.add(state);
                                }
                            }
                            // deriveStateLocked is called under the lock, and any continuation it
                            // returns is resumed below.
                            result = viewCompositionHolder.deriveStateLocked();
                        }
                    }
                    // The continuation is resumed only after the synchronized block is left, so it
                    // never runs while stateLock is held.
                    if (result != null) {
                        Unit unit = Unit.INSTANCE;
                        ((Continuation3) result).resumeWith(unit);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                return RoutineDetailsAdapter.onSegmentGroupClicked((RoutineDetailsAdapter) this.target,
                        (UacfTemplateSegmentGroup) first, (Integer) second);
            case 17:
                {
                    SafeCollector safeCollector = (SafeCollector) this.target;
                    // Acts as one fold step over the emission context. first is the running count
                    // and second is the next context element, which is matched by key against the
                    // collector's context.
                    int intValue = (Integer) first;
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    CoroutineContext.Key<?> key = element.getKey();
                    CoroutineContext.Element element2 = safeCollector.collectContext.get(key);
                    // For the job key, the emitting job is accepted only if walking up through
                    // ScopedJob parents reaches the collecting job.
                    if (key == TagCodec.KEY) {
                        SessionController collectJob = (SessionController) element2;
                        SessionController emissionJob = (SessionController) element;
                        // Walk up the emitting job's parents until reaching a non-scoped job.
                        while (emissionJob != null) {
                            // The walk stops at the collecting job or at the first job that is not
                            // a ScopedJob. A ScopedJob without a parent handle ends the walk with
                            // null.
                            if (emissionJob == collectJob || !(emissionJob instanceof ScopedJob)) {
                                result = emissionJob;
                                break;
                            }
                            ScopedJob scopedJob = (ScopedJob) emissionJob;
                            // The parent handle is read with a volatile Unsafe read at the field
                            // offset.
                            ThrowableParent throwableParent = (ThrowableParent) UnsafeAccess.UNSAFE
                                    .getObjectVolatile(scopedJob, ParentHandleField.OFFSET);
                            if (throwableParent != null) {
                                emissionJob = throwableParent.getParent();
                                continue;
                            }
                            emissionJob = null;
                        }
                        // Suppose the collect context has no job and the emitting job is not a
                        // ScopedJob: result is that job rather than null, so the exception is
                        // thrown. If both are null, the check passes.
                        if (result != collectJob) {
                            String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString();
                            throw new IllegalStateException(message);
                        }
                        // The job element counts as a match only when the collect context holds a
                        // job.
                        if (collectJob != null) {
                            intValue++;
                        }
                    } else if (element != element2) {
                        // A mismatched element sets the count to Integer.MIN_VALUE, which stays
                        // far below zero through any increments from the remaining elements.
                        intValue = Integer.MIN_VALUE;
                    } else {
                        // An element identical to the collector's element counts as one match.
                        intValue++;
                    }
                    return intValue;
                }
            case 18:
                {
                    RouteSource routeSource = (RouteSource) this.target;
                    float firstValue = (Float) first;
                    float secondValue = (Float) second;
                    // Starts a TransformTask with both floats on the route source's scope and
                    // returns TRUE at once, without waiting for the task.
                    ComposeUtils.launch(routeSource.getCoroutineScope(), null, null,
                            new TransformTask(routeSource, firstValue, secondValue, null), 3);
                    return Boolean.TRUE;
                }
            case 19:
                {
                    ResultHolder2 resultHolder2 = (ResultHolder2) this.target;
                    InputChange change = (InputChange) first;
                    PackedOffset offset = (PackedOffset) second;
                    // The input change is consumed before the offset is stored as the new
                    // position.
                    change.consume();
                    resultHolder2.position = offset.packed;
                    return Unit.INSTANCE;
                }
            case 20:
                ShareCardComposables.section((ShareCardSection) this.target, (Composer) first, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 21:
                ShareCardComposables.card((TemplateShareCard) this.target, (Composer) first, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 22:
                {
                    SnapshotWatch watch = (SnapshotWatch) this.target;
                    Set changed = (Set) first;
                    // Only the search runs under watch.lock; the signal is sent after the lock is
                    // released.
                    synchronized (watch.lock) {
                        MutablePackedSet watchedStates = watch.watchedStates;
                        // Without a watched set, the single watchedState is looked up in the
                        // changed set.
                        if (watchedStates == null) {
                            if (CollectionsKt.contains((Iterable) changed, watch.watchedState)) {
                                signal = watch.changeSignal;
                                result = signal;
                            }
                        } else {
                            Object[] elements = watchedStates.elements;
                            long[] metadata = watchedStates.metadata;
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                scan: while (true) {
                                    long slots = metadata[groupIndex];
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // The first occupied element found in changed picks
                                            // the signal. break scan then leaves both loops at
                                            // once, because one match is enough.
                                            if ((slots & 0xffL) < 128L && changed.contains(elements[(groupIndex << 3) + slot])) {
                                                signal = watch.changeSignal;
                                                result = signal;
                                                break scan;
                                            }
                                            slots >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                        }
                    }
                    // result is non-null only when a match was found and changeSignal was
                    // non-null, and signal is set in that case.
                    if (result != null) {
                        signal.trySend(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    ObserverSet observerSet = (ObserverSet) this.target;
                    Set changed = (Set) first;
                    // Changes are merged without a lock. A null pending value becomes the changed
                    // set itself, a Set becomes a list of both sets, and a List gets the new set
                    // appended. For example, A, then B, then C gives A, then [A, B], then [A, B,
                    // C].
                    AtomicReference pendingChanges = observerSet.pendingChanges;
                    retry: while (true) {
                        Object current = pendingChanges.get();
                        Collection updated;
                        if (current == null) {
                            updated = (Collection) changed;
                        } else if (current instanceof Set) {
                            updated = CollectionsKt.listOf(new Set[]{(Set) current, changed});
                        } else {
                            // Any other pending value is reported as an unexpected notification,
                            // and Unreachable.raise is called.
                            if (!(current instanceof List)) {
                                RuntimeErrors.report("Unexpected notification");
                                Unreachable.raise();
                                return result;
                            }
                            updated = CollectionsKt.plus((Collection) current, CollectionsKt.listOf(changed));
                        }
                        // If compareAndSet fails while the stored value is unchanged, it is
                        // retried as it is. If another thread replaced the value, the merged value
                        // is rebuilt from the new one.
                        while (!pendingChanges.compareAndSet(current, updated)) {
                            if (pendingChanges.get() != current) {
                                continue retry;
                            }
                        }
                        // When drainChanges returns true, a SwitchableAction of kind 26 wrapping
                        // the observer set is handed to onChangedExecutor.
                        if (observerSet.drainChanges()) {
                            observerSet.onChangedExecutor.invoke(new SwitchableAction((byte) 26, observerSet));
                        }
                        result = Unit.INSTANCE;
                        return result;
                    }
                }
            case 24:
                {
                    FlowSource flowSource = (FlowSource) this.target;
                    PackedSize size = (PackedSize) first;
                    SharedStateHolder ge = new SharedStateHolder((byte) 14);
                    // The width is the upper 32 bits of packedSize read as an int and then widened
                    // to float.
                    float f = (int) (size.packedSize >> 32);
                    // Three anchors are added: 0 for Settled, +width for StartToEnd and -width for
                    // EndToStart. For example, width 1080 gives 0, 1080 and -1080.
                    ge.addWeightedValue(0.0F, DismissPosition.Settled);
                    ge.addWeightedValue(f, DismissPosition.StartToEnd);
                    ge.addWeightedValue(-f, DismissPosition.EndToStart);
                    ArrayList keys = (ArrayList) ge.keys;
                    float[] positions = (float[]) ge.positions;
                    int count = keys.size();
                    // The positions array can be longer than keys, so the key count is checked
                    // against its length and only that many entries are copied.
                    ArrayBounds.checkRange(count, positions.length);
                    float[] trimmedPositions = Arrays.copyOfRange(positions, 0, count);
                    // Returns the anchors paired with the dismiss state's current value.
                    return TuplesKt.to(new AnchorSet(keys, trimmedPositions),
                            (DismissPosition) flowSource.dismissState.currentValueState.getValue());
                }
            case 25:
                {
                    TextClassification textClassification = (TextClassification) this.target;
                    ActiveComposer composer4 = (ActiveComposer) first;
                    // The classification label is read inside a fixed replace group, and
                    // String.valueOf turns a null label into "null".
                    composer4.startReplaceGroup(950061013);
                    String valueOf = String.valueOf(textClassification.getLabel());
                    composer4.end(false);
                    return valueOf;
                }
            case 26:
                {
                    RemoteAction remoteAction = (RemoteAction) this.target;
                    ActiveComposer composer5 = (ActiveComposer) first;
                    composer5.startReplaceGroup(-1376593684);
                    // The action title is read inside its own fixed replace group, which
                    // end(false) closes before the title is returned.
                    String title = remoteAction.getTitle().toString();
                    composer5.end(false);
                    return title;
                }
            case 27:
                ((ActivityHolder) this.target).render((Composer) first, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 28:
                ((Function1) this.target).invoke(first);
                return Unit.INSTANCE;
            default:
                // Every kind not matched above, not just one value, renders the feed story for the
                // target model.
                ActivityFeedComponentsKt.FeedStory((FeedStoryModel) this.target, (Composer) first, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }
}
