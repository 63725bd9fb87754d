/*
 * Handles a finished calibration write. It logs the status together with the calibration factor
 * the callback was built with. It then puts the status and the callback itself into a
 * CallbackRunnable2 and hands that runnable to the provider's executor, so the follow-up work runs
 * on the executor and not on the thread that delivered the callback.
 */
package unnamed;

import java.util.UUID;

public final class CalibrationSentCallback extends BleListener {
   public final WorkoutDataProvider this$0;
   public final int calibrationFactor;
   public final CalibrationFactorCallback updateBody;

   public CalibrationSentCallback(WorkoutDataProvider provider, int calibrationFactor, CalibrationFactorCallback updateBody) {
      this.this$0 = provider;
      this.calibrationFactor = calibrationFactor;
      this.updateBody = updateBody;
   }

   @Override
   public final void onCalibrationSent(UUID uuid, byte[] data, int status) {
      StringBuilder message = (new StringBuilder()).append("Calibration Sent -> Status: ").append(status).append(" Calibration Sent: ");
      Logger3.log(message.append(this.calibrationFactor).toString());
      this.this$0.executor.execute((Runnable)(new CallbackRunnable2((byte)0, status, this)));
   }
}
