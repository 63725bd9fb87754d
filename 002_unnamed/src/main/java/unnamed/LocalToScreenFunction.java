/*
 * Kotlin Function1 that receives a Mat4 and, if the node's current coordinates exist and are
 * attached, passes the matrix's values array to transformToScreen. It always returns Unit. The
 * superclass call records the referenced function name and signature for this function reference.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalToScreenFunction extends FunctionReferenceBase implements Function1 {
    public final TextInputNode node;

    public LocalToScreenFunction(TextInputNode legacyPlatformTextInputNode) {
        super(1, TextInputServiceAdapter.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = legacyPlatformTextInputNode;
    }

    @Override
    public final Object invoke(Object obj) {
        float[] matrix = ((Mat4) obj).values;
        // Reads the coordinates from the node's state on every call, so later changes to them are
        // picked up.
        NodeCoordinates coordinates = (NodeCoordinates) this.node.coordinatesState.getValue();
        if (coordinates != null) {
            // Detached coordinates are treated the same as absent ones, so this call leaves the
            // matrix untouched.
            if (!coordinates.isAttached()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.transformToScreen(matrix);
            }
        }
        return Unit.INSTANCE;
    }
}
