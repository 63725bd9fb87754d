/*
 * Runnable that holds a CadenceGauge and a selector byte fixed at construction, and on run starts
 * or finishes a pulse on that gauge through the green or grey pulse callbacks.
 */
package unnamed;

import com.velvadex.android.stats.record.CadenceGauge;
import com.velvadex.android.stats.record.CadenceGauge$greenPulseAnimationCallback$1;
import com.velvadex.android.stats.record.CadenceGauge$greyPulseAnimationCallback$1;

public final class CadenceGaugePulseTask implements Runnable {
    public final byte $id;
    public final CadenceGauge $receiver;

    @Override
    public final void run() {
        byte id = this.$id;
        CadenceGauge cadenceGauge = this.$receiver;
        // Selector 0 starts the green pulse and 1 finishes it; every other value, negatives
        // included, starts the grey pulse.
        switch (id) {
            case 0:
                CadenceGauge$greenPulseAnimationCallback$1.startPulse(cadenceGauge);
                break;
            case 1:
                CadenceGauge$greenPulseAnimationCallback$1.finishPulse(cadenceGauge);
                break;
            default:
                CadenceGauge$greyPulseAnimationCallback$1.startPulse(cadenceGauge);
                break;
        }
    }

    public CadenceGaugePulseTask(CadenceGauge cadenceGauge, byte id) {
        this.$id = id;
        this.$receiver = cadenceGauge;
    }
}
