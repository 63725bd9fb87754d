/*
 * Image target that keeps an ImageRequestManager and acts only when a resource is ready. If its
 * request exists and reports cleared, it posts message 1 carrying itself to a shared main-looper
 * handler; clearing a load does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class ImageLoadTarget2 extends BaseImageTarget {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), new HandlerCallbacks((byte) 2));
    public final ImageRequestManager target;

    public ImageLoadTarget2(ImageRequestManager target) {
        this.target = target;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, ImageTransition transition) {
        ImageRequest request = this.request;
        if (request != null) {
            if (request.isCleared()) {
                ImageLoadTarget2.mainHandler.obtainMessage(1, this).sendToTarget();
            }
        }
    }
}
