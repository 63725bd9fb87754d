/*
 * Receives renderer, surface-holder and texture-view callbacks in one object and turns each into
 * updates on the owning SimplePlayer. Most renderer events are passed straight to player.listener.
 * First-frame, size, cue and metadata events also fan out to the player's listener sets, and
 * metadata also refreshes the player's media item defaults. Surface and texture callbacks swap the
 * video surface through setVideoSurfaceInternal and report sizes through maybeNotifySurfaceSize,
 * reporting 0x0 when a surface goes away.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerOutputForwarder implements VideoRendererListener, CueListener, MetadataListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener, AudioBecomingNoisyChecker {
    public final SimplePlayer player;

    public PlayerOutputForwarder(SimplePlayer player) {
        this.player = player;
    }

    /**
     * Decoder, frame-drop, error and decoder-counter events reach only player.listener, never the
     * listener sets.
     */
    @Override
    public void onDecoderCreated(String str) {
        this.player.listener.onDecoderCreated(str);
    }

    @Override
    public void onError(IllegalStateException e) {
        this.player.listener.onError(e);
    }

    @Override
    public void onDecoderInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        this.player.listener.onDecoderInputFormatChanged(format, decoderReuseEvaluation);
    }

    @Override
    public void onRenderedFirstFrame(long j, Object obj) {
        SimplePlayer simplePlayer = this.player;
        simplePlayer.listener.onRenderedFirstFrame(j, obj);
        // This is a reference comparison: video listeners hear of the first frame only when it was
        // rendered to the output the player currently holds. Otherwise only player.listener is
        // told.
        if (simplePlayer.videoOutput == obj) {
            for (VideoListener videoListener : (CopyOnWriteArraySet<VideoListener>) simplePlayer.videoListeners) {
                videoListener.onRenderedFirstFrame();
            }
        }
    }

    @Override
    public void onDecoderEnabled(DecoderCounters decoderCounters) {
        this.player.listener.onDecoderEnabled(decoderCounters);
    }

    @Override
    public void onDecoderDisabled(DecoderCounters decoderCounters) {
        this.player.listener.onDecoderDisabled(decoderCounters);
    }

    @Override
    public void onVideoFramesDropped(int i, long j) {
        this.player.listener.onVideoFramesDropped(i, j);
    }

    @Override
    public void onDecoderInitialized(long j, long j2, String str) {
        this.player.listener.onDecoderInitialized(j, j2, str);
    }

    @Override
    public void onCues(List list) {
        SimplePlayer simplePlayer = this.player;
        // currentCues is stored before the listeners run, so a listener that reads it from the
        // player sees the same list it was given.
        simplePlayer.currentCues = list;
        for (CueListener cueListener : (CopyOnWriteArraySet<CueListener>) simplePlayer.cueListeners) {
            cueListener.onCues(list);
        }
    }

    @Override
    public void onDroppedFrames(int i, long j) {
        this.player.listener.onDroppedFrames(i, j);
    }

    /**
     * Loading changes are ignored here.
     */
    @Override
    public void onIsLoadingChanged(boolean z) {
    }

    @Override
    public void onMetadata(EntryList entryList) {
        SimplePlayer simplePlayer = this.player;
        simplePlayer.listener.onMetadata(entryList);
        PlayerState playerState = simplePlayer.playerState;
        // Each entry in turn populates a builder obtained from the current defaults, and the built
        // result becomes the candidate defaults.
        MediaMetadataBuilder builder = playerState.mediaItemDefaults.buildUpon();
        int i = 0;
        while (true) {
            Entry[] entryArr = entryList.entries;
            if (i >= entryArr.length) {
                break;
            }
            entryArr[i].populateMetadata(builder);
            i++;
        }
        MediaItemDefaults mediaItemDefaults = new MediaItemDefaults(builder);
        // Only a changed value is stored and announced: message 15 carrying a
        // MediaItemDefaultsUpdate is enqueued and flushed at once, so repeated identical metadata
        // sends nothing.
        if (!mediaItemDefaults.equals(playerState.mediaItemDefaults)) {
            playerState.mediaItemDefaults = mediaItemDefaults;
            MessageDispatcher messageDispatcher = playerState.messageDispatcher;
            messageDispatcher.enqueue(15, new MediaItemDefaultsUpdate((byte) 0, playerState));
            messageDispatcher.flush();
        }
        // Metadata listeners are told after the defaults step, whether or not the defaults
        // changed.
        for (MetadataListener metadataListener : (CopyOnWriteArraySet<MetadataListener>) simplePlayer.metadataListeners) {
            metadataListener.onMetadata(entryList);
        }
    }

    /**
     * Play-when-ready changes and playback-state changes both funnel into the same player method,
     * and their arguments are not passed on.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {
        this.player.onPlaybackStateChange();
    }

    @Override
    public void onPlaybackStateChanged(int i) {
        this.player.onPlaybackStateChange();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // Wraps the texture in a new Surface and installs it, then stores it in player.surface and
        // reports the texture's size.
        Surface surface = new Surface(surfaceTexture);
        SimplePlayer simplePlayer = this.player;
        simplePlayer.setVideoSurfaceInternal(surface);
        simplePlayer.surface = surface;
        simplePlayer.maybeNotifySurfaceSize(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        SimplePlayer simplePlayer = this.player;
        simplePlayer.setVideoSurfaceInternal(null);
        simplePlayer.maybeNotifySurfaceSize(0, 0);
        // Returning true tells TextureView that it may release the SurfaceTexture itself.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.player.maybeNotifySurfaceSize(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        SimplePlayer simplePlayer = this.player;
        simplePlayer.listener.onVideoSizeChanged(videoSize);
        // Each video listener gets the size twice: once as the VideoSize object and once as its
        // four separate fields.
        for (VideoListener next : (CopyOnWriteArraySet<VideoListener>) simplePlayer.videoListeners) {
            next.onVideoSizeChanged(videoSize);
            next.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // The pixel format argument is ignored; only the width and height are passed on.
        this.player.maybeNotifySurfaceSize(i2, i3);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        SimplePlayer simplePlayer = this.player;
        // The holder's surface is installed or removed only when surfaceHolderSet is true, but
        // destruction always reports a 0x0 size.
        if (simplePlayer.surfaceHolderSet) {
            simplePlayer.setVideoSurfaceInternal(surfaceHolder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SimplePlayer simplePlayer = this.player;
        if (simplePlayer.surfaceHolderSet) {
            simplePlayer.setVideoSurfaceInternal(null);
        }
        simplePlayer.maybeNotifySurfaceSize(0, 0);
    }
}
