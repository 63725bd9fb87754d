/*
 * Renders one string as composable content in one of four ways chosen by the kind byte. Kind 0
 * shows the accepted label, 1 plain Text, 2 padded Text in the labelLarge style, and any other
 * value a feed title row. invoke receives the composer and an Integer of flags as plain Objects,
 * as Function2 requires, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final byte kind;
    public final String label;

    public ContentLambda2(String str, byte b) {
        this.kind = b;
        this.label = str;
    }

    /**
     * The int argument is ignored, so this builds the same object as the first constructor.
     */
    public ContentLambda2(String str, int i, byte b) {
        this.kind = b;
        this.label = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte b = this.kind;
        String str = this.label;
        switch (b) {
            case 0:
                ComposeContext composer = (ComposeContext) composerArg;
                ((Integer) flagsArg).intValue();
                // The incoming flags are unboxed but not used; a fixed value from
                // UiUtils.interleaveBits(1) is passed instead.
                FeedChallengeViews.showAcceptedLabel(str, composer, UiUtils.interleaveBits(1));
                return Unit.INSTANCE;
            case 1:
                ComposeContext composer2 = (ComposeContext) composerArg;
                int flags = (Integer) flagsArg;
                // changed is false only when the low two bits equal 2. For example, flags 6
                // (binary 110) gives 2, while flags 0 or 1 give true.
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // When O returns true the text is emitted; otherwise R is called and nothing is
                // drawn.
                if (composerImpl.O(flags & 1, changed)) {
                    TextComposable.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            case 2:
                ComposeContext composer3 = (ComposeContext) composerArg;
                int flags2 = (Integer) flagsArg;
                boolean changed2 = (flags2 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                if (composerImpl2.O(flags2 & 1, changed2)) {
                    // The text gets padding of 10 and 6, the shared default spacing and the
                    // labelLarge style read from the typography local.
                    TextComposable.Text(str, BundleFactory.padding(ModifierCompanion.INSTANCE, 10.0f, 6.0f), 0L, ShareComposablesKt.defaultSpacing, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerImpl2.j(LocalTextStyles.typography)).labelLarge, composerImpl2, 24624, 0, 131052);
                } else {
                    composerImpl2.R();
                }
                return Unit.INSTANCE;
            default:
                ComposeContext composer4 = (ComposeContext) composerArg;
                ((Integer) flagsArg).intValue();
                ActivityFeedComponentsKt.TitleRow(str, composer4, UiUtils.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}
