/*
 * Measurement scope that forwards unit conversions and layer creation to the SlotScope taken from
 * a SlotCompositionState, and runs subcomposition against that same state. Conversions and layer
 * building are one-line delegations. subcompose either reuses a node already placed in the current
 * pass or records the slot in the approach list and creates, adopts or refreshes an approach node.
 * The state's indices (currentIndex, currentApproachIndex) and maps are shared and mutated in
 * place, so calls must follow the measure pass order that the state expects.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingMeasureScope implements SlotMeasureScope, SizedContentFactory {
    public final SlotScope scope;
    public final SlotCompositionState state;

    public DelegatingMeasureScope(SlotCompositionState state) {
        this.state = state;
        // scope is read once from the state at construction, so a later change to state.scope is
        // not seen here.
        this.scope = state.scope;
    }

    @Override
    public final MeasuredLayer create(int i, int i2, Map map, Function1 function1, Function1 function12) {
        return this.scope.create(i, i2, map, function1, function12);
    }

    @Override
    public final MeasuredLayer createWithMap(int i, int i2, Map map, Function1 function1) {
        // The same as create with a null second callback, so only the last function is passed on.
        return this.scope.create(i, i2, map, null, function1);
    }

    @Override
    public final float intToDp(int intValue) {
        return this.scope.intToDp(intValue);
    }

    @Override
    public final float dpToPx(float floatValue) {
        // Multiplies by density; with density 2.0, 16 dp gives 32 px.
        return this.scope.getDensity() * floatValue;
    }

    @Override
    public final float pxToDp(float floatValue) {
        // Divides by density, the inverse of dpToPx; 32 px at density 2.0 gives 16 dp. A density
        // of zero would yield infinity or NaN.
        return floatValue / this.scope.getDensity();
    }

    @Override
    public final boolean isLookingAhead() {
        return this.scope.isLookingAhead();
    }

    @Override
    public final float textUnitToPx(long value) {
        return this.scope.textUnitToPx(value);
    }

    @Override
    public final float textUnitToDp(long value) {
        return this.scope.textUnitToDp(value);
    }

    @Override
    public final long toSize(long value) {
        return this.scope.toSize(value);
    }

    @Override
    public final int roundToPx(float value) {
        return this.scope.roundToPx(value);
    }

    @Override
    public final float getFontScale() {
        return this.scope.fontScale;
    }

    @Override
    public final float getDensity() {
        return this.scope.density;
    }

    @Override
    public final long toDpSize(long value) {
        return this.scope.toDpSize(value);
    }

    @Override
    public final long dpToSp(float value) {
        return this.scope.dpToSp(value);
    }

    @Override
    public final long pxToSp(float value) {
        return this.scope.pxToSp(value);
    }

    @Override
    public final ReadingDirection getLayoutDirection() {
        return this.scope.layoutDirection;
    }

    @Override
    public final List subcompose(Object obj, Function2 function2) {
        SlotCompositionState state = this.state;
        UiNode layoutNode = state.root;
        LookupTable precomposeMap = state.precomposeMap;
        UiNode precomposedNode = (UiNode) precomposeMap.get(obj);
        // A precomposed node whose index among the root's children is below currentIndex is
        // already in use this pass, so its child measurables are returned at once with no approach
        // bookkeeping.
        if (precomposedNode != null && ((NodeEntry) ((WrappedList) layoutNode.getChildren()).vector).indexOf(precomposedNode) < state.currentIndex) {
            return precomposedNode.getChildMeasurables();
        }
        LookupTable approachLookup = state.approachLookup;
        LookupTable approachNodes = state.approachNodes;
        NodeEntry approachComposedSlotIds = state.approachComposedSlotIds;
        // The approach index may equal the list size (append) but never exceed it; a larger index
        // is reported through StateChecks.fail.
        if (approachComposedSlotIds.size < state.currentApproachIndex) {
            StateChecks.fail("Error: currentApproachIndex cannot be greater than the size of the" + "approachComposedSlotIds list.");
        }
        UiNode precomposedPlaceable = (UiNode) precomposeMap.get(obj);
        int size = approachComposedSlotIds.size;
        int index = state.currentApproachIndex;
        // Records the slot id at currentApproachIndex. With size 3, index 3 appends a fourth
        // entry; index 1 overwrites the second entry and drops the id that was there.
        if (size == index) {
            approachComposedSlotIds.add(obj);
        } else {
            Object[] elements = approachComposedSlotIds.content;
            Object previous = elements[index];
            elements[index] = obj;
        }
        state.currentApproachIndex++;
        boolean contains = approachNodes.containsKey(obj);
        // Neither an approach node nor a precomposed node exists for this slot, so a new one is
        // precomposed and a handle for the slot is stored.
        if (!contains && precomposedPlaceable == null) {
            state.precompose(obj, function2, false);
            approachLookup.put(obj, state.createHandle(obj));
        } else {
            if (!contains && precomposedPlaceable != null) {
                // A precomposed node is taken over for the approach pass. It is moved from its
                // current child index to the index equal to the child count, counted as
                // precomposed, removed from precomposeMap so it is not reused as a precomposed
                // slot, and registered in approachNodes with a fresh handle.
                state.move(((NodeEntry) ((WrappedList) layoutNode.getChildren()).vector).indexOf(precomposedPlaceable), ((NodeEntry) ((WrappedList) layoutNode.getChildren()).vector).size);
                state.precomposedCount++;
                precomposeMap.remove(obj);
                approachNodes.put(obj, precomposedPlaceable);
                approachLookup.put(obj, state.createHandle(obj));
                // The consistency check runs only when the root node is attached.
                if (layoutNode.isAttached()) {
                    state.checkConsistency();
                }
            }
            UiNode layoutNode2 = (UiNode) approachNodes.get(obj);
            CoroutineState coroutineState;
            if (layoutNode2 != null) {
                coroutineState = (CoroutineState) state.nodeToNodeState.get(layoutNode2);
            } else {
                coroutineState = null;
            }
            // An existing approach node whose state is marked pending is subcomposed again with
            // the given content before it is measured.
            if (coroutineState != null && coroutineState.isPending) {
                state.subcomposeNode(layoutNode2, obj, false, function2);
            }
            SlotComposition composition = coroutineState != null ? coroutineState.continuation : null;
            // If the node state holds a continuation, the state is released with the flag set to
            // true.
            if (composition != null) {
                state.releaseState(coroutineState, true);
            }
        }
        UiNode approachNode = (UiNode) approachNodes.get(obj);
        if (approachNode != null) {
            // Each child delegate of the approach node is flagged as measured before the list is
            // returned, so the caller receives children already marked for this pass.
            List children = approachNode.layoutDelegate.measurePassDelegate.getChildDelegates();
            WrappedList wrappedList = (WrappedList) children;
            int count = ((NodeEntry) wrappedList.vector).size;
            for (int position = 0; position < count; position++) {
                ((ChildMeasurable) wrappedList.get(position)).delegate.isMeasured = true;
            }
            return children;
        }
        // Reached only if no approach node is registered for the slot after the steps above.
        return CollectionsKt.emptyList();
    }
}
