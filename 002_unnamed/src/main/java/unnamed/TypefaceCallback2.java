/*
 * Passes typeface results on to a wrapped callback. A priority update hands over the stored
 * fallback font, while a style update hands over the typeface it receives. Once fallbackInvoked is
 * true, both methods return without calling the callback.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback2 extends ComposerSetters {
    public boolean fallbackInvoked;
    public final Typeface fallbackFont;
    public final TypefaceCallback callback;

    public TypefaceCallback2(TypefaceCallback callback, Typeface fallbackFont) {
        this.fallbackFont = fallbackFont;
        this.callback = callback;
    }

    /**
     * The priority value is ignored, and only the fallback font is delivered.
     */
    @Override
    public final void setPriority(int i) {
        if (this.fallbackInvoked) {
            return;
        }
        this.callback.onTypefaceLoaded(this.fallbackFont);
    }

    /**
     * The style flag is ignored, and only the typeface is forwarded.
     */
    @Override
    public final void setTypefaceStyle(Typeface typeface, boolean z) {
        if (this.fallbackInvoked) {
            return;
        }
        this.callback.onTypefaceLoaded(typeface);
    }
}
