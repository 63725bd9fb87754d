/*
 * Bundles many unrelated callbacks and helpers into one class: each instance holds a tag and a
 * target, and most methods cast the target to the one type they need. Because of this, an instance
 * works only through the methods that match the constructor that built it. The constructors choose
 * the tag and either store the target or build it: preferences, protobuf coded output, arc-segment
 * tables, audio attributes, request vectors, a main-thread handler, maps and sets. The field
 * writers reach nested messages through the output's back link to this wrapper. The remaining
 * methods pass results from device commands, tasks, DASH manifest loads, permission requests,
 * typefaces, drawables and canvas transforms on to the target.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.velvadex.android.device.oobe.gear.ShoeOobeGearCreationPresenter;
import com.milenex.android2.R;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedWrapper implements
        ValueBuilder,
        InstanceConstructor,
        ViewCommand,
        RequestCanceller,
        CommandCallback,
        SuspendTask,
        OnCompleteListener,
        LoadCallback,
        ResultCallback,
        DrawableTarget,
        TypefaceCallback,
        BitmapCacheStore
{
    public static volatile TaggedWrapper instance;
    /**
     * Used as the second factory in the tag 2 constructor when the descriptor-based factory cannot
     * be loaded through reflection.
     */
    public static final TaggedInfoFactory FALLBACK_INFO_FACTORY = new TaggedInfoFactory((byte) 1);
    // Selects which of the merged behaviours this instance performs.
    public final byte tag;
    /**
     * Its type depends on the constructor used, and each method casts it to the type it expects,
     * so calling a method meant for another tag fails with ClassCastException.
     */
    public Object target;

    /**
     * Preference-backed instance with tag 5, used by the get, put and remove preference methods.
     */
    public TaggedWrapper(SharedPreferences preferences) {
        this.tag = 5;
        this.target = preferences;
    }

    public TaggedWrapper(byte tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    // Builds one row of arc segments for each interval between consecutive time points.
    public TaggedWrapper(int[] arcModes, float[] timePoints, float[][] values) {
        // Tag 7. The target gets one row per interval between time points, so values needs as many
        // entries as timePoints, and arcModes needs at least one entry per interval.
        this.tag = 7;
        int segmentCount = timePoints.length - 1;
        ArcSegment[][] segments = new ArcSegment[segmentCount][];
        // lastMode remembers the last explicit or alternated mode for case 3, and mode carries
        // over unchanged through the default branch. Example: arcModes {3, 3, 0} gives modes 2, 1
        // and then 3.
        int lastMode = 1;
        int mode = 1;
        for (int index = 0; index < segmentCount; index++) {
            switch (arcModes[index]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastMode = 1;
                    mode = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    mode = lastMode;
                    break;
                case 3:
                    // Alternates with the previously used mode.
                    lastMode = lastMode == 1 ? 2 : 1;
                    mode = lastMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }
            // Each interval uses the value arrays at its start and end time points.
            float[] startValues = values[index];
            float[] endValues = values[index + 1];
            float startTime = timePoints[index];
            float endTime = timePoints[index + 1];
            // The value arrays are read as consecutive pairs, so 4 values give 2 segments, each
            // spanning startTime to endTime.
            int count = startValues.length / 2 + startValues.length % 2;
            ArcSegment[] row = new ArcSegment[count];
            for (int pair = 0; pair < count; pair++) {
                int offset = pair * 2;
                row[pair] = new ArcSegment(mode, startTime, endTime, startValues[offset], startValues[offset + 1],
                        endValues[offset], endValues[offset + 1]);
            }
            segments[index] = row;
        }
        this.target = segments;
    }

    public TaggedWrapper(TransportFactoryProvider transportFactoryProvider) {
        this.tag = 28;
        this.target = transportFactoryProvider;
    }

    public TaggedWrapper(AudioAttributesConfig config) {
        this.tag = 9;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdkInt = PlatformInfo.sdkInt;
        // setAllowedCapturePolicy exists only from API level 29, hence the version check; level 32
        // and later also get the settings applied by AudioAttributesApi32.
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(1);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.applyTo(builder);
        }
        this.target = builder.build();
    }

    public TaggedWrapper(CodedOutput output) {
        this.tag = 1;
        this.target = output;
        // Back link: writeGroup and writeMessage pass output.wrapper to the schema, so nested
        // messages are written through this same wrapper and output.
        output.wrapper = this;
    }

    public TaggedWrapper(byte tag) {
        this.tag = tag;
        // Chooses the target by tag. Tag 3 leaves it null, and any tag without a case gets an
        // empty HashSet.
        switch (tag) {
            case 2: {
                // Prefers the descriptor based factory when it is on the classpath.
                InfoFactory infoFactory;
                try {
                    // Loading by reflection keeps the class optional: any failure to find or
                    // invoke getInstance falls back to FALLBACK_INFO_FACTORY.
                    infoFactory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    infoFactory = FALLBACK_INFO_FACTORY;
                }
                // The generated factory comes first, ahead of the descriptor or fallback factory.
                InfoFactory[] factories = {TaggedInfoFactory.generatedFactory, infoFactory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                this.target = composite;
                return;
            }
            case 3:
                return;
            case 10:
                this.target = new CopyOnWriteArrayList<>();
                return;
            case 12: {
                // Starts with room for 16 scroll requests; cancelRequests and resumeAll work on
                // this vector.
                ScrollRequest[] requests = new ScrollRequest[16];
                this.target = new ObjectVector(requests);
                return;
            }
            case 23:
                // createAsync returns a main-looper handler whose messages are asynchronous, so
                // synchronization barriers do not hold them back.
                this.target = Handler.createAsync(Looper.getMainLooper());
                return;
            case 24:
                this.target = new ConcurrentHashMap<>(16);
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    public final void writeBytes(int fieldNumber, ByteChunk value) throws OutputException {
        CodedOutput output = (CodedOutput) this.target;
        // Wire type 2 is the protobuf length-delimited type, which byte fields use.
        output.writeTag(fieldNumber, 2);
        output.writeBytesNoTag(value);
    }

    // A group is framed by a start tag (3) and an end tag (4).
    public final void writeGroup(int fieldNumber, Object value, MessageSchema schema) throws OutputException {
        CodedOutput output = (CodedOutput) this.target;
        MessageBase message = (MessageBase) value;
        output.writeTag(fieldNumber, 3);
        // The group body carries no length prefix; only the end tag closes it.
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws OutputException {
        CodedOutput output = (CodedOutput) this.target;
        MessageBase message = (MessageBase) value;
        // Embedded messages are length-delimited, so the body size must be written before the
        // body.
        output.writeTag(fieldNumber, 2);
        GeneratedMessage generated = (GeneratedMessage) message;
        int memoizedSerializedSize = generated.memoizedSerializedSize;
        // -1 means the size has not been computed yet.
        if (memoizedSerializedSize == -1) {
            // The size is cached on the message, so later writes of the same message skip the
            // computation.
            memoizedSerializedSize = schema.getSerializedSize(message);
            generated.memoizedSerializedSize = memoizedSerializedSize;
        }
        output.writeUInt32NoTag(memoizedSerializedSize);
        schema.writeTo(message, output.wrapper);
    }

    @Override
    public final Object createInstance() {
        try {
            // Any failure is rethrown as a RuntimeException that names the target class and keeps
            // the cause.
            return UnsafeInstantiator.instance.newInstance((Class) this.target);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Unable to create instance of " + this.target + ". Registering an InstanceCreator" +
                            " or a TypeAdapter for this type, or adding a no-args constructor may fix this" +
                            " problem.", e);
        }
    }

    @Override
    public final Object build() {
        ComponentParts parts = (ComponentParts) this.target;
        // Each part is cast to its expected type, so a part of the wrong type fails here with
        // ClassCastException.
        return new AssembledComponent((Dimension) parts.firstDimension, (Dimension) parts.secondDimension,
                (Dimension) parts.thirdDimension, (Dimension) parts.fourthDimension, (Spacing) parts.firstSpacing,
                (Spacing) parts.secondSpacing, (Alignment) parts.alignment);
    }

    public final void cancelRequests(CancellationException cancellationException) {
        ObjectVector requests = (ObjectVector) this.target;
        // size is read once, and all continuations are copied out before any is cancelled, so the
        // cancel loop does not depend on the vector changing under it.
        int size = requests.size;
        CancellableWaiter[] waiters = new CancellableWaiter[size];
        for (int index = 0; index < size; index++) {
            waiters[index] = ((ScrollRequest) requests.content[index]).continuation;
        }
        for (int index = 0; index < size; index++) {
            waiters[index].cancel(cancellationException);
        }
        // Once every request is cancelled the vector must be empty; any request still present is
        // reported through StateChecks.fail.
        if (requests.size != 0) {
            StateChecks.fail("uncancelled requests present");
        }
    }

    @Override
    public final boolean closeDrawerIfOpen(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if (DrawerLayout.l(view) && drawerLayout.h(view) != 2) {
            drawerLayout.b(view);
            return true;
        }
        return false;
    }

    @Override
    public final Object execute(ExecutionContinuation continuation) {
        StateSource source = ((StateOwner) this.target).source;
        // Runs a tag 1 operation over the owner's state source and passes along the caller's
        // continuation.
        return SuspendRunner.run(new TaggedOperation(source, (byte) 1), continuation);
    }

    @Override
    public final void onFailure(Exception exc) {
        // All three failure paths log under the same categories.
        List<LogCategory> categories = Arrays.asList(LogCategory.BLUETOOTH, LogCategory.SYNC, LogCategory.ATLAS);
        switch (this.tag) {
            // Tag 3 reports zero steps together with the error, tag 4 passes null advertising data
            // with the error, and any other tag reports a failed date-time write.
            case 3:
                CategoryLogger.error(categories, "ua", exc, "Error Fetching Steps");
                ((StepsReadCallback) this.target).onStepsRead(0L, exc);
                break;
            case 4:
                ShoeOobeGearCreationPresenter shoeOobeGearCreationPresenter = (ShoeOobeGearCreationPresenter) this.target;
                shoeOobeGearCreationPresenter.onReadAdvertisingData(null, exc);
                break;
            default:
                CategoryLogger.errorFormat(categories, "ts2", "error writing date time: %s", exc.getMessage());
                ((DateTimeWriteCallback) this.target).onWriteDateTime(exc);
                break;
        }
    }

    public final long getLongPreference(String key, long defaultValue) {
        return ((SharedPreferences) this.target).getLong(key, defaultValue);
    }

    public final void removePreference(String key) {
        ((SharedPreferences) this.target).edit().remove(key).commit();
    }

    @Override
    public final CachedValue loadCached(CacheKey key) {
        // No cached value is ever supplied; callers always receive null.
        return null;
    }

    public final void logSession(SessionEvent event) {
        TransportFactory transportFactory = (TransportFactory) ((TransportFactoryProvider) this.target).get();
        Encoding encoding = new Encoding("json");
        // Events are sent JSON-encoded on the session transport, transformed by a tag 13
        // transformer over this wrapper, and scheduled at default priority.
        TaggedTransformer transformer = new TaggedTransformer((byte) 13, this);
        ((TransportFactoryImpl) transportFactory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
                .schedule(new TransportEvent(event, Priority.DEFAULT), new TaggedScheduleCallback((byte) 29));
    }

    @Override
    public final void onBitmapLoaded(CacheKey key, Bitmap bitmap, Map map) {
        ((StrongBitmapCache) target).store(key, bitmap, map, BitmapSizes.allocationSize(bitmap));
    }

    @Override
    public final void onCommandResponse(CommandResponse response) {
        Object payload;
        byte tag = this.tag;
        // Uses the same tag split as onFailure. Status 0 means success; any other status becomes
        // an exception that goes to onFailure, which dispatches on the same tag.
        if (tag != 3) {
            if (tag == 4) {
                int status = response.status;
                if (status == 0) {
                    ((ShoeOobeGearCreationPresenter) this.target).onReadAdvertisingData((byte[]) response.payload, null);
                } else {
                    onFailure(new Exception("command response error: " + status));
                }
            } else {
                if (response.status == 0) {
                    ((DateTimeWriteCallback) this.target).onWriteDateTime(null);
                } else {
                    onFailure(new CommandResponseException("Command Response Error: ", response.status));
                }
            }
        } else if (response.status == 0) {
            payload = response.payload;
            // Reads the first four payload bytes as a little-endian int and reports twice that
            // value. Example: bytes 0A 00 00 00 give 10, reported as 20 steps.
            int steps = ByteBuffer.wrap((byte[]) payload).order(ByteOrder.LITTLE_ENDIAN).getInt();
            ((StepsReadCallback) this.target).onStepsRead(steps * 2, null);
        } else {
            onFailure(new Exception("Fetching Steps failed with response " + response.status));
        }
    }

    @Override
    public final void onComplete(Task task) {
        TaskResultContinuation continuation = (TaskResultContinuation) this.target;
        if (task.isSuccessful()) {
            continuation.resumeWith(task.getResult());
            return;
        }
        Exception exception = task.getException();
        // A failed task with no exception is treated as cancelled, so a failed task always resumes
        // the continuation with a failure result.
        if (exception == null) {
            exception = new CancellationException();
        }
        continuation.resumeWith(new FailureResult(exception));
    }

    @Override
    public final void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        ((DashMediaSource) this.target).handleLoadCanceled(parsingLoadable, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public final void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        DashMediaSource source = (DashMediaSource) this.target;
        LoadEventInfo loadEventInfo = new LoadEventInfo(elapsedRealtimeMs, loadDurationMs,
                parsingLoadable.statsDataSource.bytesLoaded);
        source.eventDispatcher.loadCompleted(loadEventInfo, parsingLoadable.dataType, -1, null, 0, null,
                -9223372036854775807L, -9223372036854775807L);
        DashManifest manifest = (DashManifest) parsingLoadable.result;
        DashManifest previousManifest = source.manifest;
        // size is the period count of the previous manifest, or 0 on the first load.
        int size = previousManifest == null ? 0 : previousManifest.periods.size();
        long firstStartMs = manifest.getPeriod(0).startMs;
        int removedPeriods = 0;
        // Counts the leading old periods that start before the new manifest's first period.
        // Example: old starts 0, 10 and 20 with a new first start of 10 give removedPeriods 1.
        while (removedPeriods < size && source.manifest.getPeriod(removedPeriods).startMs < firstStartMs) {
            removedPeriods++;
        }
        if (manifest.dynamic) {
            boolean outdated = true;
            // If the old manifest, minus its dropped periods, still has more periods than the new
            // one, the new manifest is behind and is not accepted.
            if (size - removedPeriods > manifest.periods.size()) {
                Log.w("DashMediaSource", "Loaded out of sync manifest");
            } else {
                long expiredPublishTimeUs = source.expiredManifestPublishTimeUs;
                // publishTimeMs is converted to microseconds before the comparison; a manifest no
                // newer than the expired publish time counts as stale.
                if (expiredPublishTimeUs != -9223372036854775807L && manifest.publishTimeMs * 1000 <= expiredPublishTimeUs) {
                    Log.w("DashMediaSource", "Loaded stale dynamic manifest: " + manifest.publishTimeMs + ", " + expiredPublishTimeUs);
                } else {
                    source.staleManifestReloadAttempt = 0;
                    outdated = false;
                }
            }
            if (outdated) {
                // The counter is raised before the limit check, and the delay is the old count in
                // seconds, capped at 5 s: attempts 0, 2 and 7 wait 0, 2000 and 5000 ms. Once the
                // policy's minimum retry count is reached, the stale manifest becomes a fatal
                // error.
                int attempt = source.staleManifestReloadAttempt;
                source.staleManifestReloadAttempt = attempt + 1;
                if (attempt < source.loadErrorPolicy.getMinimumLoadableRetryCount(parsingLoadable.dataType)) {
                    source.handler.postDelayed(source.refreshManifestRunnable,
                            Math.min((source.staleManifestReloadAttempt - 1) * 1000, 5000));
                    return;
                } else {
                    source.manifestFatalError = new StaleManifestException();
                    return;
                }
            }
        }
        // From here the manifest is accepted. A static manifest clears the pending flag, while a
        // dynamic one leaves it as it was.
        source.manifest = manifest;
        source.manifestLoadPending &= manifest.dynamic;
        // The start time is derived from the end and the duration: an end of 5000 ms with a
        // duration of 300 ms gives a start of 4700 ms.
        source.manifestLoadStartTimestampMs = elapsedRealtimeMs - loadDurationMs;
        source.manifestLoadEndTimestampMs = elapsedRealtimeMs;
        synchronized (source.manifestUriLock) {
            // This is a reference comparison. The URI is replaced only if this load used the same
            // URI object that is still current. The manifest's own location wins over the last
            // opened URI.
            if (parsingLoadable.dataSpec.uri == source.manifestUri) {
                Uri uri = source.manifest.location;
                if (uri == null) {
                    uri = parsingLoadable.statsDataSource.lastOpenedUri;
                }
                source.manifestUri = uri;
            }
        }
        // On a reload, the first period id advances by the number of dropped periods before
        // processing.
        if (size != 0) {
            source.firstPeriodId += removedPeriods;
            source.processManifest(true);
            return;
        }
        DashManifest currentManifest = source.manifest;
        if (!currentManifest.dynamic) {
            source.processManifest(true);
            return;
        }
        // On the first load of a dynamic manifest, the clock offset is resolved before processing.
        // The method uses the manifest's UTC timing scheme and accepts both the 2014 and 2012 form
        // of each scheme.
        UtcTimingElement utcTiming = currentManifest.utcTiming;
        // With no timing element, the offset is resolved through the NTP path.
        if (utcTiming == null) {
            source.loadNtpTimeOffset();
            return;
        }
        String scheme = utcTiming.schemeIdUri;
        if (TextUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") || TextUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
            try {
                // Direct schemes carry the time inline, so the offset is the parsed time minus the
                // load end time. A parse failure is logged, and the manifest is still processed.
                source.elapsedRealtimeOffsetMs = TextUtil.parseXsDateTime(utcTiming.value) - source.manifestLoadEndTimestampMs;
                source.processManifest(true);
                return;
            } catch (ParserException e) {
                CommonUtil.logError("DashMediaSource", "Failed to resolve time offset.", e);
                source.processManifest(true);
                return;
            }
        }
        if (TextUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") || TextUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
            Iso8601Parser parser = new Iso8601Parser();
            DataSource dataSource = source.dataSource;
            Uri uri = Uri.parse(utcTiming.value);
            // HTTP schemes fetch the time from the value's URI as a separate load, and
            // UtcTimestampCallback handles its result, not this method.
            ParsingLoadable timingLoadable = new ParsingLoadable(dataSource, uri, 5, parser);
            UtcTimestampCallback callback = new UtcTimestampCallback(source);
            long startedAtMs = source.loader.startLoading(timingLoadable, callback, 1);
            EventDispatcher dispatcher = source.eventDispatcher;
            DataSpec dataSpec = timingLoadable.dataSpec;
            dispatcher.loadStarted(new LoadEventInfo(dataSpec, startedAtMs), timingLoadable.dataType, -1, null, 0, null,
                    -9223372036854775807L, -9223372036854775807L);
            return;
        }
        if (TextUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || TextUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
            // Same load as the ISO case, but the result is parsed by a tag 26 parser.
            TaggedParser parser = new TaggedParser((byte) 26);
            DataSource dataSource = source.dataSource;
            Uri uri = Uri.parse(utcTiming.value);
            ParsingLoadable timingLoadable = new ParsingLoadable(dataSource, uri, 5, parser);
            UtcTimestampCallback callback = new UtcTimestampCallback(source);
            long startedAtMs = source.loader.startLoading(timingLoadable, callback, 1);
            EventDispatcher dispatcher = source.eventDispatcher;
            DataSpec dataSpec = timingLoadable.dataSpec;
            dispatcher.loadStarted(new LoadEventInfo(dataSpec, startedAtMs), timingLoadable.dataType, -1, null, 0, null,
                    -9223372036854775807L, -9223372036854775807L);
        } else if (TextUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") || TextUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
            source.loadNtpTimeOffset();
        } else {
            // Unknown schemes are logged, and the manifest is processed anyway.
            CommonUtil.logError("DashMediaSource", "Failed to resolve time offset.", new IOException("Unsupported UTC timing scheme"));
            source.processManifest(true);
        }
    }

    @Override
    public final LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
            IOException iOException, int errorCount) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        DashMediaSource source = (DashMediaSource) this.target;
        LoadEventInfo loadEventInfo = new LoadEventInfo(elapsedRealtimeMs, loadDurationMs,
                parsingLoadable.statsDataSource.bytesLoaded);
        byte dataType = parsingLoadable.dataType;
        long retryDelayMs;
        // These errors are not retried.
        if (!(iOException instanceof ParserException) && !(iOException instanceof FileNotFoundException)
                && !(iOException instanceof PermanentLoadException) && !(iOException instanceof UnrecoverableLoadException)) {
            // The retry delay grows by one second per earlier error, capped at 5 s: errorCount 1,
            // 3 and 8 give 0, 2000 and 5000 ms.
            retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
        } else {
            // The next check maps this value to the no-retry action.
            retryDelayMs = -9223372036854775807L;
        }
        LoadErrorAction action;
        if (retryDelayMs == -9223372036854775807L) {
            action = DrawContext.FATAL_NO_RETRY;
        } else {
            action = new LoadErrorAction(0, retryDelayMs);
        }
        // The dispatcher is told whether this error ends the load.
        boolean notRetrying = !action.isRetry();
        source.eventDispatcher.loadError(loadEventInfo, dataType, iOException, notRetrying);
        return action;
    }

    @Override
    public final void onPermissionsResult(Object result) {
        Map map = (Map) result;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // Keys and values come from the same map, so index i of permissions matches index i of
        // grantResults.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList(map.values());
        int[] grantResults = new int[values.size()];
        for (int index = 0; index < values.size(); index++) {
            if (((Boolean) values.get(index)).booleanValue()) {
                // 0 and -1 are the platform's granted and denied codes that
                // onRequestPermissionsResult expects.
                grantResults[index] = 0;
            } else {
                grantResults[index] = -1;
            }
        }
        PermissionRequestInfo requestInfo = (PermissionRequestInfo) fragmentManager.G.pollFirst();
        // With no request record, or with a fragment that can no longer be found, the result is
        // only logged.
        if (requestInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String fragmentWho = requestInfo.fragmentWho;
            int requestCode = requestInfo.requestCode;
            Fragment fragment = fragmentManager.c.c(fragmentWho);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
            }
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        FontTarget fontTarget = (FontTarget) this.target;
        // Layout is refreshed only when applyTypeface returns true.
        if (fontTarget.applyTypeface(typeface)) {
            fontTarget.refreshLayout(false);
        }
    }

    @Override
    public final void onTypefaceFailed(int reason) {
    }

    @Override
    public final void onDrawableReady(Drawable drawable) {
        MaterialToolbar toolbar = (MaterialToolbar) this.target;
        toolbar.setLogo(drawable);
        // The logo also gets a content description from a string resource.
        toolbar.setLogoDescription(toolbar.getContext().getString(R.string.zuia_conversation_header_logo));
    }

    @Override
    public final void onDrawablePlaceholder(Drawable drawable) {
    }

    @Override
    public final void onDrawableFailed(Drawable drawable) {
    }

    public final void resumeAll() {
        ObjectVector requests = (ObjectVector) this.target;
        // Resumes each request in order, from the range start through its end inclusive; the loop
        // is skipped when the start exceeds the end.
        kotlin.ranges.a range = RangeUtil.until(0, requests.size);
        int index = range.a;
        int last = range.b;
        if (index <= last) {
            while (true) {
                ((ScrollRequest) requests.content[index]).continuation.resumeWith(Unit.INSTANCE);
                if (index == last) {
                    break;
                } else {
                    index++;
                }
            }
        }
        // The vector is cleared after resuming, so a later call does not resume the same requests
        // again.
        requests.clear();
    }

    public final void rotateAtPivot(long pivot, float degrees) {
        DrawCanvas canvas = ((DrawContext) this.target).getCanvas();
        // pivot packs x as float bits in the high 32 bits and y in the low 32. Translating to the
        // pivot, rotating, then translating back makes the rotation happen about the pivot rather
        // than the origin.
        int pivotXBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivot & 4294967295L);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.rotate(degrees);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    public final void scaleFromPivot(float scaleX, float scaleY, long pivot) {
        DrawCanvas canvas = ((DrawContext) this.target).getCanvas();
        // Uses the same pivot unpacking and translate, transform, translate-back sequence as
        // rotateAtPivot, with scaling in place of rotation.
        int pivotXBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivot & 4294967295L);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    public final void translate(float left, float top) {
        ((DrawContext) this.target).getCanvas().translate(left, top);
    }

    // The size is packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits.
    public final void setFrameBounds(float left, float top, float right, float bottom) {
        DrawContext drawContext = (DrawContext) this.target;
        DrawCanvas canvas = drawContext.getCanvas();
        // The new size is the old size minus the insets: width 100 with left 10 and right 5 gives
        // 85, and height 50 with top 2 and bottom 3 gives 45.
        float width = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        long packedSize = (((long) Float.floatToRawIntBits(height)) & 4294967295L) | (widthBits << 32);
        // The checks are written as negated >= tests, so NaN fails as well as negative sizes.
        if (!(Float.intBitsToFloat((int) (packedSize >> 32)) >= 0.0f)
                || !(Float.intBitsToFloat((int) (packedSize & 4294967295L)) >= 0.0f)) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero");
        }
        drawContext.setSize(packedSize);
        // The origin moves to the inset corner after the size is set.
        canvas.translate(left, top);
    }

    public final boolean putLongPreference(long value, String key) {
        // commit writes synchronously, and its result is returned to report success.
        return ((SharedPreferences) this.target).edit().putLong(key, value).commit();
    }

    public final void verifyState() {
        ((VerifiedTarget) this.target).getClass();
        Intrinsics.areEqual((Object) null, (Object) null);
    }
}
