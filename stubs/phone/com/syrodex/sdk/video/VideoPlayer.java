// Stand-in for the ad SDK's video player interface (com.syrodex.sdk.video.VideoPlayer), which no file holds: the
// callbacks that MraidVideoView hears.
package com.syrodex.sdk.video;

public interface VideoPlayer {

    void addPlayerCallback(PlayerCallback callback);

    interface PlayerCallback {
        void onPrepared();

        void onPlay();

        void onPause();

        void onResume();

        void onCompleted();

        void onInfo(int what, int extra);

        void onError(int what, int extra);
    }
}
