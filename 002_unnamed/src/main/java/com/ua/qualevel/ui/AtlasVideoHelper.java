/*
 * Plays a raw-resource video on a SurfaceView and ties the MediaPlayer's life to the surface's.
 * The constructor registers this object as the surface holder's callback. surfaceCreated builds
 * and configures a player, and surfaceDestroyed stops and releases it, so a player exists only
 * while the surface does. Muting, looping and the completion listener are kept in fields and
 * applied to each new player. play, pause and the volume calls do nothing when no player exists.
 */
package com.ua.qualevel.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.ua.dalnelia.DeviceLog;

public class AtlasVideoHelper implements SurfaceHolder.Callback {

    private static final float DEFAULT_VIDEO_VOLUME = 0.8f; //Volume is specified as float ranging from 0.0 to 1.0
    /**
     * Read only in setUpVideo, so a change affects the next player created and not one already
     * playing.
     */
    public boolean LOOPING = true;

    @RawRes
    private int videoId;
    private MediaPlayer videoPlayer;
    private Context appContext;
    private VideoReadyCallback videoReadyCallback;
    private MediaPlayer.OnCompletionListener completionListener;
    private SurfaceView videoView;
    private boolean isMuted = false;

    public AtlasVideoHelper(@NonNull Context context,
                            @NonNull SurfaceView videoView,
                            @RawRes int videoId) {
        this.appContext = context.getApplicationContext();
        this.videoId = videoId;
        this.videoView = videoView;

        // The video is set up once the surface has been created
        this.videoView.getHolder().addCallback(this);
    }

    /**
     * MediaPlayer.create returns a prepared player, or null if it fails, so once this succeeds
     * play() can start at once. The ready callback fires last, after display, looping, scaling,
     * listener and mute are applied and the position is back at the start.
     */
    private void setUpVideo(SurfaceHolder surfaceHolder, int videoId) {
        videoPlayer = MediaPlayer.create(appContext, videoId);

        // Player can be null. Don't remove this.
        if (videoPlayer == null) {
            DeviceLog.info("!!!AtlasVideoHelper was null!!!: Has SurfaceHolder:%b, VideoRes:%d, Has Context:%b", (surfaceHolder != null), videoId, (appContext != null));
            return;
        }

        videoPlayer.setDisplay(surfaceHolder);
        videoPlayer.setLooping(LOOPING);
        videoPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        if (completionListener != null) videoPlayer.setOnCompletionListener(completionListener);
        if (isMuted) videoPlayer.setVolume(0f, 0f);

        videoPlayer.seekTo(0);
        if (videoReadyCallback != null) videoReadyCallback.onVideoReady();
    }

    public void doNotLoop() {
        LOOPING = false;
    }

    public void muteVideo() {
        isMuted = true;
        if (videoPlayer != null) videoPlayer.setVolume(0f, 0f);
    }

    public void pause() {
        if (videoPlayer != null) videoPlayer.pause();
    }

    public void play() {
        if (videoPlayer != null) videoPlayer.start();
    }

    public void setCompletionCallback(MediaPlayer.OnCompletionListener onCompletionListener) {
        completionListener = onCompletionListener;
    }

    public void setVideoReadyCallback(VideoReadyCallback callback) {
        this.videoReadyCallback = callback;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) { }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setUpVideo(holder, videoId);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (videoPlayer != null) {
            // Nulling the field after release makes play, pause and the volume calls do nothing
            // until a new surface creates another player.
            videoPlayer.stop();
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    public void unMuteVideo() {
        isMuted = false;
        if (videoPlayer != null) videoPlayer.setVolume(DEFAULT_VIDEO_VOLUME, DEFAULT_VIDEO_VOLUME);
    }

    public interface VideoReadyCallback {
        void onVideoReady();
    }
}
