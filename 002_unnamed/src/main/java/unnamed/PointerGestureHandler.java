/*
 * Handles pointer input by running a SuspendBlock over the input scope, gestureScope and
 * gestureHandler.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final CallbackHolder2 gestureScope;
    public final TextFieldManager gestureHandler;


    public PointerGestureHandler(CallbackHolder2 gestureScope, TextFieldManager gestureHandler) {
        super();
        this.gestureScope = gestureScope;
        this.gestureHandler = gestureHandler;
    }

    @Override
    public Object invoke(DrawableHolder pointerInputScope, Continuation2 continuation) {
        Object outcome = CommonUtils.runBlockingSuspend(new SuspendBlock(pointerInputScope, this.gestureScope, this.gestureHandler, null, (byte) 1), continuation);
        // The suspension marker is returned as is so the caller suspends; any completed outcome is
        // replaced by Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
