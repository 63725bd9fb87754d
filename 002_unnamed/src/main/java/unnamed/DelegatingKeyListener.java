/*
 * Wraps another KeyListener and passes every call through unchanged, except onKeyDown. onKeyDown
 * first offers key codes 67 and 112 to MenuPopupBuilder.handleKeyEvent. When that helper reports
 * the event handled, the editable's meta-key state is adjusted and the delegate never sees the
 * key; otherwise the delegate decides.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        // In Android's KeyEvent, 67 is KEYCODE_DEL and 112 is KEYCODE_FORWARD_DEL. The boolean
        // tells the helper which one it got: false for 67 and true for 112. All other keys skip
        // the helper.
        if (keyCode != 67) {
            handled = keyCode != 112 ? false : MenuPopupBuilder.handleKeyEvent(editable, keyEvent, true);
        } else {
            handled = MenuPopupBuilder.handleKeyEvent(editable, keyEvent, false);
        }
        if (handled) {
            // Adjusting meta state after a consumed key keeps pressed modifiers from carrying over
            // as if the key had not been handled.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else if (this.delegate.onKeyDown(view, editable, keyCode, keyEvent)) {
            return true;
        } else {
            return false;
        }
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
