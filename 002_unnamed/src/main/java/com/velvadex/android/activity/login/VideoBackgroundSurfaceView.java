/*
 * Ties a MediaPlayer to the surface's life. The surface callbacks track readiness in surfaceReady
 * and start or release the player. initVideoPlayer can also be called after setBackgroundResId.
 * The player lives only while the surface does: surfaceDestroyed releases it, and the next
 * surfaceCreated builds a new one.
 */
package com.velvadex.android.activity.login;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velvadex.android.common.MmfLogger;

/**
 * A full-screen background that plays a raw video resource on a loop, muted, once its surface is
 * ready.
 */
public class VideoBackgroundSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Zero means unset, and initVideoPlayer then does nothing.
     */
    private int backgroundResId;
    private MediaPlayer mediaPlayer;
    private boolean surfaceReady;

    public VideoBackgroundSurfaceView(Context context) {
        super(context);
        // Without this registration surfaceReady never becomes true and no video plays.
        getHolder().addCallback(this);
    }

    /**
     * Returns this so initVideoPlayer can be chained. A new id takes effect only after the current
     * player is destroyed.
     */
    public VideoBackgroundSurfaceView setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        return this;
    }

    /**
     * Starts the video, now when the surface is ready, else as soon as it is.
     */
    public void initVideoPlayer() {
        // Calling setBackgroundResId(id).initVideoPlayer() and then getting surfaceCreated still
        // starts only one player.
        if (mediaPlayer != null || !surfaceReady || backgroundResId == 0) {
            return;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            // Builds an android.resource URI from the package name and resource id.
            player.setDataSource(getContext(), Uri.parse("android.resource://" + getContext().getPackageName() + "/" + backgroundResId));
            player.setDisplay(getHolder());
            player.setLooping(true);
            player.setVolume(0f, 0f);
            // prepareAsync returns at once, and playback starts in this callback.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            // Set only after setup succeeds, so after a failure mediaPlayer stays null and a later
            // call can try again.
            mediaPlayer = player;
        } catch (Exception e) {
            MmfLogger.error("Background video could not play.", e);
        }
    }

    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        initVideoPlayer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before release, so initVideoPlayer waits for the next surfaceCreated.
        surfaceReady = false;
        destroy();
    }
}
