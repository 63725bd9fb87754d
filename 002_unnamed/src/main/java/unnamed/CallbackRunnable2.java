/*
 * Runs one deferred callback chosen by the type byte, with code used as a status, value or
 * position and payload as the object it acts on. Type 0 reports a written calibration factor, 1
 * finishes or fails a FOTA enable step, 2 and 3 complete workout start and stop, and 4 maps a
 * cumulative value status. Types 5 to 9 pass code to a painter factory, FOTA progress, a calendar
 * list, a navigation menu or a foreground service, and every other type smooth-scrolls a
 * RecyclerView. The typed constructors fix type 6 or 10; with the general one, the payload must
 * match the cast for its type or run throws ClassCastException.
 */
package unnamed;

import com.ua.dalnelia.exception.DeviceCallbackException;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;

public final class CallbackRunnable2 implements Runnable {

    public final Object payload;
    public final int code;
    public final byte type;

    /**
     * The transmission task is not kept; only the manager and progress are stored for type 6.
     */
    public CallbackRunnable2(FotaManager manager, int progress, FotaTransmissionTask task) {
        this.type = (byte)6;
        this.payload = manager;
        this.code = progress;
    }

    public CallbackRunnable2(byte type, int code, Object payload) {
        this.type = type;
        this.payload = payload;
        this.code = code;
    }

    /**
     * Type 10 has no case of its own, so the carousel goes through the default branch as a
     * RecyclerView.
     */
    public CallbackRunnable2(int position, PagerRecyclerView carousel) {
        this.type = 10;
        this.code = position;
        this.payload = carousel;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                CalibrationSentCallback sentCallback = (CalibrationSentCallback) payload;

                CalibrationFactorCallback callback = sentCallback.callback;

                // Status 0 is success, and the raw factor is converted as (raw / 4 + 75) / 100.
                // For example, raw 100 gives (25 + 75) / 100 = 1.0, and raw 0 gives 0.75.
                if (code == 0) {
                    int calibrationFactor = sentCallback.factor;
                    int flag = CommonUtils.DEFAULT_FLAGS;

                    double factor = ((double)calibrationFactor / 4.0 + (double)75.0) / (double)100.0;

                    callback.onCalibrationFactorWritten(factor, null);
                    return;
                }

                // Any nonzero status reports -1.0 with an exception that carries that status.
                callback.onCalibrationFactorWritten(-1.0, new DeviceCallbackException("Unable to write calibration factor", code));
                return;
            case 1:
                FotaEnableRequest request = (FotaEnableRequest) payload;

                // Dereferences target, so a null target stops this callback with a
                // NullPointerException.
                request.target.getClass();

                DeviceCallbackException exception = DeviceErrors.fromStatus(code, "Enable Fota");

                EnableFotaStep step = request.step;

                // Pending work on the step is cancelled before the outcome is known, so it happens
                // on both success and failure.
                step.cancelPending();

                // A null result from fromStatus counts as success: the step is unregistered from
                // its connection before the device is told it completed.
                if (exception == null) {
                    BleDeviceConnection deviceConnection = (BleDeviceConnection) step.features;

                    deviceConnection.removeCallback(step);
                    step.device.notifyCompleted(step);
                    return;
                }

                int errorCode = exception.code;

                step.fail("Fota Enable Error", exception, errorCode);
                return;
            case 2:
                CompletionListener listener = ((SubscriptionCallback)payload).listener;

                // Status 0 completes with no error; otherwise a DownloadError carries the message
                // that appendStatus builds from the prefix, the text and the status.
                if (code == 0) {
                    listener.onComplete(null);
                    return;
                }

                ArrayList arrayList = AtlasV2WorkoutReader.CHARACTERISTICS;
                String errorMessage = "tg0";

                StringBuilder builder = new StringBuilder(errorMessage);

                String errorMessage1 = HashCombiner.appendStatus(code,"- startWorkout: failed with status ", builder);

                listener.onComplete(new DownloadError(errorMessage1));
                return;
            case 3:
                CompletionListener completionListener = ((SubscriptionCallback)payload).listener;

                // Same handling as case 2, but for stopping a workout.
                if (code == 0) {
                    completionListener.onComplete(null);
                    return;
                }

                ArrayList subscriptionList = AtlasV2WorkoutReader.CHARACTERISTICS;

                String errorMessage2 = "tg0";

                StringBuilder builder1 = new StringBuilder(errorMessage2);

                String errorMessage3 = HashCombiner.appendStatus(code,"- stopWorkout: failed with status ", builder1);

                completionListener.onComplete(new DownloadError(errorMessage3));
                return;
            case 4:
                CumulativeValueListener valueListener = (CumulativeValueListener) ((ControlPointCallbackWrapper)payload).callback;

                ArrayList characteristicUuids = AtlasWriteTarget.characteristicUuids;

                CumulativeValueStatus status;
                // Statuses 128 and 129 get their own outcomes, and any other nonzero status
                // becomes RSC_OTHER_FAILURE.
                if (code == 0) {
                    status = CumulativeValueStatus.RSC_SUCCESS;
                } else if (code == 128) {
                    status = CumulativeValueStatus.RSC_ALREADY_OCCURRING;
                } else if (code == 129) {
                    status = CumulativeValueStatus.RSC_BAD_SC;
                } else {
                    status = CumulativeValueStatus.RSC_OTHER_FAILURE;
                }

                valueListener.onSetCumulativeValue(status);
                return;
            case 5:
                PainterFactoryHolder holder = (PainterFactoryHolder) payload;
                PainterFactory factory = (PainterFactory) holder.painterFactory;

                // With no factory, the value is dropped without a callback.
                if (factory != null)
                    factory.apply(code);
                return;
            case 6:
                FotaManager manager = (FotaManager) payload;
                // Progress is stored on the manager before its percentage is read and reported to
                // the listener.
                manager.progress = code;

                FotaProgressListener listener2 = manager.progressListener;

                listener2.onPercentageComplete("TransmissionName", manager.getPercentage());
                return;
            case 7:
                CalendarViewHolder viewHolder = (CalendarViewHolder) payload;
                RecyclerView recyclerView = viewHolder.recyclerView;

                recyclerView.smoothScrollToPosition(code);
                return;
            case 8:
                NavigationMenuViewBase menuViewBase = (NavigationMenuViewBase) payload;

                menuViewBase.setPosition(code);
                return;
            case 9:
                SystemForegroundService service = (SystemForegroundService) payload;

                service.e.cancel(code);
                return;
            default:
                // Every type without its own case, including 10, lands here, so payload must be a
                // RecyclerView.
                RecyclerView recyclerView2 = (RecyclerView) payload;

                recyclerView2.smoothScrollToPosition(code);
                return;
        }
    }
}
