/*
 * When invoked with a LayoutScope, places up to three layout items in order and always returns
 * Unit. The first item is always placed. The second and third are placed at their own x and y only
 * when they are non-null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayeredDrawLambda implements Function1 {
    public final LayoutItem firstLayer;
    public final int firstY;
    public final LayoutItem secondLayer;
    public final int secondX;
    public final int secondY;
    public final LayoutItem thirdLayer;
    public final int thirdX;
    public final int thirdY;

    public LayeredDrawLambda(LayoutItem firstLayer, int firstY, LayoutItem secondLayer, int secondX, int secondY, LayoutItem thirdLayer, int thirdX, int thirdY) {
        this.firstLayer = firstLayer;
        this.firstY = firstY;
        this.secondLayer = secondLayer;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdLayer = thirdLayer;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object invoke(Object scope) {
        LayoutScope layoutScope = (LayoutScope) scope;
        // The first layer is not null-checked here and always uses x 0; only its y is stored.
        LayoutScope.placeAligned(layoutScope, this.firstLayer, 0, this.firstY);
        // A null second or third layer is skipped, and its stored coordinates are then ignored.
        if (this.secondLayer != null) {
            LayoutScope.placeAligned(layoutScope, this.secondLayer, this.secondX, this.secondY);
        }
        if (this.thirdLayer != null) {
            LayoutScope.placeAligned(layoutScope, this.thirdLayer, this.thirdX, this.thirdY);
        }
        return Unit.INSTANCE;
    }
}
