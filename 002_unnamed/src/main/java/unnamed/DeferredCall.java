/*
 * Zero-argument callback bound to one VideoControlsPresenter. invoke runs the presenter action
 * that kind selects and returns that action's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
    public final byte kind;
    public final VideoControlsPresenter presenter;

    public DeferredCall(VideoControlsPresenter videoControlsPresenter, byte b) {
        this.kind = b;
        this.presenter = videoControlsPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 toggles volume, 1 toggles captions, 2 adds the video and plays, 3 restarts, and every
        // other byte toggles the controls.
        switch (this.kind) {
            case 0:
                return VideoControlsPresenter.toggleVolume(this.presenter);
            case 1:
                return VideoControlsPresenter.toggleCaptions(this.presenter);
            case 2:
                return VideoControlsPresenter.addVideoAndPlay(this.presenter);
            case 3:
                return VideoControlsPresenter.restartVideo(this.presenter);
            default:
                return VideoControlsPresenter.toggleControls(this.presenter);
        }
    }
}
