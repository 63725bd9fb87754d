/*
 * The callback surface for something that receives an image load. It reports its size
 * asynchronously, holds its current Request2, and gets Drawables when a load starts, fails, is
 * cleared or becomes ready.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleListener {
    Request2 getRequest();

    void getSize(SizeCallback sizeCallback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object obj, Transition transition);

    void removeCallback(SizeCallback sizeCallback);

    void setRequest(Request2 request);
}
