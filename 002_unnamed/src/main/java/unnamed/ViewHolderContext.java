/*
 * Copies callback and style from an ApiClientHolder, casting them to Function0 and ViewStyle; a
 * value of another type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewHolderContext {
    public final Function0 callback;
    public final ViewStyle style;

    public ViewHolderContext(ApiClientHolder delegate) {
        this.callback = (Function0) delegate.callback;
        this.style = (ViewStyle) delegate.style;
    }
}
