/*
 * Composable item-content function. invoke receives an ItemScope, the item position, a Composer
 * and an integer argument. It renders a remembered lambda built from the captured lists, title,
 * index, dismiss callback and colors for that position.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ContentLambda3 implements Function4 {
    public final List items;
    public final List labels;
    public final String title;
    public final int index;
    public final Function0 onDismiss;
    public final ItemColors colors;

    public ContentLambda3(List items, List labels, String title, int index, Function0 onDismiss, ItemColors colors) {
        this.items = items;
        this.labels = labels;
        this.title = title;
        this.index = index;
        this.onDismiss = onDismiss;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int i = (Integer) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        // The scope is only null-checked here and is not otherwise used.
        itemScope.getClass();
        // The position i goes to ComposeContentLambda6 together with the captured values, so each
        // item gets its own content lambda.
        ContentRenderer.render(ComposableLambdaFactory.rememberLambda(-944373470, new ComposeContentLambda6(this.items, i, this.labels, this.title, this.index, this.onDismiss, this.colors), composer), composer, 6);
        return Unit.INSTANCE;
    }
}
