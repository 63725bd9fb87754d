/*
 * Holds a shared default spec, a ByteCodec built with kind 25.
 */
package unnamed;

public final class SpringDefaults {
    public static final ByteCodec defaultSpec;

    static {
        ByteCodec codec = new ByteCodec((byte) 25);
        defaultSpec = codec;
    }

}
