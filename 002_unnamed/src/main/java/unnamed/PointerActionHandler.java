/*
 * A pointer-input handler whose kind picks which suspend routine runs with the pointer scope and
 * the payload. Kinds 0, 3, 4 and 5 go through AuthValidator.validateSuspend with a step object, 1
 * and 6 through CommonUtils.runBlockingSuspend, and 2 through awaitPointerEventScope. Any other
 * kind goes through SuspendRunner.runSuspend. Every branch returns the suspension marker when the
 * call suspends and Unit otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointerActionHandler implements PointerInputEventHandler {
    public final byte kind;
    /**
     * Cast per kind: 0 BackHandler, 1 ProviderContext, 2 SessionActionHandler, 3 PointerState, 4
     * ReadableStateHolder, 5 TextFieldManager, 6 CallbackHolder2, any other Function0. A mismatch
     * throws ClassCastException on invoke.
     */
    public final Object payload;

    public PointerActionHandler(byte b, Object obj) {
        this.kind = b;
        this.payload = obj;
    }

    @Override
    public final Object invoke(DrawableHolder drawableHolder, Continuation2 continuation2) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        Unit unit = Unit.a;
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                BackHandler backHandler = (BackHandler) obj;
                Object validateSuspend = AuthValidator.validateSuspend(drawableHolder, new ConsentStep((byte) 0, null, backHandler), continuation2);
                // A completed result is replaced by Unit, so callers see only Unit or
                // COROUTINE_SUSPENDED.
                if (validateSuspend != suspended) {
                    return unit;
                }
                return validateSuspend;
            case 1:
                ProviderContext providerContext = (ProviderContext) obj;
                Object runBlockingSuspend = CommonUtils.runBlockingSuspend(new DispatchingSuspendLambda(drawableHolder, providerContext, null, (byte) 22), continuation2);
                if (runBlockingSuspend != suspended) {
                    return unit;
                }
                return runBlockingSuspend;
            case 2:
                Object awaitPointerEventScope = ((PointerScope) drawableHolder).awaitPointerEventScope(new SessionActionLambda((SessionActionHandler) obj, null), continuation2);
                if (awaitPointerEventScope != suspended) {
                    return unit;
                }
                return awaitPointerEventScope;
            case 3:
                Object validateSuspend2 = AuthValidator.validateSuspend(drawableHolder, new AuthStep((byte) 2, null, (PointerState) obj), continuation2);
                if (validateSuspend2 != suspended) {
                    return unit;
                }
                return validateSuspend2;
            case 4:
                ReadableStateHolder readableStateHolder = (ReadableStateHolder) obj;
                // Wraps the holder's tryShowContextMenu as a one-argument function reference; the
                // two strings give the method's name and its JVM signature.
                MethodReferenceAdapter methodReferenceAdapter = new MethodReferenceAdapter(1, readableStateHolder, ReadableStateHolder.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, (byte) 14);
                Object validateSuspend3 = AuthValidator.validateSuspend(drawableHolder, new ConsentStep((byte) 1, null, methodReferenceAdapter), continuation2);
                if (validateSuspend3 != suspended) {
                    // Mapping to Unit first and then testing again gives the same outcome as the
                    // single check in the other branches.
                    validateSuspend3 = unit;
                }
                if (validateSuspend3 != suspended) {
                    return unit;
                }
                return validateSuspend3;
            case 5:
                TextFieldManager textFieldManager = (TextFieldManager) obj;
                ConnectivityMonitor connectivityMonitor = textFieldManager.checker;
                TextFieldInfo textFieldState = textFieldManager.state;
                ((PointerScope) drawableHolder).getClass();
                ScopeData scopeData = PointerScopes.forScope((PointerScope) drawableHolder).state;
                RangeState rangeState = new RangeState(scopeData);
                // The range state built from the scope's state goes in with the manager's checker
                // and text field state.
                Object validateSuspend4 = AuthValidator.validateSuspend(drawableHolder, new AuthStep(rangeState, connectivityMonitor, textFieldState, null), continuation2);
                if (validateSuspend4 != suspended) {
                    validateSuspend4 = unit;
                }
                if (validateSuspend4 != suspended) {
                    return unit;
                }
                return validateSuspend4;
            case 6:
                Object runBlockingSuspend2 = CommonUtils.runBlockingSuspend(new SuspendTask3(drawableHolder, (CallbackHolder2) obj, null, (byte) 3), continuation2);
                if (runBlockingSuspend2 != suspended) {
                    runBlockingSuspend2 = unit;
                }
                if (runBlockingSuspend2 != suspended) {
                    return unit;
                }
                return runBlockingSuspend2;
            default:
                Object runSuspend = SuspendRunner.runSuspend(drawableHolder, new FunctionLambda((Function0) obj, (byte) 8), continuation2);
                if (runSuspend != suspended) {
                    return unit;
                }
                return runSuspend;
        }
    }
}
