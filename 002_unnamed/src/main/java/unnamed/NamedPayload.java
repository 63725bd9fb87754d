/*
 * Holds a name and a byte array in final fields, keeping the array reference without copying it.
 */
package unnamed;

public final class NamedPayload {
    public final byte[] data;
    public final String name;

    public NamedPayload(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

}
