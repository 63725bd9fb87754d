/*
 * Supplies an int from a ProviderContext on demand, with kind choosing the source: the target
 * state's value, the current index or the settled index. Kind 4 returns the layout's first index
 * while a scroll is in progress and the current index when it is at rest. Any kind outside 0 to 8
 * falls back to the current index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IntStateProvider implements Function0 {
    public final byte kind;
    public final ProviderContext receiver;

    @Override
    public Object invoke() {
        int value;
        switch (this.kind) {
        case 0:
            // The target state must hold a Number, or the cast throws.
            value = ((Number)this.receiver.targetState.getValue()).intValue();
            break;
        case 1:
            value = this.receiver.getCurrentIndex();
            break;
        case 2:
            value = this.receiver.getSettledIndex();
            break;
        case 3:
            value = this.receiver.getSettledIndex();
            break;
        case 4:
            // E.g. in the middle of a scroll this gives firstIndex; once the scroll settles it
            // gives the current index.
            return this.receiver.scrollState.isInProgress() ? this.receiver.layoutInfo.getFirstIndex() : this.receiver.getCurrentIndex();
        case 5:
            value = this.receiver.getSettledIndex();
            break;
        case 6:
            value = ((Number)this.receiver.targetState.getValue()).intValue();
            break;
        case 7:
            value = this.receiver.getCurrentIndex();
            break;
        case 8:
            value = this.receiver.getCurrentIndex();
            break;
        default:
            value = this.receiver.getCurrentIndex();
        }

        // Boxed to Integer because Function0 returns an Object.
        return value;
    }

    public IntStateProvider(ProviderContext receiver, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
