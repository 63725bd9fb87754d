/*
 * Runnable that calls one of seven static ShoeFragment methods on the fragment, chosen by the byte
 * id given at construction.
 */
package unnamed;

import com.velvadex.android.device.shoehome.detail.ShoeFragment;

public final class ShoeFragmentAction implements Runnable {
    public final byte $r8$classId;
    public final ShoeFragment this$0;

    public ShoeFragmentAction(ShoeFragment shoeFragment, byte b) {
        this.$r8$classId = b;
        this.this$0 = shoeFragment;
    }

    @Override
    public final void run() {
        // Ids 0 to 5 map to M, G, I, w, H and y; every other id, negatives included, runs D, so an
        // out-of-range id is not ignored.
        switch (this.$r8$classId) {
            case 0:
                ShoeFragment.M(this.this$0);
                return;
            case 1:
                ShoeFragment.G(this.this$0);
                return;
            case 2:
                ShoeFragment.I(this.this$0);
                return;
            case 3:
                ShoeFragment.w(this.this$0);
                return;
            case 4:
                ShoeFragment.H(this.this$0);
                return;
            case 5:
                ShoeFragment.y(this.this$0);
                return;
            default:
                ShoeFragment.D(this.this$0);
                return;
        }
    }
}
