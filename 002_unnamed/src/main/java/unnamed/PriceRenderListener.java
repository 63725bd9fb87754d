/*
 * Forwards paid-ad events, together with their auction data, to one of two DynamicPriceRenderer
 * handlers chosen by the kind given at construction.
 */
package unnamed;

import com.adsbynimbus.google.DynamicPriceRenderer;
import com.adsbynimbus.google.GoogleAuctionData;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PriceRenderListener implements OnPaidEventListener {
    public final byte kind;
    public final GoogleAuctionData auctionData;

    public PriceRenderListener(GoogleAuctionData auctionData, byte kind) {
        this.kind = kind;
        this.auctionData = auctionData;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Kind 0 goes to b; every other kind goes to d.
        switch (kind) {
            default:
                DynamicPriceRenderer.d(auctionData, adValue);
                break;
            case 0:
                DynamicPriceRenderer.b(auctionData, adValue);
        }
    }
}
