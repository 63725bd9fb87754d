/*
 * Builds a StorageWrapper from a MediaStorage for the context and a FontWeightInterceptor. The
 * interceptor gets the UI mode, which is read only on API 31 or higher and is 0 otherwise.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

public abstract class StorageFactory {

    public static UiModeManager uiModeManager;

    public static final StorageWrapper create(Context context) {
        MediaStorage storage = new MediaStorage(context);
        int uiMode = Build.VERSION.SDK_INT >= 31 ? UiModeHelper.INSTANCE.getUiMode(context) : 0;
        FontWeightInterceptor interceptor = new FontWeightInterceptor(uiMode);
        return new StorageWrapper(storage, interceptor);
    }
}
