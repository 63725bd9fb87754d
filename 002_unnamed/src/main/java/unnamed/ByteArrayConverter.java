/*
 * Turns raw bytes into a value and reports the class of values it produces.
 */
package unnamed;

public interface ByteArrayConverter {
    Object deserialize(byte[] data);

    Class getValueClass();
}
