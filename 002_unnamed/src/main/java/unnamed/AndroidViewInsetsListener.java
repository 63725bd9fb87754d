/*
 * Adapts window insets for a view hosted through a ViewFactoryHolder. Applied insets go straight
 * to the holder's f method. Computed insets are adjusted by the gaps between the holder's node and
 * each edge of the root; those gaps are measured, clamped at zero and passed to
 * AndroidViewHolder.e along with both inset sets.
 */
package unnamed;

import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class AndroidViewInsetsListener extends InsetsDispatchBase {
    public final ViewFactoryHolder viewFactoryHolder;

    public AndroidViewInsetsListener(ViewFactoryHolder viewFactoryHolder2) {
        super(1);
        this.viewFactoryHolder = viewFactoryHolder2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(WindowInsetsCompat windowInsetsCompat, List list) {
        Marker marker = AndroidViewHolder.A;
        return this.viewFactoryHolder.f(windowInsetsCompat);
    }

    @Override
    public final BillingEventLogger onComputeInsets(InsetsParams insetsParams, BillingEventLogger billingEventLogger) {
        Marker marker = AndroidViewHolder.A;
        ViewFactoryHolder viewFactoryHolder2 = this.viewFactoryHolder;
        NodeCoordinator nodeCoordinator = viewFactoryHolder2.z.F.c;
        // When the V.n flag is false, the incoming insets are returned untouched and nothing is
        // measured.
        if (!nodeCoordinator.V.n) {
            return billingEventLogger;
        }
        long round = ComposerSetters.roundPackedFloats(nodeCoordinator.Y(0L));
        // The rounded packed value keeps x in the high 32 bits and y in the low 32 bits, and
        // negative parts are clamped to zero.
        int i = (int) (round >> 32);
        if (i < 0) {
            i = 0;
        }
        int i4 = (int) (round & 4294967295L);
        if (i4 < 0) {
            i4 = 0;
        }
        long g = IconResolver.findRoot(nodeCoordinator).getSize();
        int i6 = (int) (g & 4294967295L);
        // Bottom-right corner of the node, packed as float offset.
        long size = nodeCoordinator.c;
        long Y = ComposerSetters.roundPackedFloats(nodeCoordinator.Y((((long) Float.floatToRawIntBits((int) (size >> 32))) << 32)
                | (Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L)));
        // The right and bottom gaps are the root size minus the corner position, each floored at
        // zero: a 1080x2400 root with its corner at (1000, 2300) gives 80 and 100.
        int i5 = ((int) (g >> 32)) - ((int) (Y >> 32));
        if (i5 < 0) {
            i5 = 0;
        }
        int i2 = 0;
        if (i6 - ((int) (Y & 4294967295L)) >= 0) {
            i2 = i6 - ((int) (Y & 4294967295L));
        }
        // When all four gaps are zero, the same object is returned instead of a new one.
        if (i == 0 && i4 == 0 && i5 == 0 && i2 == 0) {
            return billingEventLogger;
        }
        return new BillingEventLogger(AndroidViewHolder.e((InsetsCompat) billingEventLogger.primary, i, i4, i5, i2), AndroidViewHolder.e((InsetsCompat) billingEventLogger.secondary, i, i4, i5, i2));
    }
}
