/*
 * Plain mutable counters for seeks, reads, writes, byte totals and errors, with no
 * synchronization.
 */
package unnamed;

public final class DeviceStats {
   public long seekCount;
   public long writes;
   public long reads;
   public long bytesWritten;
   public long bytesRead;
   public long errorCount;
}
