/*
 * Downloads workout files from an Atlas V2 device and decodes each file into calls on an
 * AtlasV2WorkoutVisitor. readWorkoutsSinceDate stores the listener and visitor, sets
 * downloadInProgress and sends a 5-byte request. The onDownloadComplete override then walks the
 * returned bytes one workout at a time: a 16-byte header, then a 3-byte row count and fixed-size
 * rows. The outcome is reported on the executor, and reset then clears the callback, visitor and
 * flag so that another download can start. Start, stop and state requests go straight to the
 * connection's action queue and do not use that download state.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

public final class AtlasV2WorkoutReader extends FileDownloadBase implements AtlasWorkoutFeature {
    /**
     * Holds the UUIDs of the three characteristics this feature uses and is filled once in the
     * static block; getCharacteristics returns this same shared list to every caller.
     */
    public static final ArrayList CHARACTERISTICS;
    /**
     * The callback, visitor and downloadInProgress are set together by readWorkoutsSinceDate and
     * cleared together by reset.
     */
    public CompletionListener callback;
    /**
     * Makes a second readWorkoutsSinceDate fail at once until reset has run.
     */
    public boolean downloadInProgress;
    public AtlasV2WorkoutVisitor visitor;

    static {
        ArrayList arrayList = new ArrayList();
        CHARACTERISTICS = arrayList;
        arrayList.add(AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid);
        arrayList.add(AtlasCharacteristic.ATLAS_V2_FILE_DOWNLOAD.uuid);
        arrayList.add(AtlasCharacteristic.ATLAS_V2_WORKOUT_STATE.uuid);
    }

    public AtlasV2WorkoutReader(BleDeviceConnection connection, Executor executor) {
        super(connection, executor);
    }

    public List getCharacteristics() {
        return CHARACTERISTICS;
    }

    @Override
    public void onDownloadComplete(byte[] fileData, WorkoutException workoutException) {
        CompletionListener completionListener = this.callback;
        UaLogTags atlasTag = UaLogTags.ATLASV2;
        UaLogTags bluetoothTag = UaLogTags.BLUETOOTH;
        if (completionListener == null) {
            Logger3.warn(Arrays.asList(bluetoothTag, atlasTag), "tg0", "onDownloadComplete called but callback was null");
            reset();
            return;
        }
        if (workoutException != null) {
            onError(workoutException);
            return;
        }
        List<UaLogTags> tags = Arrays.asList(bluetoothTag, atlasTag);
        StringBuilder sb = new StringBuilder();
        sb.append("workout file: ");
        String str = "null";
        if (fileData != null) {
            StringBuilder hex = new StringBuilder("[");
            for (int i = 0; i < fileData.length; i++) {
                if (i % 4 == 0) {
                    hex.append("\n");
                }
                hex.append(String.format("%02X", Byte.valueOf(fileData[i])));
                if (i < fileData.length - 1) {
                    hex.append(", ");
                }
            }
            hex.append("]");
            str = hex.toString();
        }
        sb.append(str);
        Logger3.debug(tags, "tg0", sb.toString());
        if (this.visitor == null) {
            onError(new WorkoutException("tg0" + "- onDownloadComplete was called but visitor was null"));
            return;
        }
        if (fileData == null) {
            onError(new WorkoutException("tg0" + "- onDownloadComplete was called but file data was null"));
            return;
        }
        // All multi-byte header fields are little-endian.
        ByteBuffer buffer = ByteBuffer.wrap(fileData);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Each pass decodes one workout. The loop stops once fewer than 16 bytes remain, so a
        // shorter tail is never parsed as a header.
        while (buffer.remaining() >= 16) {
            this.visitor.onBeginWorkoutParse();
            AtlasV2WorkoutVisitor atlasV2WorkoutVisitor = this.visitor;
            int duration;
            if (buffer.remaining() < 16) {
                Logger3.error(Collections.singletonList(UaLogTags.VALIDATION), "p28", "file buffer remaining bytes invalid: " + buffer.remaining());
                duration = -1;
            } else {
                // Masking with 4294967295L reads the int as unsigned, so the bytes FF FF FF FF
                // give 4294967295 instead of -1.
                atlasV2WorkoutVisitor.onReadStartTime(buffer.getInt() & 4294967295L);
                // The stored distance is multiplied by 10 before it is reported, so a raw 250 is
                // reported as 2500.
                atlasV2WorkoutVisitor.onReadTotalDistance((buffer.getInt() & 4294967295L) * 10);
                duration = buffer.getShort() & 65535;
                atlasV2WorkoutVisitor.onReadTotalStrideCount(buffer.getShort() & 65535);
                atlasV2WorkoutVisitor.onReadCalibrationFactor(buffer.get() & 255);
                // Flag bits: bit 0 means auto-started, bit 1 means auto-stopped, bit 2 is the 17th
                // bit of the duration, and bits 4 to 7 hold the workout type.
                byte flags = buffer.get();
                atlasV2WorkoutVisitor.onReadAutoStarted((flags & 1) != 0);
                atlasV2WorkoutVisitor.onReadAutoStopped((flags & 2) != 0);
                atlasV2WorkoutVisitor.onReadWorkoutType((flags >> 4) & 15);
                // Bit 2 extends the 16-bit duration: a stored 1000 with bit 2 set becomes 66536,
                // which is reported as 66536000 after the multiplication by 1000.
                if (((flags >> 2) & 1) != 0) {
                    duration += 65536;
                }
                atlasV2WorkoutVisitor.onReadTotalDuration((duration & 4294967295L) * 1000);
            }
            // step back to re-read the flags byte for the workout type
            ((Buffer) buffer).position(buffer.position() - 1);
            int workoutType = (buffer.get() >> 4) & 15;
            // The byte after the flags is handed to every row decode. The next get skips the 16th
            // header byte, which leaves the buffer at the row count.
            byte headerByte = buffer.get();
            buffer.get();
            // The rows need a 3-byte count. Without one the rows are skipped, and
            // onEndWorkoutParse still runs for this workout.
            if (buffer.remaining() < 3) {
                Logger3.error(Collections.singletonList(UaLogTags.VALIDATION), "p28", "file buffer remaining bytes invalid: " + buffer.remaining());
            } else {
                // Types 0 to 3 each get their own row parser. Any other type is only logged.
                WorkoutVisitor rowParser = workoutType != 0 ? workoutType == 1 ? new WorkoutType1RowParser() : workoutType == 2 ? new WorkoutType2RowParser() : workoutType != 3 ? null : new AltitudeSeries() : new WorkoutType0RowParser();
                if (rowParser != null) {
                    byte[] countBytes = new byte[3];
                    buffer.get(countBytes);
                    // The row count is a 24-bit little-endian value: the bytes 10 02 00 give
                    // 0x000210, which is 528 rows.
                    int rowCount = (countBytes[0] & 255) | ((countBytes[1] & 255) << 8) | ((countBytes[2] & 255) << 16);
                    // If the stated rows don't fit, the count is cut to the whole rows that
                    // remain. With 4-byte rows, 100 claimed rows and 250 bytes left, 62 rows are
                    // decoded and 2 bytes stay in the buffer.
                    if (buffer.remaining() < rowParser.size() * rowCount) {
                        int remaining = buffer.remaining();
                        Object[] args = new Object[3];
                        args[0] = Integer.valueOf(rowCount);
                        args[1] = Integer.valueOf(rowParser.size() * rowCount);
                        args[2] = Integer.valueOf(remaining);
                        Logger3.logFormat("Too few bytes in workout time series for row count  %s, expected %s but got %s", args);
                        rowCount = remaining / rowParser.size();
                    }
                    // One row array is reused for every row. Each decode gets the row index, the
                    // duration including the bit-2 extension but before the multiplication by
                    // 1000, and the header byte.
                    byte[] row = new byte[rowParser.size()];
                    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                        buffer.get(row);
                        rowParser.decode(row, rowIndex, atlasV2WorkoutVisitor, duration, headerByte);
                    }
                } else {
                    Logger3.info("workout type ignored: " + workoutType);
                }
            }
            this.visitor.onEndWorkoutParse();
        }
        if (this.callback == null) {
            Logger3.warn(Arrays.asList(bluetoothTag, atlasTag), "tg0", "onSuccess called but callback was null");
            reset();
            return;
        }
        // Success is reported on the executor rather than the calling thread; reset runs whether
        // or not a callback is still there, and always after it is notified.
        executor.execute(() -> {
            if (this.callback != null) {
                Logger3.info(Arrays.asList(bluetoothTag, atlasTag), "tg0", "onSuccess called");
                this.callback.onComplete(null);
            } else {
                Logger3.warn(Arrays.asList(bluetoothTag, atlasTag), "tg0", "onSuccess called but callback was null");
            }
            reset();
        });
    }

    /**
     * Mirrors the success path: with no callback it only resets; otherwise the listener gets the
     * exception on the executor, and reset runs afterwards.
     */
    public void onError(Exception exc) {
        if (this.callback == null) {
            Logger3.warn(Arrays.asList(UaLogTags.BLUETOOTH, UaLogTags.ATLASV2), "tg0", "onError called but callback was null");
            reset();
            return;
        }
        executor.execute(() -> {
            if (this.callback != null) {
                this.callback.onComplete(exc);
            } else {
                Logger3.warn(Arrays.asList(UaLogTags.BLUETOOTH, UaLogTags.ATLASV2), "tg0", "onError called but callback was null");
            }
            reset();
        });
    }

    /**
     * While a download is active, this reports a DownloadError to the new listener on the calling
     * thread and leaves the current download's state untouched. The request is command byte 2
     * followed by the date in seconds as a little-endian int, so a date 1000 seconds after the
     * epoch is sent as 02 E8 03 00 00.
     */
    public void readWorkoutsSinceDate(Date date, AtlasV2WorkoutVisitor atlasV2WorkoutVisitor, CompletionListener completionListener) {
        if (this.downloadInProgress) {
            completionListener.onComplete(new DownloadError("tg0" + "- readWorkoutsSinceDate: download in progress"));
            return;
        }
        this.callback = completionListener;
        this.visitor = atlasV2WorkoutVisitor;
        this.downloadInProgress = true;
        int time = (int) (date.getTime() / 1000);
        ByteBuffer request = ByteBuffer.allocate(5);
        request.order(ByteOrder.LITTLE_ENDIAN);
        request.put((byte) 2);
        request.putInt(time);
        sendCommand(request.array());
    }

    /**
     * The state comes back through the wrapper built around the listener, with a 30000 ms timeout,
     * and not through callback or visitor.
     */
    public void requestWorkoutState(WorkoutStateListener workoutStateListener) {
        connection.enqueueAction(ControlPointReadRequest.create(AtlasCharacteristic.ATLAS_V2_WORKOUT_STATE.uuid, 30000L, new ControlPointCallbackWrapper(this, workoutStateListener, (byte) 8), 2));
    }

    /**
     * Writes a single byte to the workout-state characteristic: 1 here starts recording and 0 in
     * stopWorkoutRecording stops it. Neither method checks downloadInProgress.
     */
    public void startWorkoutRecording(CompletionListener completionListener) {
        connection.enqueueAction(ControlPointRequest.create(AtlasCharacteristic.ATLAS_V2_WORKOUT_STATE.uuid, new byte[]{1}, 30000L, new SubscriptionCallback(this, completionListener, (byte) 0)));
    }

    public void stopWorkoutRecording(CompletionListener completionListener) {
        connection.enqueueAction(ControlPointRequest.create(AtlasCharacteristic.ATLAS_V2_WORKOUT_STATE.uuid, new byte[]{0}, 30000L, new SubscriptionCallback(this, completionListener, (byte) 1)));
    }

    @Override
    public void reset() {
        super.reset();
        this.callback = null;
        this.visitor = null;
        this.downloadInProgress = false;
    }
}
