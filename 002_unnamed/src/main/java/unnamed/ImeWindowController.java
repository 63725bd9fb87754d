/*
 * Shows and hides the soft keyboard through a WindowInsetsController, taken from the
 * insetsController field or else from anchorView. Hiding registers a listener that shares an
 * AtomicBoolean. If the flag is still false, it falls back to InputMethodManager, then removes the
 * listener and hides the IME insets type. With no controller available, hiding defers to
 * KeyboardController. Showing always ends by calling the superclass as well.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeWindowController extends KeyboardController {
    public View anchorView;
    public WindowInsetsController insetsController;

    @Override // unnamed.KeyboardController
    public final void hideIme() {
        View view = this.anchorView;
        WindowInsetsController windowInsetsController = this.insetsController;
        if (windowInsetsController == null && view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            InsetsControlListener listener = new InsetsControlListener(atomicBoolean);
            // The flag is read straight after registration, so only a value the listener sets
            // while being registered can skip the fallback.
            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            // Fall back to the input method manager when the IME cannot be controlled through insets.
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed on every path, so it never outlives this single call.
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached only when neither the field nor anchorView supplies a controller.
        super.hideIme();
    }

    @Override // unnamed.KeyboardController
    public final void showIme() {
        View view = this.anchorView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController = this.insetsController;
        if (windowInsetsController == null && view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            // Without a controller, only the superclass showIme runs.
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.showIme();
    }

    public ImeWindowController(byte kind, Object obj) {
        super(kind, obj);
    }
}
