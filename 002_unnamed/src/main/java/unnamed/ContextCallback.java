package unnamed;

import android.content.Context;

public interface ContextCallback extends ItemListProvider {
    /**
     * Receives an Android Context together with the event it belongs to.
     */
    void onContext(Context context, ContextEvent event);
}
