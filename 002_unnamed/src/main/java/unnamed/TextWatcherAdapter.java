package unnamed;

import android.text.TextWatcher;

// Adapter: TextWatcher base with empty callbacks; subclasses supply afterTextChanged
public abstract class TextWatcherAdapter implements TextWatcher {
    public final byte mode;

    /**
     * mode is fixed at construction and visible to subclasses.
     */
    public TextWatcherAdapter(byte b) {
        this.mode = b;
    }

    private void onBeforeChangeHook(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedHook(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void afterChangeHook(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangedFinalHook(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Both change callbacks do nothing. afterTextChanged stays abstract, so a concrete subclass
     * must supply it.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        byte b = this.mode;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        byte b = this.mode;
    }
}
