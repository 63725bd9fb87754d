/*
 * Defines three screen values and one shared ByteCodec instance as SERIALIZER.
 */
package unnamed;

public enum WorkoutScreen {
    HOME,
    PRE_WORKOUT,
    WORKOUT_EDIT;

    public static final ByteCodec SERIALIZER = new ByteCodec((byte) 22);

    WorkoutScreen() {
    }
}
