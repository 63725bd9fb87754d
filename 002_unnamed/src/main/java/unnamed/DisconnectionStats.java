/*
 * Declares operations that clear and update disconnection counters and timestamps, plus a query
 * that decides whether autopause should be used.
 */
package unnamed;

public interface DisconnectionStats {
   void clear();

   void clearDisconnections();

   void clearLastDisconnectionTimestamp();

   boolean shouldUseAutopause();

   void updateConnectionAttemptsFailed(int count);

   void updateDeviceAsleepDisconnections(int count);

   void updateLastDisconnectionTimeStamp();

   void updateOutOfRangeDisconnections(int count);

   void updateTotalTimeDisconnected();

   void updateUnknownDisconnections(int count);
}
