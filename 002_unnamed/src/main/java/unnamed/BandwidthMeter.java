/*
 * Interface for a source of bitrate estimates with listener registration; the time-to-first-byte
 * estimate returns -9223372036854775807 unless an implementation overrides it.
 */
package unnamed;

import android.os.Handler;

public interface BandwidthMeter {

  TransferListener getTransferListener();

  long getBitrateEstimate();

  default long getTimeToFirstByteEstimateUs() {
    return -9223372036854775807L;
  }

  void addEventListener(Handler eventHandler, BandwidthMeterListener eventListener);

  void removeEventListener(BandwidthMeterListener eventListener);

}
