/*
 * Runs barcode detection on bitmap images through a FeedSource and reports every outcome to three
 * logging sinks. detect holds this scanner's lock, records the frame in the input history, asks
 * the detector for barcodes, and hands either the result or the failure to logDetection before
 * returning or rethrowing. logDetection turns the barcodes into format and value-type lists, posts
 * a per-call event, queues an aggregated summary through ParcelFieldWriter and sends timing to the
 * stats logger. runWithCancellation is a separate path that feeds callables into the task queue
 * and needs activeCount above zero.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzro;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BarcodeScanner {

    public static final DetectorPriority defaultPriority = DetectorPriority.DEFAULT;

    /**
     * Static, so shared by every scanner: true until some instance finishes a detection without
     * error, and sent with each aggregated summary.
     */
    public static boolean firstDetection = true;

    public final zzwr statsLogger;
    public final CameraFrameChecker inputHistory;
    /**
     * Selects the stats event id in logDetection: 24302 when set, 24301 otherwise.
     */
    public boolean isBatched;
    public final ScannerOptions options;
    public final SerialTaskQueue taskQueue;
    public final FeedSource detector;
    public final zzwp eventLogger;
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final AtomicBoolean closed = new AtomicBoolean(false);


    public BarcodeScanner(VisionContext mlKitContext, ScannerOptions options, FeedSource detector, zzwp eventLogger) {
        this.taskQueue = new SerialTaskQueue((byte) 11);
        this.inputHistory = new CameraFrameChecker();
        Preconditions.checkNotNull(mlKitContext, "MlKitContext can not be null");
        Preconditions.checkNotNull(options, "BarcodeScannerOptions can not be null");
        this.options = options;
        this.detector = detector;
        this.eventLogger = eventLogger;
        statsLogger = zzwr.zza(mlKitContext.getContext());

    }

    /**
     * Runs the given callable through the task queue, unless the token is already cancelled.
     */
    public final Task runWithCancellation(
            Executor e, Callable callable, CancellationToken cancellationToken) {

        // Fails with IllegalStateException unless activeCount has been raised above zero
        // beforehand.
        Preconditions.checkState(activeCount.get() > 0);
        // An already cancelled token returns a cancelled Task without queuing anything.
        if (cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        CancellationTokenSource cancellationSource = new CancellationTokenSource();
        // The returned Task is bound to a fresh token; cancellationSource is handed to the
        // executor wrapper and the runner along with the caller's token.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationSource.getToken());
        CancellableExecutor cancellableExecutor = new CancellableExecutor(e, cancellationToken, cancellationSource, taskCompletionSource);
        this.taskQueue.execute(new CancellableTaskRunner(this, cancellationToken, cancellationSource, callable, taskCompletionSource), cancellableExecutor);
        return taskCompletionSource.getTask();
    }

    /**
     * Runs detection on a given image and logs the outcome.
     *
     * @param image the input {@link BitmapInputImage}.
     * @return the list of barcodes detected.
     */
    public final List detect(
            BitmapInputImage image) throws MlKitException {

        // Synchronizing on the scanner lets only one detect call per instance touch the input
        // history and detector at a time.
        synchronized (this) {

            CameraFrameChecker inputHistory = this.inputHistory;
            // Taken before the frame is recorded, so the logged duration also covers recording and
            // the detector call.
            long elapsedRealtime = SystemClock.elapsedRealtime();

            inputHistory.recordFrame(image);

            try {
                List<DetectedBarcode> loadedEntries = detector.loadEntries(image);
                logDetection(zzrb.NO_ERROR, elapsedRealtime, image, loadedEntries);
                // Cleared after logging, so the first successful call still reports true in its
                // summary.
                firstDetection = false;
                return loadedEntries;
            } catch (MlKitException e) {

                // Error code 14 is logged as MODEL_NOT_DOWNLOADED and any other as UNKNOWN_ERROR,
                // with no barcode list; the original exception is then rethrown.
                logDetection(e
                        .errorCode == 14 ? zzrb.MODEL_NOT_DOWNLOADED : zzrb.UNKNOWN_ERROR,
                        elapsedRealtime, image, null);
                throw e;
            }
        }
    }


    /**
     * Logs barcode detection event.
     */
    public final void logDetection(
            zzrb errorCode,
            long startTimeMs,
            BitmapInputImage input,
            List barcodes) {
        // One entry per barcode goes into each builder, in the order the detector returned them; a
        // null list leaves both empty.
        zzcp formatsBuilder = new zzcp();
        zzcp valueTypeBuilder = new zzcp();
        if (barcodes != null) {
            for (DetectedBarcode barcode : (List<DetectedBarcode>) barcodes) {

                BarcodeDelegate delegate = barcode.internal;
                int format;
                // Kind 0 delegates wrap a zzyb read through zza(); every other kind wraps a zzu
                // read through its zza field.
                switch (delegate.kind) {
                    case 0:
                        format = ((zzyb) delegate.impl).zza();
                        break;
                    default:
                        format = ((zzu) delegate.impl).zza;
                        break;
                }

                // Unknown or out-of-range formats are logged as -1.
                if (format > 4096 || format == 0) {
                    format = -1;
                }
                // Any format missing from FORMATS, including -1 when it has no entry, becomes
                // FORMAT_UNKNOWN; e.g. 8192 is first turned into -1.
                zzrn format2 = (zzrn) BarcodeLogMappings.FORMATS.get(format);
                if (format2 == null) {
                    format2 = zzrn.FORMAT_UNKNOWN;
                }
                formatsBuilder.zzd(format2);
                BarcodeDelegate valueDelegate = barcode.internal;
                int valueType;


                switch (valueDelegate.kind) {
                    case 0:
                        valueType = ((zzyb) valueDelegate.impl).zzb();
                        break;
                    default:
                        valueType = ((zzu) valueDelegate.impl).zzd;
                        break;


                }
                // Value types get no range check; a type absent from VALUE_TYPES is logged as
                // TYPE_UNKNOWN.
                zzro valueType2 = (zzro) BarcodeLogMappings.VALUE_TYPES.get(valueType);
                if (valueType2 == null) {
                    valueType2 = zzro.TYPE_UNKNOWN;
                }

                valueTypeBuilder.zzd(valueType2);
            }
        }

        // E.g. a start at 1 000 ms elapsed and a current reading of 1 250 ms give 250 ms, which
        // all three sinks reuse.
        long durationMs = SystemClock.elapsedRealtime() - startTimeMs;

        DetectionLogEvent detectEvent = new DetectionLogEvent(this, durationMs, errorCode, formatsBuilder, valueTypeBuilder, input);

        this.eventLogger.zzf(detectEvent, zzrc.ON_DEVICE_BARCODE_DETECT);

        zzfr summary = new zzfr();
        summary.zze(errorCode);

        summary.zzf(firstDetection);
        summary.zzg(BarcodeLogMappings.describeOptions(this.options));
        summary.zzc(formatsBuilder.zzf());
        summary.zzd(valueTypeBuilder.zzf());

        Object summaryProto = summary.zzh();
        AggregatedLogEvent aggregatedEvent = new AggregatedLogEvent(this);

        zzwp logger = this.eventLogger;
        zzrc aggregatedKind = zzrc.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;

        // The aggregated event is deferred via ParcelFieldWriter.submit; the lambda captures the
        // proto built above together with the duration.
        ParcelFieldWriter.submit(
                1, () -> logger.zzh(
                aggregatedKind, summaryProto, durationMs, aggregatedEvent));


        long currentTimeMillis = System.currentTimeMillis();

        zzwr stats = this.statsLogger;
        // The wall-clock start is rebuilt by subtracting the elapsed duration from now; e.g. now
        // 50 000 and duration 250 give 49 750.
        long j = currentTimeMillis - durationMs;

        int i = true != this.isBatched ? 24301 : 24302;
        long j2 = currentTimeMillis;
        int zza = errorCode.zza();

        stats.zzc(i, zza, j, j2);
    }
}
