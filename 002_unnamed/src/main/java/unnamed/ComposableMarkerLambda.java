/*
 * Compose lambda that either renders the wrapped content for a stored Marker or skips its group.
 * Every value of kind runs the same code.
 */
package unnamed;

import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableMarkerLambda implements Function2 {
    public final byte kind;
    public final Function3 $content;
    public final Marker $marker;

    public ComposableMarkerLambda(Function3 function3, Marker marker, byte b) {
        this.kind = b;
        this.$content = function3;
        this.$marker = marker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // For changed flags 2, 2 & 11 == 2, so a skipping composer skips the group. For 3,
                // 3 & 11 == 3, so the content is invoked with the marker, the composer and 8.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    this.$content.invoke(this.$marker, composer, 8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    this.$content.invoke(this.$marker, composer2, 8);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
