/*
 * Callback bound to one list index whose kind picks one of two actions. It either stores a new
 * rendering at that index and notifies with the whole list, or it refreshes the item at that
 * index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ElementUpdater implements Function1 {
    public final byte kind;
    public final ListController owner;
    public final int index;

    public ElementUpdater(ListController listController, int i, byte b) {
        this.kind = b;
        this.owner = listController;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.kind;
        int index = this.index;
        ListController listController = this.owner;
        switch (b) {
            case 0:
                // Kind 0 replaces the rendering in place and passes the full renderings list to
                // onItemsChanged.
                ArrayList arrayList = listController.renderings;
                arrayList.set(index, obj);
                listController.state.onItemsChanged.invoke(arrayList);
                break;
            default:
                // Every other kind expects a List argument, and getClass throws on null. An index
                // past the end of items makes getOrNull return null, and the method then returns
                // without refreshing.
                List list = (List) obj;
                list.getClass();
                ListItem listItem = (ListItem) CollectionsKt.getOrNull(listController.items, index);
                if (listItem == null) {
                    return Unit.INSTANCE;
                }
                ListController.refreshItem(listItem);
                break;
        }
        return Unit.INSTANCE;
    }
}
