/*
 * A single Function1 whose kind byte picks one of three actions on the stored target, the index
 * and the call argument.
 */
package unnamed;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutsDao_Impl;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction4 implements Function1 {
    public final byte kind;
    public final int index;
    public final Object target;

    public DispatchingFunction4(byte b, int i, Object obj) {
        this.kind = b;
        this.index = i;
        this.target = obj;
    }

    /**
     * Shortcut that always builds the kind 0 placement action.
     */
    public DispatchingFunction4(LayoutItem layoutItem, int i) {
        this.kind = 0;
        this.target = layoutItem;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayoutItem layoutItem = (LayoutItem) this.target;
                LayoutScope layoutScope = (LayoutScope) obj;
                // Null check: a null scope throws NullPointerException before placement.
                layoutScope.getClass();
                LayoutScope.placeAt(layoutScope, layoutItem, 0, this.index);
                return Unit.INSTANCE;
            case 1:
                return PendingWorkoutsDao_Impl.fetchPendingAsSyncable(this.index, (PendingWorkoutsDao_Impl) this.target, (QueryParams) obj);
            default:
                // Any kind other than 0 or 1 inserts the target collection into the argument list
                // at index; for example, [a, b] with index 1 and collection [x] gives [a, x, b].
                Collection collection = (Collection) this.target;
                return ((List) obj).addAll(this.index, collection);
        }
    }
}
