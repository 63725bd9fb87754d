/*
 * Wraps one string and is equal and hashed by that string alone. It prints as
 * StringHeaderFactory{value='...'}.
 */
package unnamed;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringHeaderFactory) {
            // value must be non-null, since a null value throws here and in hashCode.
            return this.value.equals(((StringHeaderFactory) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.buildString(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
