/*
 * Compose slot content that draws one text label. It shows the added label when isAdded is true
 * and the add label otherwise, using the stored size and the labelMedium style read from
 * LocalTextStyles.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LabelSlotContent implements Function3 {
    public final boolean $isAdded;
    public final FeedFriendCardFormatter $labelProvider;
    public final long $size;

    public LabelSlotContent(boolean isAdded, FeedFriendCardFormatter feedFriendCardFormatter, long size) {
        $isAdded = isAdded;
        $labelProvider = feedFriendCardFormatter;
        $size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The flags become bit 0 plus whether bits 0 and 4 are anything but bit 4 alone. For 16
        // the second argument is false, and for 17 it is true.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            TextComposable.Text($isAdded
                ? $labelProvider.getAddedLabel() : $labelProvider.getAddLabel(),
                null, $size, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerImpl.consume(LocalTextStyles.current)).labelMedium, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
