/*
 * Mutable int box whose toString gives, for value 5 and hash 255, IntRef(element = 5)@ff.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class IntHolder {
    public int value = 0;

    @Override
    public final String toString() {
        String num = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        num.getClass();
        return "IntRef(element = " + this.value + ")@" + num;
    }
}
