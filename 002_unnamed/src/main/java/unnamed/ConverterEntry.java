/*
 * An immutable record that pairs a data class and a resource class with the ResourceCodec
 * registered for that pair.
 */
package unnamed;

public final class ConverterEntry {
    public final Class firstClass;
    public final Class secondClass;
    public final ResourceCodec handler;

    public ConverterEntry(Class dataClass, Class resourceClass, ResourceCodec resourceCodec) {
        this.firstClass = dataClass;
        this.secondClass = resourceClass;
        this.handler = resourceCodec;
    }
}
