/*
 * Routes MediaPlayer playback errors to one of two static handlers chosen by tag. The player,
 * error code and extra code are passed unchanged, and the handler's answer becomes the onError
 * result.
 */
package unnamed;

import android.media.MediaPlayer;

import com.brightcove.player.display.VideoDisplayComponent;
import com.velvadex.android.activity.onboarding.AtlasOnboardingCoachingFragment;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final byte tag;
    public final Object target;

    public ErrorListener(byte b, Object obj) {
        this.tag = b;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Tag 0 needs an AtlasOnboardingCoachingFragment target and any other tag a
        // VideoDisplayComponent, or the cast throws ClassCastException.
        switch (this.tag) {
            case 0:
                return AtlasOnboardingCoachingFragment.onVideoError((AtlasOnboardingCoachingFragment) this.target, mediaPlayer, i, i2);
            default:
                return VideoDisplayComponent.e((VideoDisplayComponent) this.target, mediaPlayer, i, i2);
        }
    }
}
