/*
 * Adapts one stored target object to many callback interfaces, each method casting target to the
 * type it needs and forwarding to it. Where a method serves several targets, the tag byte picks
 * the branch, so a tag paired with the wrong target type fails with ClassCastException on first
 * use. Most methods hand the work to a static helper or a method on the target. sendRequest is the
 * largest path: it posts a gzipped JSON batch over HTTP and turns the outcome into a status code,
 * an optional redirect URL and a wait time.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.BrightcoveSeekBarController;
import com.brightcove.player.store.BaseStore;
import com.brightcove.player.view.BrightcovePlayerFragment;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment;
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment;
import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardTabFragment;
import com.velvadex.android.activity.device.atlas.AtlasProductUpsellActivity;
import com.velvadex.android.activity.settings.workoutsettings.coaching.fragment.CoachingTrainingPlanIntervalsFragment;
import com.pelritor.privacy.presentation.didomi.DidomiActivity;
import com.fennora.baselayer.component.button.Button;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.uacf.thumbprint.ui.internal.password.PasswordScreen;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaggedDelegate2 implements ActivityCallback, Transformer, PairListener, EventListener, OnRefreshListener, ScrollListener, ProgressListener, ResultCallback5, ViewStateListener, TimerListener, SuccessContinuation, SelectionListener, ValueListener, Encodable, ActionListener, TaskListener, DidomiCallable, CancelListener {
    /**
     * Read only by apply, createInstance, invoke, transform, onRefresh and processEvent, and each
     * of these sends any tag not named in its switch to its default branch.
     */
    public final byte tag;
    /**
     * Held untyped, so callers must pair it with the tag whose branch casts it to its real type.
     */
    public final Object target;

    public TaggedDelegate2(byte tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Only target and tag are kept, and the event time is not stored.
     */
    public TaggedDelegate2(PlaybackEventTime eventTime, Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Fixes the tag at 23 and keeps only the media load payload, which the tag-23 branch of invoke
     * later reads for its data type.
     */
    public TaggedDelegate2(PlaybackEventTime eventTime, LoadEventDetails loadEventDetails, MediaLoadPayload mediaLoadPayload, IOException ioException, boolean canceled) {
        this.tag = (byte) 23;
        this.target = mediaLoadPayload;
    }

    /**
     * The getClass call on target throws NullPointerException if target is null, before the remote
     * read starts. The int read from the binder interface becomes the holder's result, and a
     * RemoteException from that read propagates to the caller.
     */
    @Override
    public void onResult2(IInterface iInterface, ResultHolder resultHolder) throws RemoteException {
        ((Tint) this.target).getClass();
        resultHolder.setResult(Tint.readRemoteInt(iInterface));
    }

    @Override
    public Object apply(Object obj) {
        // Tag 1 forwards to the store helper. Tags 0, 11 and 12, and any other tag, write the
        // Integer into bindingState and return the stored value, so an input of 3 sets
        // bindingState to 3 and returns 3.
        switch (this.tag) {
            case 0:
            case 11:
            case 12:
            default:
                ProviderConnectionManager providerConnectionManager = (ProviderConnectionManager) this.target;
                Integer it = (Integer) obj;
                providerConnectionManager.bindingState = it;
                return providerConnectionManager.bindingState;
            case 1:
                return BaseStore.a((BaseStore) this.target, (StoreEntry) obj);
        }
    }

    // Posts the gzipped JSON request; encoding failures map to 400, connection failures to 500.
    public UrlEntry sendRequest(Constraints constraints) throws IOException {
        // Target is the transport backend, whose data encoder serialises the batch. The
        // constraints supply the URL, an optional API key and the body.
        TransportBackend backend = (TransportBackend) this.target;
        URL url = (URL) constraints.url;
        String apiKey = (String) constraints.apiKey;
        // Level 4 is Log.INFO, so the request URL is logged only when info logging is on for this
        // tag.
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the checks below and
        // the caller gets the Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The key header is sent only when a key is present, and a null key just omits it.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The try block closes the gzip stream before the response code is read, which writes the
        // gzip trailer so the server receives a complete compressed body.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoder dataEncoder = backend.dataEncoder;
            LogRequestBatch requestBatch = (LogRequestBatch) constraints.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderConfig config = (JsonEncoderConfig) dataEncoder.config;
            // The context is built from the encoder config's object encoders, value encoders,
            // fallback encoder and null-value setting, then writes the batch as JSON through the
            // buffered writer.
            JsonEncoderContext encoderContext = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.add(requestBatch);
            encoderContext.close();
            encoderContext.jsonWriter.flush();
        }
        catch (ConnectException | UnknownHostException e) {
            LogHelper.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new UrlEntry(500, null, 0L);
        }
        catch (EncodingFailure | IOException e) {
            LogHelper.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new UrlEntry(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = responseCode;
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", statusCode));
        }
        LogHelper.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        LogHelper.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only 200 parses a body. For 301, 302 and 307 the code jumps to the Location lookup, and
        // any other code is returned as is, so a 503 yields status 503, no URL and a wait of 0.
        if (responseCode != 302 && responseCode != 301) {
            if (responseCode != 307) {
                if (responseCode != 200) {
                    return new UrlEntry(responseCode, null, 0L);
                }
                UrlEntry urlEntry;
                try (InputStream inputStream = httpURLConnection.getInputStream();
                     InputStream bodyStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    LogResponse logResponse = LogResponse.parse(new BufferedReader(new InputStreamReader(bodyStream)));
                    // The server-supplied nextRequestWaitMillis is passed back so the caller can
                    // delay its next request.
                    urlEntry = new UrlEntry(responseCode, null, logResponse.nextRequestWaitMillis);
                }
                return urlEntry;
            }
        }
        // Reached only for 301, 302 or 307. The Location header becomes the redirect URL returned
        // with the status code.
        String headerField = httpURLConnection.getHeaderField("Location");
        return new UrlEntry(responseCode, new URL(headerField), 0L);
    }

    @Override
    public void call() {
        DidomiActivity didomiActivity = (DidomiActivity) this.target;
        int i = DidomiActivity.STABLE;
        // Preferences are shown only while the activity is not finishing and its lifecycle is at
        // least STARTED, otherwise the call does nothing.
        if (didomiActivity.isFinishing() || !didomiActivity.getLifecycle().getCurrentState().isAtLeast(LifecycleStage.STARTED)) {
            return;
        }
        didomiActivity.showPreferences();
    }

    @Override
    public Object createInstance() {
        switch (this.tag) {
            // Tag 16 calls a no-args constructor. InvocationTargetException is unwrapped so the
            // constructor's own exception is reported, and the other two reflection failures are
            // reported with the exception itself.
            case 16:
                Constructor constructor = (Constructor) this.target;
                Object instance = null;
                try {
                    instance = constructor.newInstance(null);
                }
                catch (InstantiationException e) {
                    ErrorUtils.failWith("Failed to invoke constructor '", ReflectionUtils.describe(constructor), "' with no args", e);
                }
                catch (InvocationTargetException e) {
                    Failures.failWith("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e.getCause());
                }
                catch (IllegalAccessException e) {
                    LogHelper helper = ReflectionUtils.helper;
                    Failures.failWith("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
                return instance;
            // Any other tag allocates the class without running a constructor, and any failure is
            // rethrown as a RuntimeException that names the class.
            default:
                Class cls = (Class) this.target;
                try {
                    return InstanceAllocator.INSTANCE.allocate(cls);
                }
                catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public void attachListener(Object obj, BitFlags bitFlags) {
        // The bit flags are wrapped in a BitFlagChecker before reaching the listener, which gets
        // the target as its player.
        BaseHolder3 player = (BaseHolder3) this.target;
        ((PlayerEventListener) obj).onEvents(player, new BitFlagChecker(bitFlags));
    }

    @Override
    public void registerNativeComponent(ValueSupplier valueSupplier) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, valueSupplier);
    }

    /**
     * Builds one candidate per track in the group, pairing track index i2 with supports[i2]. A
     * group of length 3 gives candidates for 0, 1 and 2, and an empty group gives an empty list.
     * supports must have at least the group's length in entries.
     */
    @Override
    public ThreadOwner createSampleTracks(int i, TrackGroupInfo trackGroup, int[] supports) {
        TrackSelectionParams trackSelectionParams = (TrackSelectionParams) this.target;
        ValueCollectionBuilder builder = ImmutableListFactory.builder();
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            builder.add(new TrackCandidate(i, trackGroup, i2, trackSelectionParams, supports[i2]));
        }
        return builder.build();
    }

    @Override
    public void onResult3(Object obj) {
        AtlasProductUpsellActivity.handleResult((Button) this.target, (Map) obj);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.tag) {
            // Tag 21 stores the target error as the listener's pending player error.
            case 21:
                ((PlaybackMetricsListener) ((AnalyticsEventListener) obj)).pendingPlayerError = (PlayerError) this.target;
                return;
            case 22:
                PlaybackMetricsListener metricsListener = (PlaybackMetricsListener) ((AnalyticsEventListener) obj);
                DecoderStats decoderStats = (DecoderStats) this.target;
                // Counts add to the listener's running totals instead of replacing them, so 5
                // dropped frames plus a droppedBufferCount of 2 gives 7.
                metricsListener.droppedFrames += decoderStats.droppedBufferCount;
                metricsListener.playedFrames += decoderStats.renderedOutputBufferCount;
                return;
            case 23:
                PlaybackMetricsListener loadListener = (PlaybackMetricsListener) ((AnalyticsEventListener) obj);
                loadListener.getClass();
                // Reads the payload kept by the tag-23 constructor and records its data type as
                // the listener's I/O error type.
                loadListener.ioErrorType = ((MediaLoadPayload) this.target).dataType;
                return;
            default:
                ((StateListener) obj).onStateChanged((StateSnapshot) this.target);
                return;
        }
    }

    @Override
    public Object transform(Container container) {
        // Tag 19 forwards to the registrar. Tag 6 and any other tag build a token provider from
        // the container's context, persistence key, factory set and token list provider, plus the
        // executor qualified by the target key.
        switch (this.tag) {
            case 6:
            default:
                TypeKey typeKey = (TypeKey) this.target;
                return new UnlockedTokenProvider((Context) container.get(Context.class), ((FirebaseAppHolder) container.get(FirebaseAppHolder.class)).getPersistenceKey(), container.setOf(TypeKey.of(MultiFactory.class)), container.getProvider(AgentTokenList.class), (Executor) container.getQualified(typeKey));
            case 19:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.target, container);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The screen applies the insets, then the same insets object is returned unchanged.
        PasswordScreen.applyWindowInsets((PasswordScreen) this.target, view, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public void onRefresh() {
        // Tag 8 refreshes the history adapter, tag 9 the challenge home, and any other tag the
        // dashboard tab.
        switch (this.tag) {
            case 8:
                ChallengeHistoryFragment.refreshAdapter((ChallengeHistoryFragment) this.target);
                return;
            case 9:
                ChallengeHomeFragment.onRefreshRequested((ChallengeHomeFragment) this.target);
                return;
            default:
                DashboardTabFragment.refreshDashboard((DashboardTabFragment) this.target);
                return;
        }
    }

    @Override
    public void onResult(int i) {
        CoachingTrainingPlanIntervalsFragment.onResultReceived((CoachingTrainingPlanIntervalsFragment) this.target, i);
    }

    @Override
    public void processEvent(Event event) {
        // Tag 3 sends the event to the player fragment, and every other tag sends it to the seek
        // bar controller.
        switch (this.tag) {
            case 3:
                BrightcovePlayerFragment.a((BrightcovePlayerFragment) this.target, event);
                return;
            default:
                BrightcoveSeekBarController.a((BrightcoveSeekBarController) this.target, event);
                return;
        }
    }

    @Override
    public void update(int i, int i2) {
        // The two ints pass straight through as the range handed to trackVisibleRoutines.
        BrandRoutinesFragment fragment = (BrandRoutinesFragment) this.target;
        BrandRoutinesFragment.Companion companion = BrandRoutinesFragment.Companion;
        fragment.trackVisibleRoutines(i, i2);
    }

    /**
     * The incoming value is ignored, and the result is an already completed task holding the
     * target.
     */
    @Override
    public Task then(Object obj) {
        return Tasks.forResult((ContinuationResult) this.target);
    }

    @Override
    public void timerEventTriggered() {
        // The read timer is cancelled first so it cannot fire again. The reader then fails with
        // code -6 after logging under the listed categories.
        FirmwareRevisionReader reader = (FirmwareRevisionReader) this.target;
        reader.readTimer.cancel();
        DeviceLog.error(Arrays.asList(LogCategory.ATLAS, LogCategory.FIRMWARE, LogCategory.BLUETOOTH), "pw1", "Failed to read Firmware revision. Failing");
        reader.fail(-6, "Failed to Read Firmware Revision");
    }
}
