/*
 * Receives codec frame-rendered events on a Handler and passes them to either an AudioRenderer or
 * a VideoRenderer owner, as chosen by the constructor and recorded in type. The audio constructor
 * registers this object as the codec interface's callback. The video constructor registers a
 * FrameRenderedListener on the MediaCodec. Both use a handler built around this object.
 * handleMessage rebuilds a 64-bit timestamp from the message and either processes it inline for
 * the video owner or passes it to onFrameRendered for the audio owner. Both paths ignore events
 * once this object is no longer the owner's current callback, and they store a thrown error on the
 * owner instead of propagating it.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class CodecCallbackHandler implements Handler.Callback {
    public final Object owner;
    public final Handler handler;
    public final byte type;

    // Constructor for AudioRenderer
    public CodecCallbackHandler(AudioRenderer owner, CodecInterface codecInterface) {
        this.type = 1;
        this.owner = owner;
        this.handler = AudioUtil.createHandler(this);
        codecInterface.setCallback(this, this.handler);
    }

    // Constructor for VideoRenderer
    public CodecCallbackHandler(VideoRenderer owner, LifecycleDispatcher codecHolder) {
        this.type = 0;
        this.owner = owner;
        this.handler = ArrayUtils.createHandler(this);
        ((MediaCodec) codecHolder.codec).setOnFrameRenderedListener(new FrameRenderedListener((byte) 2, this, codecHolder), this.handler);
    }

    public void onFrameRendered(long renderTimeUs) {
        AudioRenderer audioRenderer = (AudioRenderer) owner;
        // Events from a handler that is no longer the owner's callback, or arriving while the
        // owner's codec is null, are dropped.
        if (this != audioRenderer.frameRenderedCallback || audioRenderer.codec == null) {
            return;
        }
        // Long.MAX_VALUE is the end-of-stream marker and only sets the pending flag.
        if (renderTimeUs == Long.MAX_VALUE) {
            audioRenderer.pendingOutputEndOfStream = true;
            return;
        }
        try {
            DataHolder holder = audioRenderer.eventDispatcher;
            audioRenderer.updateOutputFormat(renderTimeUs);
            VideoSize currentVideoSize = audioRenderer.decodedVideoSize;
            // The size is reported only when it is known and differs from the last reported size,
            // so a run of frames at one size posts a single update.
            if (!currentVideoSize.equals(VideoSize.UNKNOWN) && !currentVideoSize.equals(audioRenderer.reportedVideoSize)) {
                audioRenderer.reportedVideoSize = currentVideoSize;
                holder.postUpdate(currentVideoSize);
            }
            audioRenderer.decoderCounters.renderedOutputBufferCount++;
            PlaybackState state = audioRenderer.playbackState;
            // State 3 is written on every frame. The first-frame runnable is posted only on the
            // change into state 3, and only when both an output surface and a handler exist.
            boolean wasUnready = state.state != 3;
            state.state = 3;
            state.clock.getClass();
            state.lastUpdateTime = AudioUtil.toTimestampUs(SystemClock.elapsedRealtime());
            if (wasUnready) {
                Surface surface = audioRenderer.outputSurface;
                if (surface != null) {
                    Handler dataHandler = (Handler) holder.secondValue;
                    if (dataHandler != null) {
                        long now = SystemClock.elapsedRealtime();
                        dataHandler.post(new RenderRunnable(holder, surface, now, (byte) 1));
                    }
                    audioRenderer.firstFrameReported = true;
                }
            }
            audioRenderer.onProcessedOutputBuffer(renderTimeUs);
        } catch (PlaybackError e) {
            audioRenderer.pendingPlaybackException = e;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (this.type) {
            case 0: {
                if (msg.what != 0) {
                    return false;
                }
                // arg1 carries the high 32 bits and arg2 the low 32 bits. Masking each with
                // 0xFFFFFFFFL stops sign extension; for example, arg1 1 and arg2 -1 give
                // 0x1FFFFFFFF = 8589934591.
                int hi = msg.arg1;
                int lo = msg.arg2;
                int sdkInt = ArrayUtils.SDK_INT;
                long createdTimestamp = ((hi & 0xFFFFFFFFL) << 32) | (lo & 0xFFFFFFFFL);
                VideoRenderer videoRenderer = (VideoRenderer) this.owner;
                // A message for a replaced callback is consumed but not acted on.
                if (this != videoRenderer.tunnelingCallback) {
                    return true;
                }
                if (createdTimestamp == Long.MAX_VALUE) {
                    videoRenderer.pendingOutputEndOfStream = true;
                } else {
                    try {
                        videoRenderer.updateOutputFormat(createdTimestamp);
                        videoRenderer.notifyVideoSizeChanged();
                        videoRenderer.decoderCounters.getClass();
                        videoRenderer.notifyRenderedFirstFrame();
                        videoRenderer.onProcessedOutputBuffer(createdTimestamp);
                    } catch (RendererError e) {
                        videoRenderer.pendingPlaybackException = e;
                    }
                }
                return true;
            }
            default: {
                // Only what 0 is handled; other messages return false and so count as unhandled.
                if (msg.what != 0) {
                    return false;
                }
                int hi = msg.arg1;
                int lo = msg.arg2;
                int sdkInt = AudioUtil.SDK_INT;
                long createdTimestamp = ((hi & 0xFFFFFFFFL) << 32) | (lo & 0xFFFFFFFFL);
                onFrameRendered(createdTimestamp);
                return true;
            }
        }
    }
}
