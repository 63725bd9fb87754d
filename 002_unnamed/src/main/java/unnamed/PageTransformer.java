/*
 * Applies a transformation to a page view from its float position.
 */
package unnamed;

import android.view.View;

public interface PageTransformer {

   void transformPage(View page, float position);
}
