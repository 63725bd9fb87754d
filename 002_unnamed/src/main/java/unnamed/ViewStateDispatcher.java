/*
 * Dispatches disable and update calls. Kind 0 casts the host to datepicker.a and drives its N
 * control; any other kind casts the host to jh7 and repeats the same call on every
 * ViewStateDispatcher in its o collection.
 */
package unnamed;

import java.util.Iterator;

public final class ViewStateDispatcher {

    public final byte kind;
    public final androidx.fragment.app.o target;

    public ViewStateDispatcher(androidx.fragment.app.o viewState, byte kind) {
        this.kind = kind;
        this.target = viewState;
    }

    public final void disable() {
        byte b = kind;
        androidx.fragment.app.o host = target;
        switch (b) {
            case 0:
                ((com.google.android.material.datepicker.a) host).N.setEnabled(false);
                return;

            default:
                // Each nested dispatcher applies its own kind, so the call can recurse through
                // several levels.
                Iterator it = ((jh7) host).o.iterator();
                while (it.hasNext()) {
                    ((ViewStateDispatcher) it.next()).disable();
                }
                return;
        }
    }

    public final void update(Object obj) {
        byte b = kind;
        androidx.fragment.app.o host = target;
        switch (b) {
            case 0:
                com.google.android.material.datepicker.a picker = (com.google.android.material.datepicker.a) host;
                picker.B(picker.x());
                // B is called with x()'s result first; after that, N is enabled only when the a
                // field of w()'s result is non-null.
                picker.N.setEnabled(picker.w().a != null);
                return;
            default:
                Iterator it = ((jh7) host).o.iterator();
                while (it.hasNext()) {
                    ((ViewStateDispatcher) it.next()).update(obj);
                }
                return;
        }
    }
}
