/*
 * Captures the settings of an action button. When called with a content lambda, a composer and an
 * int mask, it either emits MultiFactory.ActionButton with the captured values or calls R on the
 * composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda2 implements Function3 {
    public final String title;
    public final boolean enabled;
    public final BindingFailures config;
    public final EventEmitter2 shape;
    public final Function2 content;
    public final ItemFactory2 colors;
    public final InteractionSourceHolder state;

    public ComposableLambda2(String title, boolean enabled, BindingFailures config, EventEmitter2 shape, Function2 content, ItemFactory2 colors, InteractionSourceHolder state) {
        this.title = title;
        this.enabled = enabled;
        this.config = config;
        this.shape = shape;
        this.content = content;
        this.colors = colors;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the third argument from Number; an argument of another type fails the casts with
        // ClassCastException.
        return invoke((Function2) obj, (e02) obj2, ((Number) obj3).intValue());
    }

    public final Object invoke(Function2 content, e02 composer, int i) {
        Function2 content2 = content;

        // If bits 1 and 2 are both clear, h's result on the content sets 4 when true and 2 when
        // false.
        if ((i & 6) == 0) {
            i |= ((x15) composer).h(content2) ? 4 : 2;
        }
        x15 composerImpl = (x15) composer;
        // O receives bit 0 and whether bits 0, 1 and 4 of the mask differ from the pattern 18.
        if (composerImpl.O(i & 1, (i & 19) != 18)) {
            // The mask shifted left by 3 and limited to 112 moves its low bits into the slot of
            // the second argument; a mask of 4 becomes 32.
            MultiFactory.INSTANCE.ActionButton(this.title, content2, this.enabled, this.config, this.shape, this.content, this.colors, this.state, null, null, composerImpl, (i << 3) & 112);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
