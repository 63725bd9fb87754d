// Stand-in for the ad SDK's video player (com.syrodex.sdk.video.BaseVideoPlayer), which no file holds: Android's
// VideoView, telling its callbacks when the video is prepared, played, paused, resumed, completed or fails.
package com.syrodex.sdk.video;

import android.content.Context;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoPlayer extends VideoView implements VideoPlayer {

    private final List<PlayerCallback> callbacks = new ArrayList<>();

    private boolean started;

    public BaseVideoPlayer(Context context) {
        super(context);
        setOnPreparedListener(mp -> {
            for (PlayerCallback callback : callbacks) {
                callback.onPrepared();
            }
        });
        setOnCompletionListener(mp -> {
            for (PlayerCallback callback : callbacks) {
                callback.onCompleted();
            }
        });
        setOnInfoListener((mp, what, extra) -> {
            for (PlayerCallback callback : callbacks) {
                callback.onInfo(what, extra);
            }
            return false;
        });
        setOnErrorListener((mp, what, extra) -> {
            for (PlayerCallback callback : callbacks) {
                callback.onError(what, extra);
            }
            return true;
        });
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void start() {
        super.start();
        for (PlayerCallback callback : callbacks) {
            if (started) {
                callback.onResume();
            } else {
                callback.onPlay();
            }
        }
        started = true;
    }

    @Override
    public void pause() {
        super.pause();
        for (PlayerCallback callback : callbacks) {
            callback.onPause();
        }
    }

    public void onDestroy() {
        stopPlayback();
        callbacks.clear();
    }
}
