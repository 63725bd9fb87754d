/*
 * Holds an optional Function1 callback and runs it with this holder as the argument.
 * notifyCallback goes through getCallback, so a subclass that overrides getCallback controls what
 * runs; if it returns null, nothing runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class CallbackHolder3 {
    public Function1 callback;

    public abstract void process(DrawScope drawScope);

    public Function1 getCallback() {
        return this.callback;
    }

    public final void notifyCallback() {
        Function1 callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public void setCallback(MultiActionLambda multiActionLambda) {
        this.callback = multiActionLambda;
    }
}
