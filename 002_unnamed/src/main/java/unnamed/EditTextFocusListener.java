/*
 * One-shot listener: when the window gains focus, it unregisters itself and, if the EditText is
 * focused, posts a task to it.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.EditText;

public final class EditTextFocusListener
implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final EditText editText;

    public EditTextFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ViewTreeObserver vto = this.editText.getViewTreeObserver();
            // Focus losses leave the listener registered; only a gain removes it.
            vto.removeOnWindowFocusChangeListener(this);
            if (this.editText.isFocused()){
                IndexedRunnable task = new IndexedRunnable((byte)16, this.editText);
                this.editText.post(task);
            }
        }
    }
}
