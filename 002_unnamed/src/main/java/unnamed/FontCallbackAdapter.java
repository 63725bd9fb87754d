/*
 * Acts on font-loading callbacks for one target whose type depends on kind: kind 0 means a Chip,
 * any other kind a TextMeasureHelper. A retrieved typeface makes a chip re-set its text, request
 * layout and redraw, while a failure leaves the chip untouched. For a helper, a failure or a
 * retrieval with z false marks the text size dirty and tells the listener held in listenerRef, if
 * there is one.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontCallbackAdapter extends ComposerSetters {

    public final byte kind;
    public final Object target;

    public FontCallbackAdapter(byte kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreReason(int reason) {}

    @Override
    public final void onTypefaceRequestFailed(int reason) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                break;
            default:
                {
                    TextMeasureHelper helper = (TextMeasureHelper) obj;
                    helper.textSizeDirty = true;
                    // When listenerRef yields null nobody is notified, but textSizeDirty stays
                    // set.
                    TextSizeListener listener = (TextSizeListener) helper.listenerRef.get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                    }
                    break;
                }
        }
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface, boolean z) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                {
                    Chip chip = (Chip) obj;
                    ChipContentDrawable chipDrawable = chip.a;
                    // Re-apply the text so the chip measures it again with the new typeface
                    chip.setText(chipDrawable.ellipsizeText ? chipDrawable.text : chip.getText());
                    // requestLayout lets the chip take a new size for the re-set text, and
                    // invalidate redraws it.
                    chip.requestLayout();
                    chip.invalidate();
                    return;
                }
            default:
                // With z true a helper is left as it is.
                if (!z) {
                    TextMeasureHelper helper = (TextMeasureHelper) obj;
                    helper.textSizeDirty = true;
                    TextSizeListener listener = (TextSizeListener) helper.listenerRef.get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                    }
                }
                return;
        }
    }
}
