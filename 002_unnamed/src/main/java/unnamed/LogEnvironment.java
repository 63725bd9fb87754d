/*
 * Log environment enum whose numbers 0 to 3 are kept as bytes and widened to int by getNumber.
 */
package unnamed;

public enum LogEnvironment implements ProtoEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final byte number;

    LogEnvironment(int number) {
        this.number = (byte) number;
    }

    @Override // unnamed.ProtoEnum
    public final int getNumber() {
        return this.number;
    }
}
