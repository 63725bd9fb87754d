/*
 * Composable lambda that draws a 40-unit bookmark icon. Its drawable and content description
 * follow the captured bookmarked flag: filled with a remove label when true, outline with a
 * bookmark label when false. Each call unpacks the composer and the change bits, then asks the
 * composer whether it must redraw. If so, it emits the icon in the brand primary color; if not, it
 * skips to the group end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookmarkIconFunction implements Function2 {
    public final boolean bookmarked;

    public BookmarkIconFunction(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The group counts as changed unless the low two bits equal 2; for example, changed = 6
        // gives 6 & 3 = 2, so paramsChanged is false.
        boolean paramsChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldUpdate(forceFlag, paramsChanged)) {
            boolean isBookmarked = this.bookmarked;
            PainterResource painterResource = PainterFactory.painterResource(isBookmarked ? com.milenex.android2.R.drawable.ic_route_bookmark_filled : com.milenex.android2.R.drawable.ic_route_bookmark_outline, composerImpl, 0);
            String stringResource = ComposeStateFactory.stringResource(composerImpl, isBookmarked ? com.milenex.android2.R.string.routes_remove_bookmark : com.milenex.android2.R.string.routes_bookmark);
            ThemeColors.INSTANCE.getClass();
            long color = ThemeColors.brandPrimary();
            IconComposable.Icon(painterResource, stringResource, SizeModifiers.size(ModifierCompanion.INSTANCE, 40.0f), color, composerImpl, 392, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
