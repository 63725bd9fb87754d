package unnamed;

import java.util.Locale;

public abstract class LocaleConstants {
    /**
     * Always 0, set once in the static initializer.
     */
    public static final int mode;

    static {
        mode = 0;
        // pseudo-locales are constructed but not kept
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}
