package unnamed;

import io.uacf.thumbprint.ui.config.ui.UacfAppBarStyle;
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;

/**
 * The thumbprint screens' styles when the app gives none: an app bar style with no layout of its
 * own, so the screens take the built-in client theme app bar, and no other overrides, so they keep
 * the styles of their layouts and theme.
 */
public final class DefaultStyles {
    public static final UacfStyleProvider DEFAULT_UACF_STYLE_PROVIDER = defaultStyleProvider();

    private DefaultStyles() {
    }

    private static UacfStyleProvider defaultStyleProvider() {
        UacfStyleProvider.Builder builder = new UacfStyleProvider.Builder();
        builder.setAppBarStyle(new UacfAppBarStyle(new UacfAppBarStyle.UacfAppBarStyleBuilder(), 0));
        return builder.build();
    }
}
