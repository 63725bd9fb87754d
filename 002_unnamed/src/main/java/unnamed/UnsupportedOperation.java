/*
 * Abstract measure policy whose four intrinsic width and height queries always throw
 * IllegalStateException carrying the message given at construction; only subclasses can be
 * instantiated.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedOperation implements IntrinsicMeasurePolicy {
    public final String message;

    public UnsupportedOperation(String str) {
        this.message = str;
    }
    @Override
    public final int maxIntrinsicWidth(LayoutDirectionHolder recompose, List list, int i) {
        // A null message makes this and the other three queries throw NullPointerException
        // instead.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionHolder recompose, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionHolder recompose, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionHolder recompose, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
