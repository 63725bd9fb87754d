/*
 * A dialog cancel listener for RateAppContent whose kind byte selects the handler. Kind 0 goes to
 * onRateDismissed and any other value to onPromptDismissed, each given the content and the
 * cancelled dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvadex.android.record.popups.content.RateAppContent;

public final class RateAppCancelListener implements DialogInterface.OnCancelListener {

    public final byte kind;
    public final RateAppContent content;

    /**
     * The constructor takes the content first and the kind second.
     */
    public RateAppCancelListener(RateAppContent content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        byte kind = this.kind;
        RateAppContent rateAppContent = this.content;
        switch (kind) {
            case 0:
                RateAppContent.onRateDismissed(rateAppContent, dialog);
                return;
            default:
                RateAppContent.onPromptDismissed(rateAppContent, dialog);
                return;
        }
    }
}
