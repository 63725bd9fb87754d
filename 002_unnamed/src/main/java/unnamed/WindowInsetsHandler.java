/*
 * Converts incoming platform insets to WindowInsetsCompat, passes them to callback and returns
 * what callback produces. Below API 30 it also forwards the raw insets to
 * InsetAnimationDispatcher. On that path, insets equal to lastInsets are neither stored nor
 * followed by the requestApplyInsets call on v that otherwise ends the method. lastInsets starts
 * null, so the first call never takes that shortcut.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public final View hostView;

    public WindowInsetsCompat lastInsets;

    public final InsetsListener callback;


    public WindowInsetsHandler(final View hostView, final InsetsListener callback) {
        this.hostView = hostView;
        this.callback = callback;
        this.lastInsets = null;
    }


    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        final WindowInsetsCompat windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
        // Before API 30 the insets are dispatched here and unchanged insets are not stored again
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            InsetAnimationDispatcher.dispatch(
                    insets,
                    this.hostView
            );

            if (windowInsets.equals(this.lastInsets)) {
                final WindowInsetsCompat compat = this.callback.onApplyWindowInsets(v, windowInsets);
                return compat.toWindowInsets();
            }
        }
        // This line is reached on every call on API 30 and above, and below 30 only when the
        // insets differ from the previous ones.
        this.lastInsets = windowInsets;

        final WindowInsetsCompat compat = this.callback.onApplyWindowInsets(v, windowInsets);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return compat.toWindowInsets();
        }

        WeakHashMap viewMap = ViewCompat.a;
        ViewInsetsHelper.requestApplyInsets(v);
        return compat.toWindowInsets();
    }
}
