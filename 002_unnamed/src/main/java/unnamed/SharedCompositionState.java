/*
 * Holds a composition's shared entries, two boolean state flags and a timestamp, and renders
 * through Render. Render opens a restart group, skips when nothing changed, keeps one remembered
 * ScrollStateHolder, and launches a coroutine effect only while either flag is true. When the
 * scope ends it registers a restart block so the function can run again.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SharedCompositionState {
    public final NodeEntry entries = new NodeEntry(new CompositionEntry[16]);
    public final Lazy isVisibleFlag = ComposeStateFactory.createState(Boolean.FALSE);
    public long lastChangedTime = Long.MIN_VALUE;
    public final Lazy isEnabledFlag = ComposeStateFactory.createState(Boolean.TRUE);

    public final void Render(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-318043801);
        // Bit value 4 marks this as changed and 2 marks it as unchanged, OR-ed with the caller's
        // bits. With changed=0 and this unchanged, dirty is 2, so (dirty & 3) != 2 is false and
        // bit 0 is clear.
        int dirty = (composerImpl.changed(this) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object state = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // On the first composition the remembered slot is EMPTY, so a fresh state is created
            // and stored; later passes reuse it.
            if (state == empty) {
                state = ComposeStateFactory.createState(null);
                composerImpl.updateRememberedValue(state);
            }
            ScrollStateHolder holder = (ScrollStateHolder) state;
            // When both flags are false, an empty replace group is emitted and no effect is
            // launched.
            if (!(Boolean) isEnabledFlag.getValue() && !(Boolean) isVisibleFlag.getValue()) {
                composerImpl.startReplaceGroup(-143455237);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-144841960);
                boolean changedThis = composerImpl.changed(this);
                Object effect = composerImpl.rememberedValue();
                // The effect task is recreated when this instance changed, so the effect is keyed
                // to the current object.
                if (changedThis || effect == empty) {
                    effect = new CoroutineTask(holder, this, null, (byte) 7);
                    composerImpl.updateRememberedValue(effect);
                }
                EffectLauncher.launchedEffect(composerImpl, this, (Function2) effect);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block stores the original changed bits and this, so a restart reruns Render with
            // the same inputs.
            scope.block = new RestartLambda((byte) 9, changed, this);
        }
    }
}
