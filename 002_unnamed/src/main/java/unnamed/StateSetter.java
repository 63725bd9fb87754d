/*
 * Listener action that tells a StateListener about a state change, passing the stored reference
 * set and int; invoke's argument must be a StateListener, or the cast throws.
 */
package unnamed;

public final class StateSetter implements ListenerAction {

    public final ReferenceSet reference;

    public final int value;

    public StateSetter(ReferenceSet referenceSet, int i) {
        this.reference = referenceSet;
        this.value = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.value;
        ((StateListener) obj).onStateChanged(this.reference, i);
    }
}
