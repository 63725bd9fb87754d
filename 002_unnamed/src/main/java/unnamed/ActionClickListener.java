/*
 * Routes a view click to one of several static actions on the owning VideoControlsPresenter,
 * chosen by the byte fixed at construction, so one listener class can serve several buttons.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final VideoControlsPresenter owner;
    public final byte action;

    public ActionClickListener(VideoControlsPresenter presenter, byte actionOperand) {
        owner = presenter;
        action = actionOperand;
    }

    @Override
    public void onClick(View v) {
        // Codes 0 to 3 pick volume, captions, add-video and play/pause; any other code, such as 4,
        // falls to the general click handler.
        switch (action) {
            case 0: VideoControlsPresenter.invokeVolumeAction(owner); break;
            case 1: VideoControlsPresenter.invokeCcAction(owner); break;
            case 2: VideoControlsPresenter.invokeAddVideoAction(owner); break;
            case 3: VideoControlsPresenter.invokePlayPause(owner); break;
            default: VideoControlsPresenter.invokeClickHandler(owner); break;

        }

    }
}
