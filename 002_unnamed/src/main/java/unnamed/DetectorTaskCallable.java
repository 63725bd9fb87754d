/*
 * Callable whose mode byte is set by the constructor that ran, and that byte chooses the task.
 * Mode 0 reads a connection config from a ProviderWrapper and passes it, with the tagged target,
 * to a BaseStore helper. Mode 1 runs a vision detector's processor on a bitmap image inside a
 * trace scope, closing the scope on both success and failure.
 */
package unnamed;

import com.brightcove.player.store.BaseStore;
import com.google.android.gms.internal.mlkit_vision_common.zzlx;

import java.util.List;
import java.util.concurrent.Callable;

public final class DetectorTaskCallable implements Callable {
    /**
     * Set to 0 by the ProviderWrapper constructor and to 1 by the detector constructor; call
     * treats any value other than 0 as the detector task.
     */
    public final byte mode;
    public final Object first;
    public final Object second;

    public DetectorTaskCallable(ProviderWrapper providerWrapper, TaggedDelegate2 taggedDelegate2) {
        this.mode = (byte) 0;
        this.second = providerWrapper;
        this.first = taggedDelegate2;
    }

    public DetectorTaskCallable(VisionDetector visionDetector, BitmapInputImage bitmapInputImage) {
        this.mode = (byte) 1;
        this.first = visionDetector;
        this.second = bitmapInputImage;
    }

    @Override
    public final Object call() throws MlKitException {
        byte mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                TaggedDelegate2 taggedDelegate2 = (TaggedDelegate2) first;
                ConnectionConfig delegate = ((ProviderWrapper) second).delegate;
                return BaseStore.a((BaseStore) taggedDelegate2.target, delegate);
            }
            default: {
                DetectorBase detectorBase = (VisionDetector) first;
                BitmapInputImage bitmapInputImage = (BitmapInputImage) second;
                // The trace scope opened here must be closed on every exit path, which the try
                // block below arranges.
                zzlx traceScope = zzlx.zze("detectorTaskWithResource#run");
                traceScope.zzb();
                List list;
                try {
                    list = detectorBase.processor.process(bitmapInputImage);
                } catch (Throwable e) {
                    try {
                        // If closing also fails after processing has thrown, the close error is
                        // attached to the original as suppressed through reflection, so the
                        // original exception is the one that propagates.
                        traceScope.close();
                    } catch (Throwable ex) {
                        try {
                            Class[] paramTypes = { Throwable.class };
                            Object[] args = { ex };
                            Throwable.class.getDeclaredMethod("addSuppressed", paramTypes).invoke(e, args);
                        } catch (Exception unused) {
                        }
                    }
                    throw e;
                }
                traceScope.close();
                return list;
            }
        }
    }
}
