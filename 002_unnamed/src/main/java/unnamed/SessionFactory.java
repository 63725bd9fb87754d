/*
 * Creates a SyncSnapshot from an input stream at a position; onStart does nothing by default.
 */
package unnamed;

public interface SessionFactory {
    SyncSnapshot createSession(ExtractorInputStream input, long position);

    default void onStart() {
    }
}
