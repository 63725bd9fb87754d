/*
 * Keeps one frame scheduler per thread, along with that thread's list of animation frame
 * callbacks. getInstance creates the thread's instance on first use, around a StoreHolder whose
 * instance is used as a Choreographer. addAnimationCallback starts frame delivery only when the
 * list goes from empty to non-empty. On API 33 and up it also tracks the system animator duration
 * scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationHandler {
  public static final ThreadLocal handlerThreadLocal = new ThreadLocal();
  public final ConfigurationCallbackWrapper frameCallbackRunner;
  public final FrameTask frameCallback;
  public final CallbackMap frameState;
  public final StoreHolder frameProvider;
  public final ArrayList callbacks;
  public boolean scaleListenerRegistered;
  public float durationScale;
  public DurationScaleObserver scaleObserver;

  public static AnimationHandler getInstance() {
    if (handlerThreadLocal.get() == null) {
      handlerThreadLocal.set(new AnimationHandler(new StoreHolder((byte) 2)));
    }
    return (AnimationHandler) handlerThreadLocal.get();
  }

  public AnimationHandler(StoreHolder store) {
    this.frameState = new CallbackMap(0);
    this.callbacks = new ArrayList();
    this.scaleListenerRegistered = false;
    this.durationScale = 1.0F;
    this.frameCallbackRunner = new ConfigurationCallbackWrapper((byte) 5, this);
    this.frameCallback = new FrameTask((byte) 6, this);
    this.frameProvider = store;
  }

  public final void addAnimationCallback(AnimationFrameCallback callback) {
    // This check runs before the add below, so the frame callback is posted only on the first
    // registration; adding first would mean the list is never empty here.
    if (this.callbacks.size() == 0) {
      // First callback registered: start receiving frames.
      ((Choreographer) this.frameProvider.instance)
          .postFrameCallback(
              new FrameCallbackAdapter(this.frameCallback, (byte) 0));

      // On older APIs durationScale keeps its initial 1.0. On 33 and up it is reread at each first
      // registration, and the listener is registered only while the observer's listener field is
      // still null.
      if (Build.VERSION.SDK_INT >= 33) {
        this.durationScale = ValueAnimator.getDurationScale();
        if (this.scaleObserver == null) {
          this.scaleObserver = new DurationScaleObserver(this);
        }
        DurationScaleObserver observer = this.scaleObserver;
        if (observer.listener == null) {
          ValueAnimator.registerDurationScaleChangeListener(
              observer.listener = new DurationScaleListener(observer));
        }
      }
    }
    // A callback that is already in the list is not added again.
    if (!this.callbacks.contains(callback)) this.callbacks.add(callback);
  }
}
