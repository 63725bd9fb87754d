/*
 * A no-argument callback for an option click. When invoked, it reads the current Rect2 from
 * lazyItem and hands it to onValue, then reports OPTION_CLICK with the item and its position to
 * onClick, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OptionClickAction implements Function0 {

    public final Function1 onValue;
    public final Function3 onClick;
    public final FeedStoryModel item;
    public final int position;
    public final MutableStateHolder lazyItem;

    public OptionClickAction(Function1 onValue, Function3 onClick, FeedStoryModel item, int position, MutableStateHolder lazyItem) {
        this.onValue = onValue;
        this.onClick = onClick;
        this.item = item;
        this.position = position;
        this.lazyItem = lazyItem;
    }

    @Override
    public final Object invoke() {
        // The rectangle is read when the action runs, not when it is built, so it reflects the
        // holder's value at click time.
        Rect2 rect = (Rect2) this.lazyItem.getValue();
        this.onValue.invoke(rect);
        this.onClick.invoke(FeedAction.OPTION_CLICK, this.item, Integer.valueOf(this.position));
        return Unit.INSTANCE;
    }
}
