/*
 * Turns a text's annotated spans into link segments and renders each one as composable click
 * content. The constructor passes every span of the given ChainedValue through a mapper and builds
 * the mapped spans into segments. render then walks the segments' ranges and gives each non-empty
 * range a click target. When a range's LinkAction carries style values, it also makes a child call
 * to renderWithArgs. Both render methods keep objects such as the interaction state in the
 * composer's remembered slots, and both end by attaching a block to the scope record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityHolder {
    public final ExclusionSet cache;
    public final Lazy state;
    /**
     * Built at the end of the constructor; render reads both its text length and its ranges from
     * this value.
     */
    public ChainedValue segments;

    public ActivityHolder(ChainedValue holder) {
        this.state = ComposeStateFactory.newState(null);
        Mapper mapper = new Mapper((byte) 15);
        // Calling getClass() throws NullPointerException when holder is null, so no builder is
        // made for a missing value.
        holder.getClass();
        AnnotatedStringBuilder tagProcessor = new AnnotatedStringBuilder(holder);
        ArrayList tags = tagProcessor.spans;
        ArrayList allTags = new ArrayList(tags.size());
        int size = tags.size();
        // Each span becomes an ActionHolder via toActionHolder(Integer.MIN_VALUE), and the mapper
        // turns that into a list. Every list entry is copied back into an Item with the same tag,
        // start, end and item.
        for (int i = 0; i < size; i++) {
            Item tag = (Item) tags.get(i);
            List expandedTags = (List) mapper.invoke(tag.toActionHolder(Integer.MIN_VALUE));
            ArrayList expanded = new ArrayList(expandedTags.size());
            int size1 = expandedTags.size();
            for (int j = 0; j < size1; j++) {
                ActionHolder orig = (ActionHolder) expandedTags.get(j);
                Object newItem = orig.item;
                int newStart = orig.start;
                int newEnd = orig.end;
                String newTag = orig.tag;
                expanded.add(new Item(newTag, newStart, newEnd, newItem));
            }
            kotlin.collections.e.addAll(allTags, expanded);
        }
        // The spans list is replaced only after the loop, so the loop reads the original spans
        // while allTags gathers the replacements; build then sees only the mapped spans.
        tags.clear();
        tags.addAll(allTags);
        this.segments = tagProcessor.build();
        this.cache = new ExclusionSet();
    }

    /**
     * Returns null when the range starts at or past the limit taken from the layout's last line;
     * otherwise it returns a copy whose end is cut to that limit. Example: with a limit of 40,
     * 35..50 becomes 35..40, while 42..50 gives null.
     */
    public static ActionHolder clampToLimit(ActionHolder holder, NodeHolder anchors) {
        TextLayout layout = anchors.layout;
        int lastVisible = layout.lineForOffset(layout.lineCount - 1, false);
        if (holder.start >= lastVisible) return null;
        int clampedEnd = Math.min(holder.end, lastVisible);
        return ActionHolder.copy(holder, null, clampedEnd, 11);
    }

    public final void render(Composer composer, int i) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(1154651354);

        // Determine if changed
        int dirty = i | (c.changed(this) ? 4 : 2);

        // dirty & 3 equals 2 when the unchanged marker 2 is set and bit 0 is clear; that is the
        // case where the composer may skip the body.
        boolean shouldExecute = (dirty & 3) != 2;
        if (c.shouldExecute(dirty & 1, shouldExecute)) {
            // The consumed value is also a change key for the click handler below, so a new value
            // rebuilds that handler.
            AndroidUriHandler contextHolder = (AndroidUriHandler) c.consume(ModifierKeys.CONTEXT_HOLDER);

            ChainedValue segments = this.segments;
            // Asking for ranges up to the text length covers the whole text.
            List<ActionHolder> items = segments.getRanges(segments.text.length());
            int size = items.size();

            for (int idx = 0; idx < size; idx++) {
                ActionHolder actionHolder = items.get(idx);
                int start = actionHolder.start;
                Object item = actionHolder.item;

                // An empty range gets no click target, but its else branch still opens and closes
                // an empty group under its own key, so both branches leave a group in the same
                // place.
                if (start != actionHolder.end) {
                    c.startReplaceGroup(725478935);
                    Object interactionSlot = c.rememberedValue();
                    EmptySlotMarker emptySlot = ComposerDefaults.EMPTY;
                    // The EventEmitter2 is created only while the slot holds the empty marker. The
                    // same instance is then reused on later passes and shared by the modifier
                    // chain and the ExecutorCall.
                    if (interactionSlot == emptySlot) {
                        interactionSlot = new EventEmitter2();
                        c.updateRememberedValue(interactionSlot);
                    }

                    EventEmitter2 interactionState = (EventEmitter2) interactionSlot;
                    ClickAction clickAction = new ClickAction(this, actionHolder, (byte) 15);
                    Modifier2 flowModifier = EnumEntriesFactory.withAction(ColorTokens.BASE, clickAction);

                    Object lambdaSlot = c.rememberedValue();
                    if (lambdaSlot == emptySlot) {
                        lambdaSlot = new Mapper((byte) 16);
                        c.updateRememberedValue(lambdaSlot);
                    }

                    flowModifier = Logger3.withEmitter(FlowBuilder.buildFlow(flowModifier, false, (Function1) lambdaSlot).chain(
                            new SelfProvider(new TaskCallbackWrapper(this, actionHolder, (byte) 1))), interactionState);

                    ConfigHolder.DEFAULT_CONFIG.getClass();
                    flowModifier = ModifierSupport.withGroup(flowModifier, ButtonGroup.CLICKABLE);

                    // Non-short-circuit | runs every changed call, so the composer records all
                    // three keys even when an earlier one already reports a change.
                    boolean restartChanged = c.changed(this) | c.changedInstance(actionHolder) | c.changed(contextHolder);
                    Object restartSlot = c.rememberedValue();
                    if (restartChanged || restartSlot == emptySlot) {
                        restartSlot = new SuspendLambda(this, actionHolder, contextHolder);
                        c.updateRememberedValue(restartSlot);
                    }

                    Function0 onClickAction = (Function0) restartSlot;
                    StyleValue fourthValue = null;
                    ThemeBackground.render(
                            flowModifier.chain(new ExecutorCall(interactionState, onClickAction, null, false)),
                            c, 0
                    );

                    LinkAction linkAction = (LinkAction) item;
                    QuadValues values = linkAction.getValues();
                    // A missing QuadValues and one whose four values are all null take the same
                    // empty-group path, so no observer, effect or child call is set up for that
                    // range.
                    if (values == null || (values.first == null && values.second == null &&
                            values.third == null && values.fourth == null)) {
                        c.startReplaceGroup(728331710);
                        c.endReplaceGroup(false);
                    } else {
                        // Values present
                        c.startReplaceGroup(726303039);
                        Object observerSlot = c.rememberedValue();
                        if (observerSlot == emptySlot) {
                            observerSlot = new ObserverHolder(interactionState);
                            c.updateRememberedValue(observerSlot);
                        }

                        ObserverHolder observerHolder = (ObserverHolder) observerSlot;
                        Unit unit = Unit.INSTANCE;
                        Object effectSlot = c.rememberedValue();
                        if (effectSlot == emptySlot) {
                            effectSlot = new TaskCoroutine((byte) 7, null, observerHolder);
                            c.updateRememberedValue(effectSlot);
                        }
                        // The effect gets the constant Unit.INSTANCE as its key, along with the
                        // remembered TaskCoroutine that holds the observer.
                        EffectRunner.runEffect(c, unit, (Function2) effectSlot);

                        Flags2 flags = observerHolder.flags;
                        Flags2 flags2 = observerHolder.flags;

                        // The three booleans read bits 2, 1 and 4 of the observer's flags, in that
                        // order. Example: bits 0b011 give true, true, false. With the four style
                        // values they form the seven-entry key array for renderWithArgs.
                        boolean bit0 = ((flags.bits() & 2) != 0);
                        boolean bit1 = ((flags2.bits() & 1) != 0);
                        boolean bit2 = ((flags2.bits() & 4) != 0);

                        QuadValues values1 = linkAction.getValues();
                        StyleValue firstValue = values1 != null ? values1.first : null;
                        QuadValues values2 = linkAction.getValues();
                        StyleValue secondValue = values2 != null ? values2.second : null;
                        QuadValues values3 = linkAction.getValues();
                        StyleValue thirdValue = values3 != null ? values3.third : null;
                        QuadValues values4 = linkAction.getValues();
                        if (values4 != null) {
                            fourthValue = values4.fourth;
                        }

                        Object[] argsArray = new Object[]{bit0, bit1, bit2, firstValue, secondValue, thirdValue, fourthValue};

                        boolean lambdaChanged = c.changed(this) | c.changedInstance(actionHolder);
                        Object existingLambda = c.rememberedValue();
                        if (lambdaChanged || existingLambda == emptySlot) {
                            existingLambda = new ClickAction(this, actionHolder, observerHolder, (byte) 14);
                            c.updateRememberedValue(existingLambda);
                        }

                        // Shifting dirty left by six and masking with 0x380 moves its this-changed
                        // marker into the 0x180 slot that renderWithArgs reads: 4 becomes 256 and
                        // 2 becomes 128. The callee then skips its own changed(this) call.
                        renderWithArgs(argsArray, (Function1) existingLambda, c, (dirty << 6) & 0x380);
                        c.endReplaceGroup(false);
                    }

                    c.endReplaceGroup(false);
                } else {
                    c.startReplaceGroup(728345598);
                    c.endReplaceGroup(false);
                }
            }
        } else {
            c.skipToGroupEnd();
        }

        // endRestartGroup may return null. When it returns a record, the block is built from the
        // same i and this that this call received.
        ScopeUpdateRecord record = c.endRestartGroup();
        if (record != null) {
            record.block = new MultiFunction((byte) 27, i, this);
        }
    }

    /**
     * i carries change markers in bits 0x30 for lambda and 0x180 for this; the method asks the
     * composer for any slot that i leaves at zero. The effect that runs is keyed on lambda plus
     * every target.
     */
    public final void renderWithArgs(Object[] targets, Function1 lambda, Composer composer, int i) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-2083052099);
        int outerChanged = i;
        if ((i & 0x30) == 0) outerChanged = i | (c.changed(lambda) ? 32 : 16);
        if ((i & 0x180) == 0) outerChanged |= c.changed(this) ? 256 : 128;

        // The targets are checked inside a movable group keyed by their count; a change in the
        // count or in any target sets bit 4.
        c.startMovableGroup(-358306546, targets.length);
        outerChanged |= (c.changed(targets.length) ? 4 : 0);
        for (Object item : targets) {
            outerChanged |= c.changed(item) ? 4 : 0;
        }
        c.endReplaceGroup(false);

        // With no change bit in 0xe, the value 2 marks the targets as unchanged so the skip test
        // below can match.
        if ((outerChanged & 0xe) == 0) outerChanged = outerChanged | 2;

        // 0x92 is the unchanged markers 0x80, 0x10 and 0x2 for this, lambda and targets, with bit
        // 0 clear. Example from render with nothing changed: i is 128, lambda adds 16 and the
        // targets add 2, giving 0x92, so the body is skipped.
        boolean shouldExecuteThis = (outerChanged & 0x93) != 0x92;
        if (c.shouldExecute(outerChanged & 1, shouldExecuteThis)) {
            // The key array is lambda followed by every target, in order.
            ArgList args = new ArgList(2);
            args.add(lambda);
            args.addArray(targets);
            Object[] array = args.list.toArray(new Object[args.list.size()]);

            // The callback is rebuilt when this changes or when the lambda slot reads 32, its
            // changed marker.
            boolean lambdaChanged = c.changed(this) | ((outerChanged & 0x70) == 32);
            Object cachedLambda = c.rememberedValue();
            if (lambdaChanged || cachedLambda == ComposerDefaults.EMPTY) {
                cachedLambda = new Callback2(this, lambda, (byte) 1);
                c.updateRememberedValue(cachedLambda);
            }
            EffectRunner.runEffectWithKeys(array, (Function1) cachedLambda, c);
        } else {
            c.skipToGroupEnd();
        }

        ScopeUpdateRecord record = c.endRestartGroup();
        if (record != null) {
            record.block = new LambdaContent(this, targets, lambda, i, (byte) 21);
        }
    }
}
