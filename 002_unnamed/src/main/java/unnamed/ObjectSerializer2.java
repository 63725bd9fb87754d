/*
 * Pairs a descriptor of the serialized shape with decoding an object from a Decoder.
 */
package unnamed;

public interface ObjectSerializer2 {
    ElementDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
