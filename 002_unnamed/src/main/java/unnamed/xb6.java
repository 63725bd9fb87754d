/*
 * Mutable name and value pair with its own properties object, created per instance.
 */
package unnamed;

public final class xb6 {
    public String name;

    public final z60 properties = new z60();
    public Object value;
}
