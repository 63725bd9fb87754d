/*
 * Handles a click on a button banner, using the action byte to pick which of the banner's
 * callbacks to run. Every branch finishes by calling e() on the banner.
 */
package unnamed;

import android.view.View;

import zendesk.ui.android.common.buttonbanner.ButtonBannerView;

public final class ButtonBannerClickListener implements View.OnClickListener {
    public final byte action;
    public final ButtonBannerView bannerView;

    public ButtonBannerClickListener(ButtonBannerView buttonBannerView, byte b) {
        this.action = b;
        this.bannerView = buttonBannerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonBannerView buttonBannerView = this.bannerView;
        switch (this.action) {
            case 0:
                buttonBannerView.c.a.invoke();
                buttonBannerView.e();
                return;
            case 1:
                // Action 1 runs no callback. It reads the static k and then only calls e().
                int ignored = ButtonBannerView.k;
                buttonBannerView.e();
                return;
            case 2:
                buttonBannerView.c.b.invoke();
                buttonBannerView.e();
                return;
            // Action 3, and any value other than 0, 1 or 2, invokes c.b and also cancels j before
            // calling e().
            case 3:
                buttonBannerView.c.b.invoke();
                buttonBannerView.j.cancel();
                buttonBannerView.e();
                return;
            default:
                buttonBannerView.c.b.invoke();
                buttonBannerView.j.cancel();
                buttonBannerView.e();
                return;
        }
    }
}
