/*
 * Stores each constant's number as a boolean, so getNumber returns 1 for any nonzero number and 0
 * otherwise.
 */
package unnamed;

public enum SessionEventType implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final boolean value;

    SessionEventType(int number) {
        this.value = number != 0;
    }

    @Override
    public final int getNumber() {
        return this.value ? 1 : 0;
    }
}
