/*
 * Shows a loaded bitmap in an ImageView and reports success or failure to an optional listener.
 * The view is read from the target reference on each callback. If that returns null, nothing is
 * updated and the listener is not called. Cancelling marks the action cancelled and drops the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageLoadTarget extends ImageRequestAction {
    public LoadCallback listener;

    @Override
    public final void cancel() {
        // Clearing the listener means a later complete or error call reaches no callback.
        this.cancelled = true;
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void complete(Bitmap bitmap, DataSource4 dataSource) {
        // A null bitmap goes to the assertion helper, and nothing is shown.
        if (bitmap == null) {
            AssertionHelper.throwAssertion(this, "Attempted to complete action with no result!\n");
            return;
        }
        ImageView imageView = (ImageView) this.target.get();
        if (imageView != null) {
            Context context = this.engine.context;
            int flags = ImageBitmapDrawable.FLAGS;
            Drawable drawable = imageView.getDrawable();
            // A running animation on the old drawable is stopped before it is replaced. The old
            // drawable is also handed to the new one, along with the data source and noFade.
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            imageView.setImageDrawable(new ImageBitmapDrawable(context, bitmap, drawable, dataSource, this.noFade));
            LoadCallback loadCallback = this.listener;
            if (loadCallback != null) {
                loadCallback.onSuccess();
            }
        }
    }

    @Override
    public final void error(Exception exc) {
        ImageView imageView = (ImageView) this.target.get();
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            // On error the old animation is stopped, but the view's drawable is left in place.
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            LoadCallback loadCallback = this.listener;
            if (loadCallback != null) {
                loadCallback.onError(exc);
            }
        }
    }

    public ImageLoadTarget(ImageLoader imageLoader, Object target, ImageRequest imageRequest, String key, boolean noFade) {
        super(imageLoader, target, imageRequest, key, noFade);
    }
}
