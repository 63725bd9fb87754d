/*
 * Serves several roles, chosen by kind, around a Context. It builds resource layers that yield
 * AssetFileDescriptor objects and opens and closes those descriptors. It also starts a one-thread
 * background initializer and assembles the five playback renderers. Audio capabilities come from
 * the device maker, the SDK level or the sticky HDMI audio plug broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RendererFactory implements Dimensional, ResourceDecoder, DataSourceCloser {
    /**
     * Selects the behavior of build; kind 1 is the only value it checks separately.
     */
    public final byte kind;
    public final Context context;

    public RendererFactory(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * This constructor fixes kind at 2 and keeps the application context, so the instance does not
     * hold a shorter-lived Context.
     */
    public RendererFactory(Context context) {
        this.kind = 2;
        this.context = context.getApplicationContext();
    }

    @Override
    public final Layer build(Constraints constraints) {
        switch (this.kind) {
            case 1:
                return new ResourceLayer(context, this);
        }
        return new ResourceLayer(context, constraints.withTypes(Integer.class, AssetFileDescriptor.class));
    }

    @Override
    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final void close2(Object object) throws IOException {
        ((AssetFileDescriptor) object).close();
    }

    @Override
    public final void init(EffectRunner effectRunner) {
        NamedThreadFactory2 namedThreadFactory2 = new NamedThreadFactory2("EmojiCompatInitializer", (byte) 0);
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core size 0, maximum 1, an unbounded queue and a 15-second keep-alive give at most one
        // worker thread. It starts on the first task and ends after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, linkedBlockingDeque, namedThreadFactory2);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The runnable gets this factory, the effect runner and the executor itself, tagged with
        // kind 8.
        threadPoolExecutor.execute(new DispatchRunnable(this, effectRunner, threadPoolExecutor, (byte) 8));
    }

    /**
     * Returns renderers in a fixed order: video, audio, text, metadata, camera motion.
     */
    public BaseRenderer[] createRenderers(Handler mainHandler, PlayerOutputForwarder videoOutputListener, PlayerOutputForwarder audioOutputListener, PlayerOutputForwarder textOutputListener, PlayerOutputForwarder metadataOutputListener) {
        Context context = this.context;
        ArrayList renderers = new ArrayList<>();
        // The video renderer reports dropped frames in batches of 50 and uses a 5000 ms joining
        // time.
        int droppedFramesToNotify = 50;
        long joiningTimeMs = 5000L;
        VideoRenderer videoRenderer = new VideoRenderer(context, joiningTimeMs, mainHandler, videoOutputListener, droppedFramesToNotify);

        renderers.add(videoRenderer);
        Context context2 = this.context;
        AudioSinkImpl audioSink;
        AudioCapabilities capabilities = AudioCapabilities.DEFAULT;

        IntentFilter audioPlugFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
        // Passing a null receiver only reads the last sticky HDMI audio plug broadcast without
        // registering; the result is null if none was sent.
        Intent audioPlugIntent = context2.registerReceiver(null, audioPlugFilter);
        // Capability choice, first match wins. Example: an SDK 28 device from another maker with
        // no HDMI plugged in falls through every branch and keeps DEFAULT.
        if (ArrayUtils.SDK_INT >= 17 && ("Amazon".equals(ArrayUtils.DEVICE_MANUFACTURER) || "Xiaomi".equals(ArrayUtils.DEVICE_MANUFACTURER)) && Settings.Global.getInt(context2.getContentResolver(), "external_surround_sound_enabled", 0) == 1) {
            capabilities = AudioCapabilities.EXTERNAL_SURROUND;
        } else if (ArrayUtils.SDK_INT >= 29) {
            // On SDK 29 and up the plug broadcast is ignored and channel count is fixed at 8.
            int[] supportedEncodings = EncodingsUtil.getSupportedEncodings();
            int maxChannelCount = 8;
            capabilities = new AudioCapabilities(supportedEncodings, maxChannelCount);
        } else {
            if (audioPlugIntent != null && audioPlugIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
                int[] supportedEncodings = audioPlugIntent.getIntArrayExtra("android.media.extra.ENCODINGS");
                // The channel count defaults to 8 when the broadcast omits it.
                int maxChannelCount = audioPlugIntent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
                capabilities = new AudioCapabilities(supportedEncodings, maxChannelCount);
            }
        }
        // The audio sink is built with no audio processors.
        AudioProcessor[] audioProcessors = new AudioProcessor[0];

        Constraints constraints = new Constraints(audioProcessors);
        AudioSinkImpl sinkImpl = new AudioSinkImpl(capabilities, constraints);

        audioSink = sinkImpl;
        AudioRenderer audioRenderer = new AudioRenderer(context2, mainHandler, audioOutputListener, audioSink);

        renderers.add(audioRenderer);
        // Text and metadata output is delivered on the main handler's looper.
        Looper textLooper = mainHandler.getLooper();
        TextRenderer textRenderer = new TextRenderer(textOutputListener, textLooper);
        renderers.add(textRenderer);
        Looper metadataLooper = mainHandler.getLooper();
        MetadataRenderer metadataRenderer = new MetadataRenderer(metadataOutputListener, metadataLooper);
        renderers.add(metadataRenderer);
        CameraMotionRenderer cameraMotionRenderer = new CameraMotionRenderer();
        renderers.add(cameraMotionRenderer);
        BaseRenderer[] template = new BaseRenderer[0];
        // An empty template makes toArray allocate an array of exactly the list's size.
        return (BaseRenderer[]) renderers.toArray(template);
    }

    @Override
    public Object openRawResource(int resId, Resources.Theme theme, Resources res) {
        // openRawResourceFd yields an AssetFileDescriptor, the type getDataClass declares; theme
        // is unused.
        return res.openRawResourceFd(resId);
    }
}
