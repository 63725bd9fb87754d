package unnamed;

/**
 * One class for several roles, picked by its kind (the byte it is made with): WorkoutScreen's
 * serializer is kind 22.
 */
public final class ByteCodec {
    public final byte kind;

    public ByteCodec(byte kind) {
        this.kind = kind;
    }
}
