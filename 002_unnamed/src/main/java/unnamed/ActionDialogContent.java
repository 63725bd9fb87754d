/*
 * Compose lambda object whose kind byte picks one of three bodies for an action dialog. Kind 0
 * fills the confirm slot: a centered spinner while isLoading, otherwise a primary Confirm button
 * that calls onClick. Kind 1 fills the cancel slot with a secondary Cancel button, or with an
 * empty group while loading. Any other kind calls ActionDialog again with the same isLoading and
 * onClick, so the dialog can be recomposed from this object.
 */
package unnamed;

import com.milenex.android2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDialogContent implements Function2 {
    public final byte kind;
    public final boolean isLoading;
    public final Function0 onClick;

    public ActionDialogContent(boolean isLoading, Function0 onClick, byte kind) {
        this.kind = kind;
        this.isLoading = isLoading;
        this.onClick = onClick;
    }

    /**
     * The int argument is ignored and kind is always 2, so objects built through this overload
     * take the default branch that calls ActionDialog.
     */
    public ActionDialogContent(boolean isLoading, Function0 onClick, int flags) {
        this.kind = 2;
        this.isLoading = isLoading;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the changed mask, and whether its low two bits differ from 2, decide
                // whether the body runs. A mask of 2, for example, passes false as the second
                // argument. When shouldExecute returns false, skipToGroupEnd keeps the content
                // already composed.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (this.isLoading) {
                        // Centered spinner in place of the confirm button
                        composerImpl.startReplaceGroup(364695833);
                        LayoutFractionElement modifier = SizeModifiers.fillModifier;
                        // The spinner goes into a layout node measured by a box policy that
                        // centers its content.
                        BoxMeasurePolicy measurePolicy = ThemeBackground.createMeasurePolicy(AlignmentValues.Center, false);
                        int hashCode = Long.hashCode(composerImpl.key);
                        CompositionLocalValues currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                        ResolvedModifier composed = ComposeLayoutNode.resolveModifier(composerImpl, modifier);
                        NodeConstructor constructor = NodeApplier.nodeConstructor;
                        // The node must be opened before the setters below write into it:
                        // createNode is used while inserting for the first time, and useNode when
                        // an existing node is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerSetters.setComposeValue(composerImpl, measurePolicy, NodeApplier.setMeasurePolicy);
                        ComposerSetters.setComposeValue(composerImpl, currentCompositionLocalMap, NodeApplier.setCompositionLocals);
                        ComposerSetters.setComposeValue(composerImpl, hashCode, NodeApplier.setCompositeKeyHash);
                        ComposerSetters.applyUpdateBlock(composerImpl, NodeApplier.setUpdateBlock);
                        ComposerSetters.setComposeValue(composerImpl, composed, NodeApplier.setModifier);
                        SpinnerComposables.SpinnerComposable(null, 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 63);
                        // endGroup(true) closes the node opened above, then endGroup(false) closes
                        // the replace group, in reverse order of opening.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    } else {
                        // A group key different from the spinner branch's makes a change of
                        // isLoading replace the slot content rather than update it in place.
                        composerImpl.startReplaceGroup(364931774);
                        String stringResource = ComposeStateFactory.stringResource(composerImpl, R.string.confirm);
                        ActionButtonKt.PrimaryButton(stringResource, this.onClick, null, false, composerImpl, 0, 12);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                if (composerImpl.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    if (!this.isLoading) {
                        composerImpl.startReplaceGroup(2122321824);
                        String stringResource = ComposeStateFactory.stringResource(composerImpl, R.string.cancel);
                        ActionButtonKt.SecondaryButton(stringResource, this.onClick, null, false, composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else {
                        // While loading, an empty group with its own key stands in for the button,
                        // so switching back replaces this group.
                        composerImpl.startReplaceGroup(2122480389);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // The changed mask handed to ActionDialog is recomputed from 1 by
                // updateChangedFlags.
                int changed = ComposeFlags.updateChangedFlags(1);
                ActionDialogKt.ActionDialog(this.isLoading, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
