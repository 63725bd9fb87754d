/*
 * Immutable two-slot holder whose equality and hashing accept null in either slot and compare slot
 * a with a and b with b.
 */
package unnamed;

import java.util.Objects;

public final class Pair {
    public final Object a;
    public final Object b;

    public Pair(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Objects.equals(pair.a, this.a) && Objects.equals(pair.b, this.b);
    }

    @Override
    public final int hashCode() {
        Object first = this.a;
        int secondHash = 0;
        int firstHash = first == null ? 0 : first.hashCode();
        Object second = this.b;
        if (second != null) {
            secondHash = second.hashCode();
        }
        // XOR is symmetric, so Pair(x, y) and Pair(y, x) share a hash although they are not equal;
        // a null slot adds 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.a + " " + this.b + "}";
    }
}
