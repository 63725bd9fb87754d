/*
 * One-argument action whose kind picks the effect. Kind 0 fills inspector info for a padding of
 * progress dp, and any other kind scales and fades a graphics layer by progress.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleAction implements Function1 {
    public final byte kind;
    public final float progress;

    public StyleAction(float progress, byte kind) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object from) {
        byte kind = this.kind;
        float progress = this.progress;
        switch (kind) {
            case 0:
                InspectorInfo info = (InspectorInfo)from;
                info.name = "padding";
                info.value = new Dp(progress);
                return Unit.INSTANCE;
            default:
                GraphicsLayerState layer = (GraphicsLayerState)from;
                // With s equal to one minus progress, a progress of 0 gives scale and alpha near
                // 1, and a progress of 1 gives a scale of 0.9 and an alpha of 0.6.
                float s = 1.0F - progress;
                float scale = 0.9F + s * 0.100000024F;
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                layer.setAlpha(0.6F + s * 0.39999998F);
                return Unit.INSTANCE;
        }
    }
}
