/*
 * A plain View that always reports window system UI visibility as 0, whatever flags the window
 * has.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class SystemUiFreeView extends View {
    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }

    public SystemUiFreeView(Context context) {
        super(context);
    }
}
