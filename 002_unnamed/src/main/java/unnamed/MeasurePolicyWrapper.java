/*
 * Measure policy that first copies the context's layout direction, density and font scale into the
 * subcomposition scope, then runs the measure block with the constraints wrapped in
 * PackedConstraints. It picks one of two paths: outside lookahead, when the root has a lookahead
 * root, it uses the post-lookahead scope and counter; otherwise it uses the regular scope and
 * currentIndex. The counter value after the block is packed with the outcome into an
 * IndexedMeasureOutcome.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MeasurePolicyWrapper extends MeasurePolicyBase {
    public final SubcompositionState state;
    public final Function2 measureBlock;

    public MeasurePolicyWrapper(SubcompositionState subcompositionState, Function2 function2, String error) {
        super(error);
        this.state = subcompositionState;
        this.measureBlock = function2;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext context, List measurables, long constraints) {
        SubcompositionState state = this.state;
        SubcomposeScope scope = state.scope;
        scope.layoutDirection = context.getLayoutDirection();
        scope.density = context.getDensity();
        scope.fontScale = context.getFontScale();
        boolean lookingAhead = context.isLookingAhead();
        Function2 measureBlock = this.measureBlock;
        if (!lookingAhead && state.root.lookaheadRoot != null) {
            // Reset before the block, so the value read afterwards reflects only changes made
            // during this call.
            state.postLookaheadIndex = 0;
            MeasureOutcome outcome = (MeasureOutcome) measureBlock.invoke(state.postLookaheadScope, new PackedConstraints(constraints));
            int index = state.postLookaheadIndex;
            // The byte 0 marks the post-lookahead path, and the 1 below marks the regular path.
            return new IndexedMeasureOutcome(outcome, state, index, outcome, (byte) 0);
        }
        state.currentIndex = 0;
        MeasureOutcome outcome = (MeasureOutcome) measureBlock.invoke(scope, new PackedConstraints(constraints));
        int index = state.currentIndex;
        return new IndexedMeasureOutcome(outcome, state, index, outcome, (byte) 1);
    }
}
