/*
 * Holds one disposable effect. subscribe runs the factory with the shared effect scope and stores
 * the result; unsubscribe disposes that result and clears the field.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisposableHolder implements SubscriptionOwner {

    public final Function1 factory;
    public DisposableEffectResult subscription;

    @Override
    public final void subscribe() {
        this.subscription = (DisposableEffectResult) this.factory.invoke(EffectRunner.scope);
    }

    @Override
    public final void onNoop() {
    }

    @Override
    public final void unsubscribe() {
        DisposableEffectResult current = subscription;
        if (current != null) {
            current.dispose();
        }
        // Clearing the field after dispose makes a repeated unsubscribe a no-op.
        this.subscription = null;
    }

    public DisposableHolder(Function1 factory) {
        this.factory = factory;
    }
}
