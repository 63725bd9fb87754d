/*
 * Wraps one list in a Kotlin function whose byte, fixed at construction, selects the behaviour.
 * Bytes 0 to 4 place the list's items or rows through a LayoutScope and return Unit, and any other
 * byte treats the list as a sink that appends each string argument. The list is the one passed to
 * the constructor, so later changes to it affect the next call.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.SameHeightHorizontalPagerKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutItemsAction implements Function1 {
    public final byte switching_field;
    public final ArrayList ArrayAsCollection;

    public LayoutItemsAction(ArrayList arrayList, byte b) {
        this.switching_field = b;
        this.ArrayAsCollection = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        Unit unit2;
        Unit unit3;
        Unit unit4;
        switch (this.switching_field) {
            case 0:
                LayoutScope lambda = (LayoutScope) obj;
                // Places each item at offset 0,0.
                int size = this.ArrayAsCollection.size();
                for (int i = 0; i < size; i++) {
                    LayoutItem item = (LayoutItem) this.ArrayAsCollection.get(i);
                    LayoutScope.placeItem(lambda, item, 0, 0);
                }
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                LayoutScope placement = (LayoutScope) obj;
                int y = 0;
                ArrayList<LayoutItem> arrayList = this.ArrayAsCollection;
                for (LayoutItem item2 : arrayList) {
                    LayoutScope.placeItem(placement, item2, 0, y);
                    // Stacks items downward, each starting where the previous span ends, e.g.
                    // spans 10 and 20 put items at y 0 and 10.
                    y += item2.span;
                }
                unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                LayoutScope lambda2 = (LayoutScope) obj;
                int size2 = this.ArrayAsCollection.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    LayoutRow row = (LayoutRow) this.ArrayAsCollection.get(i2);
                    List items = row.items;
                    boolean isAnimated = row.animate;
                    // Rows must be positioned first; the MIN_VALUE sentinel sends the message to
                    // Checks.fail before any offsets are read.
                    if (row.position == Integer.MIN_VALUE) {
                        Checks.fail("position() should be called first");
                    }
                    int size3 = items.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        LayoutItem item3 = (LayoutItem) items.get(i3);
                        int[] offsets = row.offsets;
                        // Offsets hold one x,y pair per item, so item i3 reads entries i3*2 and
                        // i3*2+1; masking y with 0xffffffffL keeps a negative y out of the x half,
                        // e.g. x 3 and y -1 pack to 0x00000003FFFFFFFF.
                        int index = i3 * 2;
                        // x and y are packed into the high and low 32 bits
                        long realOffsetNoHighLow = IntOffsets.plus((long) offsets[index] << 32 | offsets[index + 1] & 0xffffffffL, row.base);
                        // Animated rows use placeAnimated and others placeStatic, both with the
                        // offset shifted by row.base.
                        if (isAnimated) {
                            LayoutScope.placeAnimated(lambda2, item3, realOffsetNoHighLow);
                        } else {
                            LayoutScope.placeStatic(lambda2, item3, realOffsetNoHighLow);
                        }
                    }
                }
                unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                return SameHeightHorizontalPagerKt.placeAllItems(this.ArrayAsCollection, (LayoutScope) obj);
            case 4:
                LayoutScope placement2 = (LayoutScope) obj;
                int size4 = this.ArrayAsCollection.size();
                for (int it = 0; it < size4; it++) {
                    // Places each item at 0,0 through placeItemRelative instead of placeItem.
                    LayoutScope.placeItemRelative(placement2, (LayoutItem) this.ArrayAsCollection.get(it), 0, 0);
                }
                unit4 = Unit.INSTANCE;
                return unit4;
            default:
                // Any byte above 4 ends here, casting the argument to String and appending it.
                String value = (String) obj;
                this.ArrayAsCollection.add(value);
                return Unit.INSTANCE;
        }
    }
}
