/*
 * Implements ResourceCodec in three ways selected by kind. Kind 0 wraps another codec and turns
 * its result into an ImageResource using Resources. Kind 1 accepts android.resource Uris and
 * converts the Drawable loaded by a UriResourceLoader into a resource using a BitmapStore. Any
 * other kind decodes an InputStream through a BitmapDownsampler. The delegate and extra fields
 * hold the collaborators for the chosen kind, so their types must match it or the casts throw
 * ClassCastException. The second constructor fixes kind 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ImageDecoderWrapper implements ResourceCodec {
    public final byte kind;
    public final Object extra;
    public final Object delegate;

    /**
     * The arguments come in the order delegate, then extra, then kind.
     */
    public ImageDecoderWrapper(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.delegate = obj;
        this.extra = obj2;
    }

    public ImageDecoderWrapper(Resources resources, ResourceCodec codec) {
        this.kind = 0;
        this.extra = resources;
        this.delegate = codec;
    }

    @Override // unnamed.ResourceCodec
    public final boolean canHandle(Object obj, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0:
                return ((ResourceCodec) this.delegate).canHandle(obj, decodeOptions);
            case 1:
                return "android.resource".equals(((Uri) obj).getScheme());
            default:
                {
                    InputStream stream = (InputStream) obj;
                    // Every InputStream is accepted without being inspected.
                    return true;
                }
        }
    }

    @Override // unnamed.ResourceCodec
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0:
                {
                    DecodedResource decoded = ((ResourceCodec) this.delegate).decode(obj, i, i2, decodeOptions);
                    // A null result from the wrapped codec is passed on as null instead of being
                    // wrapped.
                    return decoded != null ? new ImageResource((Resources) this.extra, decoded) : null;
                }
            case 1:
                {
                    ImageResource converted = null;
                    DecodedResource loaded = ((UriResourceLoader) this.delegate).load((Uri) obj, decodeOptions);
                    // A null load result gives null; otherwise the held Drawable is converted with
                    // the BitmapStore, sized by i and i2.
                    if (loaded != null) {
                        Drawable drawable = (Drawable) ((DrawableHolder) loaded).get();
                        BitmapStore bitmapStore = (BitmapStore) this.extra;
                        converted = FlowFactory.toResource(bitmapStore, drawable, i, i2);
                    }
                    return converted;
                }
            default:
                {
                    InputStream stream = (InputStream) obj;
                    // Only a stream wrapped here is released here.
                    boolean ownsStream;
                    RecyclableStream buffered;
                    // An existing RecyclableStream is used directly instead of being wrapped a
                    // second time; any other stream is wrapped using the ArrayPool held in extra.
                    if (stream instanceof RecyclableStream) {
                        buffered = (RecyclableStream) stream;
                        ownsStream = false;
                    } else {
                        buffered = new RecyclableStream(stream, (ArrayPool) this.extra);
                        ownsStream = true;
                    }
                    ArrayDeque pool = StreamWrapper.POOL;
                    StreamWrapper polled;
                    // POOL is a plain ArrayDeque shared by all decodes, so every poll and offer
                    // synchronizes on it; an empty pool yields null, and a new wrapper is created.
                    synchronized (pool) {
                        polled = (StreamWrapper) pool.poll();
                    }
                    StreamWrapper wrapper = polled == null ? new StreamWrapper() : polled;
                    wrapper.source = buffered;
                    // The downsampler reads through the mark-limited view, and the callbacks
                    // receive both the buffered stream and the wrapper.
                    MarkLimitedStream limited = new MarkLimitedStream(wrapper);
                    EventPipeline callbacks = new EventPipeline(buffered, wrapper);
                    ImageResource decodedResource;
                    try {
                        BitmapDownsampler downsampler = (BitmapDownsampler) this.delegate;
                        decodedResource = downsampler.decode(new StreamImageReader(limited, downsampler.parsers, downsampler.bufferPool), i, i2, decodeOptions, callbacks);
                    } catch (Throwable th) {
                        // On failure, the wrapper's fields are cleared so the pooled object holds
                        // no reference to this stream, it is returned to the pool, and an owned
                        // stream is released before the error is rethrown, mirroring the success
                        // path below.
                        wrapper.error = null;
                        wrapper.source = null;
                        synchronized (pool) {
                            pool.offer(wrapper);
                        }
                        if (ownsStream) {
                            buffered.release();
                        }
                        throw th;
                    }
                    wrapper.error = null;
                    wrapper.source = null;
                    synchronized (pool) {
                        pool.offer(wrapper);
                    }
                    if (ownsStream) {
                        buffered.release();
                    }
                    return decodedResource;
                }
        }
    }
}
