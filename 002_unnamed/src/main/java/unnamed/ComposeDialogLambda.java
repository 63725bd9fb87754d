/*
 * Composable lambda body that takes an enabled flag, a stroke color, an animate value, the
 * composer and change bits, and renders the content's route points through ContentRenderer2. It
 * works out per-argument dirty bits and skips the group when the composer reports nothing to redo.
 * Otherwise it remembers a ConsentActionLambda built from the confirm and cancel holders, and
 * rebuilds it only when the enabled flag has changed.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class ComposeDialogLambda implements Function5 {
    public final Ready content;
    public final int index;
    public final ScrollStateHolder onConfirm;
    public final ScrollStateHolder onCancel;

    public ComposeDialogLambda(
            Ready content,
            int index,
            ScrollStateHolder onConfirm,
            ScrollStateHolder onCancel
    ) {
        this.content = content;
        this.index = index;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object enabledArg, Object strokeColorArg, Object animateArg, Object composerArg, Object changedArg) {
        this.invoke(
                (Boolean) enabledArg,
                (Integer) strokeColorArg,
                (Integer) animateArg,
                (Composer) composerArg,
                (Integer) changedArg
        );
        return Unit.INSTANCE;
    }

    private void invoke(
            boolean enableRendering,
            int strokeColor,
            int animate,
            Composer composer,
            int changed
    ) {
        int dirty;
        // Bits 6 of changed are the first argument's slot; when the caller left that slot unset,
        // the composer is asked and 4 (changed) or 2 (same) is recorded. The next two checks do
        // the same for slots 48 and 384, using 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changedBoolean(enableRendering) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((ComposerImpl) composer).changedInt(strokeColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((ComposerImpl) composer).changedInt(animate) ? 256 : 128;
        }
        // Skipping is allowed only when the masked bits equal exactly 1170; for example, changed 0
        // with all three arguments unchanged gives dirty 146, masked 146, so the body still runs.
        boolean shouldRun = (dirty & 1171) != 1170;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(dirty & 1, shouldRun)) {
            List routePoints = this.content.routePoints;
            ContentStyle style = ContentStyles.DEFAULT;
            boolean enabledChanged = (dirty & 14) == 4;
            Object remembered = composerImpl.rememberedValue();
            // EMPTY means nothing has been remembered at this slot yet, so the lambda is also
            // built on the first composition.
            if (enabledChanged || remembered == ComposerDefaults.EMPTY) {
                remembered = new ConsentActionLambda((byte) 3, this.onConfirm, this.onCancel, enableRendering);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 block = (Function1) remembered;
            int shifted = dirty << 12;
            // The flags re-pack dirty for render's parameter order: the enabled bits shift from
            // 2/4 to 16/32, the color and animate bits shift by 12 into the 458752 and 3670016
            // slots, and 24576 is a fixed value in the style slot.
            ContentRenderer2.render(routePoints, enableRendering, this.index, block, style, strokeColor, animate, composerImpl,
                    dirty << 3 & 112 | 24576 | 458752 & shifted | shifted & 3670016);
        } else {
            composerImpl.skipToGroupEnd();
        }
    }
}
