/*
 * Plays a GIF by loading one decoded frame at a time through a Glide bitmap request and passing
 * each finished frame to the registered GifDrawable callbacks. loadNextFrame advances the decoder
 * index, computes when the next frame is due, and starts a request that targets a GifFrame.
 * onFrameReady then swaps the displayed frame, notifies the drawables, sends the previous frame to
 * the main-thread handler, and calls loadNextFrame again. The two methods form a loop while
 * isRunning is true. isLoading allows only one request at a time, and a frame that finishes while
 * stopped is kept in queuedFrame.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final ArrayList callbacks;
    public final BitmapPool bitmapPool;
    public Bitmap currentBitmap;
    public final GifDecoder frameSequence;
    public final Handler handler;
    public int height;
    public boolean isCleared;
    public boolean isLoading;
    public boolean isRunning;
    public GifFrame loadingFrame;
    public int bitmapSize;
    public GifFrame queuedFrame;
    public final RequestManager requestManager;
    public RequestBuilder requestBuilder;
    public int width;
    public GifFrame displayedFrame;

    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Bitmap bitmap) {
        BitmapPool bitmapPool = glide.bitmapPool;
        ContextWrapper context = glide.glideContext;
        RequestManager requestManager = Glide.with(context.getBaseContext());
        RequestManager bitmapRequestManager = Glide.with(context.getBaseContext());
        bitmapRequestManager.getClass();
        // Frame requests skip disk and memory caching and animation, and are sized to the given
        // width and height.
        RequestBuilder apply = new RequestBuilder(bitmapRequestManager.context, bitmapRequestManager, Bitmap.class, bitmapRequestManager.defaultOptions).apply(RequestManager.ASBITMAP)
                .apply(new RequestOptions().diskCacheStrategy(CacheStrategy.NONE).dontAnimate().skipMemoryCache().override(width, height));
        this.callbacks = new ArrayList();
        this.requestManager = requestManager;
        // Main-looper handler; frames that leave the display, or that arrive after the loader is
        // cleared, are sent here as messages with what set to 2.
        Handler handler = new Handler(Looper.getMainLooper(), new MessageDispatcher2((byte) 0, this));
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = apply;
        this.frameSequence = gifDecoder;
        // The given bitmap becomes currentBitmap and sets width, height and bitmapSize.
        setFrameTransformation(NoOpTransformation.INSTANCE, bitmap);
    }

    /**
     * Does nothing unless isRunning is true. Only one request is in flight at a time, because
     * isLoading stays true until onFrameReady runs.
     */
    public final void loadNextFrame() {
        if (this.isRunning) {
            if (this.isLoading) {
                return;
            }
            // A frame that finished while stopped is delivered now instead of loading a new one.
            GifFrame gifFrame = this.queuedFrame;
            if (gifFrame != null) {
                this.queuedFrame = null;
                onFrameReady(gifFrame);
                return;
            }
            this.isLoading = true;
            GifDecoder gifDecoder = this.frameSequence;
            FrameTable frameTable = gifDecoder.frameTable;
            int frameCount = frameTable.frameCount;
            long delay = 0;
            // The delay is the current frame's delay, -1 if the index is out of range, and 0 when
            // there are no frames or the index is below 0. A delay of 100 at uptime 5000 gives a
            // targetTime of 5100.
            if (frameCount > 0 && gifDecoder.currentIndex >= 0) {
                delay = gifDecoder.currentIndex >= 0 && gifDecoder.currentIndex < frameCount ? frameTable.frames.get(gifDecoder.currentIndex).delay : -1;
            }
            long targetTime = delay + SystemClock.uptimeMillis();
            GifDecoder gifDecoder2 = this.frameSequence;
            // The index wraps after the last frame: index 9 of 10 frames becomes 0.
            gifDecoder2.currentIndex = (gifDecoder2.currentIndex + 1) % this.frameSequence.frameTable.frameCount;
            this.loadingFrame = new GifFrame(this.handler, this.frameSequence.currentIndex, targetTime);
            RequestBuilder requestBuilder = this.requestBuilder;
            // A random signature gives each request a distinct Glide cache key, so the previous
            // frame's result is not reused.
            RandomSignature randomSignature = new RandomSignature(Math.random());
            RequestBuilder frameRequest = requestBuilder.apply(new RequestOptions().signature(randomSignature)).load(this.frameSequence);
            frameRequest.into(this.loadingFrame, null, frameRequest, CloseableKt.callbackExecutor);
        }
    }

    public final void onFrameReady(GifFrame gifFrame) {
        this.isLoading = false;
        // Once cleared, an arriving frame is sent straight to the handler instead of being shown.
        if (this.isCleared) {
            this.handler.obtainMessage(2, gifFrame).sendToTarget();
            return;
        }
        if (!this.isRunning) {
            this.queuedFrame = gifFrame;
            return;
        }
        // A frame without a bitmap is not shown, but loading still continues.
        if (gifFrame.bitmap != null) {
            Bitmap bitmap = this.currentBitmap;
            if (bitmap != null) {
                // The bitmap passed to the constructor goes back to the pool when the first real
                // frame arrives.
                this.bitmapPool.put(bitmap);
                this.currentBitmap = null;
            }
            GifFrame gifFrame2 = this.displayedFrame;
            this.displayedFrame = gifFrame;
            ArrayList arrayList = this.callbacks;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                GifDrawable gifDrawable = (GifDrawable) arrayList.get(size);
                Drawable.Callback callback = gifDrawable.getCallback();
                // Follows nested drawable callbacks to the outermost one; a drawable with no
                // outermost callback is stopped.
                while (true) {
                    if (!(callback instanceof Drawable)) {
                        break;
                    }
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    gifDrawable.stop();
                    gifDrawable.invalidateSelf();
                } else {
                    gifDrawable.invalidateSelf();
                    GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
                    GifFrame gifFrame3 = gifFrameLoader.displayedFrame;
                    int index = gifFrame3 != null ? gifFrame3.index : -1;
                    // Showing the last frame counts one completed loop; a maxLoopCount of -1 puts
                    // no limit on loops.
                    if (index == gifFrameLoader.frameSequence.frameTable.frameCount - 1) {
                        gifDrawable.loopCount++;
                    }
                    int i = gifDrawable.maxLoopCount;
                    if (i != -1 && gifDrawable.loopCount >= i) {
                        gifDrawable.stop();
                    }
                }
            }
            // The previous frame is sent to the handler only after the new frame has replaced it.
            if (gifFrame2 != null) {
                this.handler.obtainMessage(2, gifFrame2).sendToTarget();
            }
        }
        loadNextFrame();
    }

    /**
     * Both arguments must be non-null; the transformation is applied to every later frame request.
     */
    public final void setFrameTransformation(Transformation transformation, Bitmap bitmap) {
        StringResolver.checkNotNull(transformation, "Argument must not be null");
        StringResolver.checkNotNull(bitmap, "Argument must not be null");
        this.currentBitmap = bitmap;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation, true));
        this.bitmapSize = DiffCalculator.getBitmapByteSize(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
