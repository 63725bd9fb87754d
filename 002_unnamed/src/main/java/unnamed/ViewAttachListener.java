package unnamed;

import android.view.View;

/**
 * Notified when a view is attached or detached. Each call receives the view concerned.
 */
public interface ViewAttachListener {
   void onViewAttached(View view);

   void onViewDetached(View view);
}
