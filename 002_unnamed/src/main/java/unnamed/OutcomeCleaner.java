/*
 * Deletes the rows in the outcome table named os__session_duration whose session_time is 0, using
 * the database from an OsProvider.
 */
package unnamed;

public final class OutcomeCleaner {
    public static final OutcomeCleaner INSTANCE = new OutcomeCleaner();

    private OutcomeCleaner() {
    }

    public final void run(OsProvider osProvider) {
        osProvider.getOs().delete("outcome", "name = \"os__session_duration\" AND session_time = 0", null);
    }
}
