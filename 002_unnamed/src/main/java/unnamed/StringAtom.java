/*
 * Wraps a string and reports one fixed integer type code.
 */
package unnamed;

public final class StringAtom implements TypedAtom {
    public final String value;

    public StringAtom(String str) {
        this.value = str;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
