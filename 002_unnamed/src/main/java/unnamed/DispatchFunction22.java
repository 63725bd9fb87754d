/*
 * A Function2 whose invoke behaviour is chosen by the opcode byte fixed at construction. The cases
 * read values from state holders and emit placeholder composables with a fixed argument. Others
 * forward integer queries to DecoderOps, or fold over coroutine context elements to count, find or
 * collect StateElement instances. Many cases ignore their first argument apart from the cast, so
 * callers must still pass an object of the expected type or get a ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction22 implements Function2 {
    public final byte opcode;

    public DispatchFunction22(int displayName, byte opcode) {
        this.opcode = opcode;
    }

    public DispatchFunction22(byte opcode) {
        this.opcode = opcode;
    }

    // Each opcode selects one of several two-argument functions merged into this class.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (opcode) {
            case (byte) 0: {
                LazyValueHolder holder = (LazyValueHolder) obj;
                // Returns the float held by the debug flag state; the holder argument is only
                // cast.
                return ((DebugFlagState) obj2).state.getFloatValue();
            }
            case (byte) 1: {
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked through getClass. The composable
                // always receives interleaveBits(1), whatever the caller passed.
                ShareComposablesKt.shareLoadingIndicator(composer, UiUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case (byte) 2: {
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                PlaceholderComposables.PlaceholderText(composer, UiUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case (byte) 3: {
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                PlaceholderComposables.PlaceholderSpacer(composer, UiUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case (byte) 4: {
                LazyValueHolder holder = (LazyValueHolder) obj;
                return (FlowItem) ((FlowSource) obj2).owner.current.getValue();
            }
            case (byte) 5: {
                String item = (String) obj;
                String tag = (String) obj2;
                // These getClass calls throw NullPointerException for a null item or tag; nothing
                // else is done with the strings.
                item.getClass();
                tag.getClass();
                int level = LogTag.platformLevel;
                return Unit.INSTANCE;
            }
            case (byte) 6: {
                String item = (String) obj;
                String tag = (String) obj2;
                item.getClass();
                tag.getClass();
                return Unit.INSTANCE;
            }
            case (byte) 7:
                // Cases 7 to 10 unbox the Integer argument and return the matching DecoderOps
                // query for it.
                return ((DecoderOps) obj).getAlignedSize((Integer) obj2);
            case (byte) 8:
                return ((DecoderOps) obj).getFrameCount((Integer) obj2);
            case (byte) 9:
                return ((DecoderOps) obj).getSizeFor((Integer) obj2);
            case (byte) 10:
                return ((DecoderOps) obj).getStride((Integer) obj2);
            case (byte) 11: {
                LazyValueHolder holder = (LazyValueHolder) obj;
                ScrollParams params = (ScrollParams) obj2;
                // Returns a two-element list holding the current position and whether the
                // orientation is Vertical.
                return CollectionsKt.listOf(new Object[]{Float.valueOf(params.position.getFloatValue()), Boolean.valueOf((DragOrientation) params.orientation.getValue() == DragOrientation.Vertical)});
            }
            case (byte) 12: {
                // Counting fold step where non-StateElement entries pass the accumulator through
                // unchanged. A non-Integer accumulator counts as 1. From 0, the first StateElement
                // replaces the accumulator. After that, each StateElement finds the element as
                // accumulator, treats it as 1 and yields 2, then 3, and so on.
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (!(element instanceof StateElement)) {
                    return obj;
                }
                Integer num;
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
                int intValue;
                if (num != null) {
                    intValue = num.intValue();
                } else {
                    intValue = 1;
                }
                if (intValue == 0) {
                    return element;
                }
                return Integer.valueOf(intValue + 1);
            }
            case (byte) 13: {
                // Search fold step that keeps the first StateElement seen and returns null if none
                // has appeared yet.
                StateElement found = (StateElement) obj;
                CoroutineContext.Element candidate = (CoroutineContext.Element) obj2;
                if (found != null) {
                    return found;
                }
                if (candidate instanceof StateElement) {
                    return (StateElement) candidate;
                }
                return null;
            }
            default: {
                // Collecting fold step that stores each StateElement's token in results and the
                // element in children at index completed, then advances completed. Both arrays
                // must have room for every StateElement in the context, or the write throws
                // ArrayIndexOutOfBoundsException.
                ParallelJobState parallelJobState = (ParallelJobState) obj;
                if (((CoroutineContext.Element) obj2) instanceof StateElement) {
                    parallelJobState.getClass();
                    StateElement stateElement = (StateElement) obj2;
                    parallelJobState.results[parallelJobState.completed] = stateElement.getToken();
                    StateElement[] stateElementArr = parallelJobState.children;
                    int i = parallelJobState.completed;
                    parallelJobState.completed = i + 1;
                    stateElementArr[i] = stateElement;
                }
                return parallelJobState;
            }
        }
    }
}
