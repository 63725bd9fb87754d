package unnamed;

import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;

/**
 * The thumbprint screens' styles when the app gives none: no overrides, so the screens keep the
 * styles of their layouts and theme.
 */
public final class DefaultStyles {
    public static final UacfStyleProvider DEFAULT_UACF_STYLE_PROVIDER = new UacfStyleProvider.Builder().build();

    private DefaultStyles() {
    }
}
