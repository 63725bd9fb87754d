/*
 * Forwards clicks to static handlers on ShoeShoeGuideCardViewHolder: mode 0 calls onLearnMoreClick
 * and any other mode calls onReEvaluateClick, each given the holder and the clicked view.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.device.shoehome.attributeCards.shoeGuide.ShoeShoeGuideCardViewHolder;

public final class ShoeGuideClickListener implements View.OnClickListener {
    public final ShoeShoeGuideCardViewHolder holder;
    /**
     * Set once at construction, so a given listener instance always triggers the same handler.
     */
    public final byte mode;

    public ShoeGuideClickListener(ShoeShoeGuideCardViewHolder shoeShoeGuideCardViewHolder, byte b) {
        this.mode = b;
        this.holder = shoeShoeGuideCardViewHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ShoeShoeGuideCardViewHolder.onLearnMoreClick(this.holder, v);
                return;
            default:
                ShoeShoeGuideCardViewHolder.onReEvaluateClick(this.holder, v);
                return;
        }
    }
}
