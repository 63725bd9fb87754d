/*
 * Closeable database handle exposing its name and helper, with write-ahead logging as a setting.
 */
package unnamed;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    String getDatabaseName();

    SupportDatabaseHelper getDatabaseHelper();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
