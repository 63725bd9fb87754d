/*
 * Zero-argument action tied to a HeightInLinesNode that checks the node's resolutionState. If the
 * state is set, it reads the state's value and returns Unit.a. If not, it reports "Font resolution
 * state is not set." through Preconditions2.throwIllegalArgumentAsVoid, then
 * CoroutineYield.throwUnsupported.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontResolutionAction implements Function0 {
    /**
     * Id 0 and every other id run the same steps, so the id has no effect on the outcome.
     */
    public final byte $id;
    public final HeightInLinesNode owner;

    public FontResolutionAction(HeightInLinesNode heightInLinesNode, byte id) {
        this.$id = id;
        this.owner = heightInLinesNode;
    }

    @Override
    public final Object invoke() {
        HeightInLinesNode modifierNode;
        Unit value;
        byte id = this.$id;
        HeightInLinesNode heightInLinesNode = this.owner;
        switch (id) {
            case 0:
                modifierNode = heightInLinesNode;
                ElevationStateFlow elevationStateFlow = modifierNode.resolutionState;
                if (elevationStateFlow != null) {
                    // The value is read and discarded; only the read itself takes place here.
                    elevationStateFlow.getValue();
                    value = Unit.a;
                } else {
                    Preconditions2.throwIllegalArgumentAsVoid("Font resolution state is not set.");
                    CoroutineYield.throwUnsupported();
                    // Null is returned only if neither of the two preceding calls throws.
                    value = null;
                }
                return value;
            default:
                modifierNode = heightInLinesNode;
                ElevationStateFlow resolution$zendesk_zendesk_android =
                        modifierNode.resolutionState;
                if (resolution$zendesk_zendesk_android != null) {
                    resolution$zendesk_zendesk_android.getValue();
                    value = Unit.a;
                } else {
                    Preconditions2.throwIllegalArgumentAsVoid("Font resolution state is not set.");
                    CoroutineYield.throwUnsupported();
                    value = null;
                }
                return value;
        }
    }
}
