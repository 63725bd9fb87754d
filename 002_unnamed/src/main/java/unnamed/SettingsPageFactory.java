/*
 * Implements a one-argument function that returns a new ScrollAnimatorAction over the stored
 * animator and uses its argument only to cast it to ItemInfo.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SettingsPageFactory implements Function1 {

    // Selects which variant of the action is created.
    public final byte type;
    public final ScrollAnimator animator;

    public SettingsPageFactory(ScrollAnimator scrollAnimator, byte b) {
        this.type = b;
        this.animator = scrollAnimator;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        ScrollAnimator scrollAnimator = this.animator;
        // A non-null argument of any other type makes this cast throw ClassCastException.
        ItemInfo item = (ItemInfo) obj;
        switch (b) {
            // The byte is inverted on the way through: type 0 builds action type 1, and any other
            // type builds action type 0.
            case 0:
                return new ScrollAnimatorAction(scrollAnimator, (byte) 1);
            default:
                return new ScrollAnimatorAction(scrollAnimator, (byte) 0);
        }
    }
}
