/*
 * Abstract base holding one two-argument Kotlin function, fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ListenerHolder {

    public final Function2 listener;

    public ListenerHolder(Function2 listener) {
        this.listener = listener;
    }
}
