/*
 * The two callbacks that fire before and during a change do nothing beyond reading mode, so a
 * concrete subclass only has to supply afterTextChanged; mode is fixed at construction and visible
 * to subclasses.
 */
package unnamed;

import android.text.TextWatcher;

// Adapter: TextWatcher base with empty callbacks; subclasses supply afterTextChanged
public abstract class TextWatcherAdapter implements TextWatcher {
    public final byte mode;

    public TextWatcherAdapter(byte mode) {
        this.mode = mode;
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
     * Not final, so a subclass may still override it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        byte b = this.mode;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        byte b = this.mode;
    }
}
