package unnamed;

/**
 * Fixed zone with zero offset. Both conversions return their input unchanged, so converting a
 * value there and back never shifts it.
 */
public final class UtcTimeZone extends BaseTimeZone {

    /**
     * Keep this value unchanged so that already serialized instances can still be read.
     */
    private static final long serialVersionUID = -3513011772763289092L;

    /**
     * The singleton instance of the Coordinated Universal Time (UTC) zone.
     * It always has a zero offset from UTC.  Its ID is "UTC".
     */
    public static final UtcTimeZone UTC = new UtcTimeZone("UTC");

    public UtcTimeZone(String id) {
        super(id);
    }

    /**
     * Hashes on the ID only, so instances built with the same ID hash alike.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Always returns 0.
     *
     * @param millis Ignored.
     *
     * @return Always 0.
     */
    @Override
    public int getOffset(long millis) {
        return 0;
    }

    /**
     * Always returns true.
     *
     * @return True.
     */
    @Override
    public boolean isFixed() {
        return true;
    }

    /**
     * Just return the millis argument.
     *
     * @return The same <code>millis</code> value.
     */
    @Override
    public long convertUtcToLocal(long millis) {
        return millis;
    }

    /**
     * Just return the millis argument.
     *
     * @return The same <code>millis</code> value.
     */
    @Override
    public long convertLocalToUtc(long millis) {
        return millis;
    }
}
