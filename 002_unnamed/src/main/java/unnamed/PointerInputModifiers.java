/*
 * Holds a shared empty pointer-event snapshot and a helper that appends a pointer input element,
 * keyed by a single object and run by the given handler, to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.collections.CollectionsKt;

public abstract class PointerInputModifiers {
    public static final PointerEventSnapshot emptyState = new PointerEventSnapshot(CollectionsKt.emptyList(), null);

    public static final ModifierChain pointerInput(ModifierChain modifier, Object key, PointerInputEventHandler pointerInputEventHandler) {
        return modifier.then(new PointerInputElement(key, null, pointerInputEventHandler));
    }
}
