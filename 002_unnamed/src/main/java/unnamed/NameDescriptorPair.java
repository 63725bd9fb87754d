/*
 * Immutable pair binding a name string to a Descriptor; both are set once.
 */
package unnamed;

public final class NameDescriptorPair {
    public final String name;
    public final Descriptor descriptor;

    public NameDescriptorPair(String name, Descriptor descriptor) {
        this.name = name;
        this.descriptor = descriptor;
    }
}
