/*
 * Declares the controls and queries of a media player. These cover play-when-ready, playback
 * state, repeat and shuffle modes, seeking by window index and position, positions, durations,
 * buffering, ad indices, tracks, captions, timeline and playback parameters. Video output goes to
 * a SurfaceView or TextureView, each with its own set and clear pair. PlayerListener and
 * VideoListener are registered through separate add and remove pairs. release and stop are the
 * only methods that end playback rather than configure or query it.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.List;

public interface VideoPlayer {
    void setPlayWhenReady(boolean playWhenReady);

    void setShuffleModeEnabled(boolean enabled);

    int getPlaybackState();

    void clearVideoTextureView(TextureView textureView);

    int getRepeatMode();

    long getBufferedPosition();

    int getCurrentWindowIndex();

    PlayerSurface getSurface();

    void setRepeatMode(int repeatMode);

    void clearVideoSurfaceView(SurfaceView surfaceView);

    int getCurrentAdGroupIndex();

    boolean isPlayingAd();

    long getContentPosition();

    PlaybackSettings getPlaybackParameters();

    void stop();

    void setPlaybackParameters(PlaybackSettings parameters);

    boolean isPlaying();

    long getTotalBufferedDuration();

    List getMediaItems();

    void setVideoSurfaceView(SurfaceView surfaceView);

    long getCurrentPosition();

    long getDuration();

    void addListener(PlayerListener listener);

    int getCurrentAdIndexInAdGroup();

    CaptionGroup getCurrentCaptions();

    void setMuted(boolean muted);

    void removeListener(PlayerListener listener);

    List getTrackList();

    int getVideoHeight();

    int getVideoQuality();

    MediaTimeline getTimeline();

    TrackInfo getTracks();

    void release();

    Looper getPlaybackLooper();

    void setVideoTextureView(TextureView textureView);

    VideoDimensions getVideoSize();

    void addVideoListener(VideoListener videoListener);

    void removeVideoListener(VideoListener videoListener);

    void seekTo(int windowIndex, long positionMs);

    boolean isLoading();
}
