/*
 * Image loading front end. It maps each target to its current request, forwards submissions
 * (message 1) and cancellations (message 2) to the dispatcher's handler, and routes finished loads
 * back to the request. The constructor builds a fixed list of seven request handlers and starts a
 * cleanup thread that drains the reference queue with the shared main-thread handler. load() turns
 * a path string into a RequestCreator. getCachedBitmap() reads the memory cache and reports each
 * hit or miss to the stats handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class ImageLoader2 {
    /**
     * One static handler bound to the main looper, shared by every instance and handed to each
     * cleanup thread.
     */
    public static final MainThreadHandler mainThreadHandler = new MainThreadHandler(Looper.getMainLooper(), (byte) 0);
    public final Context context;
    public final Dispatcher dispatcher;
    public final MenuActionHandler cache;
    public final MultiFactory listener;
    public final Bitmap.Config config;
    public final List requestHandlers;
    public final StatsCollector stats;
    /**
     * Weak keys let a target that is no longer referenced drop out of the map together with its
     * pending request.
     */
    public final WeakHashMap targetToAction;
    public final WeakHashMap targetToAttachListener;
    public final ReferenceQueue referenceQueue;

    public ImageLoader2(Context context, Dispatcher dispatcher, MenuActionHandler cache, MultiFactory listener, StatsCollector stats, Bitmap.Config config) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.listener = listener;
        this.config = config;
        // Capacity 7 matches the seven handlers added below; the list is wrapped unmodifiable, so
        // its order is fixed after construction.
        ArrayList list = new ArrayList(7);
        list.add(new Fetcher(context, (byte) 1));
        list.add(new ContentFetcher(context));
        list.add(new MediaStoreThumbnailFetcher(context, (byte) 0));
        list.add(new Fetcher(context, (byte) 0));
        list.add(new AssetStreamFetcher(context));
        list.add(new MediaStoreThumbnailFetcher(context, (byte) 1));
        list.add(new NetworkImageRequestHandler(dispatcher.client, stats));
        this.requestHandlers = Collections.unmodifiableList(list);
        this.stats = stats;
        this.targetToAction = new WeakHashMap();
        this.targetToAttachListener = new WeakHashMap();
        this.referenceQueue = new ReferenceQueue();
        // Each constructor call starts its own cleanup thread over this instance's reference
        // queue.
        new CleanupThread(referenceQueue, mainThreadHandler).start();
    }

    /**
     * Must run on the main thread, as the assertion checks. It cancels whatever request is mapped
     * to the target and detaches any attach listener kept for an ImageView target.
     */
    public final void cancelRequest(Object target) {
        ThreadChecks.assertMainThread();
        // Removing the mapping first means a later completion for this request no longer finds the
        // target mapped to it.
        ImageRequestAction request = (ImageRequestAction) targetToAction.remove(target);
        if (request != null) {
            request.cancel();
            Handler handler = this.dispatcher.handler;
            handler.sendMessage(handler.obtainMessage(2, request));
        }
        // For image views, the stored attach listener is unhooked completely: its request
        // reference, its weak view reference and both listener registrations are cleared.
        if (target instanceof ImageView) {
            ImageView view = (ImageView) target;
            AttachListener attachListener = (AttachListener) this.targetToAttachListener.remove(view);
            if (attachListener != null) {
                attachListener.request = null;
                Reference viewReference = attachListener.viewReference;
                View attachedView = (ImageView) viewReference.get();
                if (attachedView != null) {
                    viewReference.clear();
                    attachedView.removeOnAttachStateChangeListener(attachListener);
                    ViewTreeObserver viewTreeObserver = attachedView.getViewTreeObserver();
                    // Android's ViewTreeObserver throws when used after it is no longer alive, so
                    // the pre-draw listener is only removed from a live observer.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(attachListener);
                    }
                }
            }
        }
    }

    /**
     * Finishes a request. Cancelled requests are ignored, and a retrying request keeps its target
     * mapping. A bitmap without a source reports a failure through Checks.fail. A null bitmap goes
     * to error() with the given exception, which may itself be null.
     */
    public final void complete(Bitmap bitmap, DataSource4 source, ImageRequestAction request, Exception e) {
        if (request.cancelled) {
            return;
        }
        if (!request.retrying) {
            this.targetToAction.remove(request.getTarget());
        }
        if (bitmap != null) {
            if (source != null) {
                request.complete(bitmap, source);
                return;
            }
            Checks.fail("LoadedFrom cannot be null.");
            return;
        }
        request.error(e);
    }

    /**
     * Requests without a target skip the map entirely. Resubmitting the request already mapped to
     * its target cancels nothing; a different request first cancels the old one and then takes its
     * place.
     */
    public final void submit(ImageRequestAction request) {
        Object target = request.getTarget();
        if (target != null) {
            WeakHashMap targetToAction = this.targetToAction;
            if (targetToAction.get(target) != request) {
                cancelRequest(target);
                targetToAction.put(target, request);
            }
        }
        Handler handler = this.dispatcher.handler;
        handler.sendMessage(handler.obtainMessage(1, request));
    }

    /**
     * Null yields a creator with a null URI. A blank path such as "  " trims to length 0 and is
     * rejected, returning null if failArgument returns. Any other path is parsed as a URI.
     */
    public final RequestCreator load(String path) {
        if (path == null) {
            return new RequestCreator(this, null);
        }
        if (path.trim().length() != 0) {
            Uri uri = Uri.parse(path);
            return new RequestCreator(this, uri);
        }
        Checks.failArgument("Path must not be empty.");
        return null;
    }

    public final Bitmap getCachedBitmap(String key) {
        // The lookup goes through the cache holder's inner map, cast to SizedBitmapCache; a
        // missing entry counts as a miss.
        CacheEntry entry = (CacheEntry) ((SizedBitmapCache) this.cache.cache).get(key);
        Bitmap bitmap;
        if (entry != null) {
            bitmap = entry.bitmap;
        } else {
            bitmap = null;
        }
        // report a cache hit (0) or miss (1) to the stats handler
        Handler handler = stats.statsHandler;
        if (bitmap != null) {
            handler.sendEmptyMessage(0);
            return bitmap;
        }
        handler.sendEmptyMessage(1);
        return bitmap;
    }
}
