/*
 * Passes a platform back-invoked callback on to one of several kinds of target, chosen by the kind
 * byte fixed at construction. The target is stored as Object and cast on every call, so the byte
 * must match the object's real type or the cast throws ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedListener implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackInvokedListener(byte kind, Object callback) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onBackInvoked() {
        byte variant = this.kind;
        Object target = this.target;
        // Only kind 0 accepts a null target. Kinds 1 to 3 and the Runnable branch use the target
        // directly, so a null there throws. Any kind outside 0 to 3 falls through to the Runnable
        // branch.
        switch (variant) {
            case 0:
                Function0 function = (Function0) target;
                if (function != null) {
                    function.invoke();
                }
                break;
            case 1:
                androidx.appcompat.app.b delegate = (androidx.appcompat.app.b) target;
                delegate.F();
                break;
            case 2:
                BackProgressListener listener = (BackProgressListener) target;
                listener.handleBackInvoked();
                break;
            case 3:
                ActionLambda action = (ActionLambda) target;
                action.invoke();
                break;
            default:
                Runnable runnable = (Runnable) target;
                runnable.run();
                break;
        }

    }
}
