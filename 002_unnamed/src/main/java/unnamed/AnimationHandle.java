/*
 * Holds the state of one running animation. The current vector, play time and last frame time are
 * plain mutable fields. The value and the running flag sit in state holders that are created in
 * the constructor. finish clears the running flag before it calls the completion callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimationHandle {
    public final TwoWayConverter animationSpec;
    public final Object target;
    public final long timeoutMillis;
    public final Function0 onFinished;
    public final Lazy valueState;
    public AnimationVector animation;
    public long playTimeNanos;
    public long lastFrameTime;
    public final Lazy isRunning;

    public AnimationHandle(Object initialValue, TwoWayConverter animationSpec, AnimationVector initialVector, long playTimeNanos, Object target, long timeoutMillis, Function0 onFinished) {
        this.animationSpec = animationSpec;
        this.target = target;
        this.timeoutMillis = timeoutMillis;
        this.onFinished = onFinished;
        this.valueState = ComposeStateFactory.createState(initialValue);
        this.animation = ValueAnimation1.createAnimation(initialVector);
        this.playTimeNanos = playTimeNanos;
        this.lastFrameTime = Long.MIN_VALUE;
        this.isRunning = ComposeStateFactory.createState(Boolean.TRUE);
    }

    public final void finish() {
        this.isRunning.setValue(false);
        this.onFinished.invoke();
    }

    public final Object getValue() {
        // Converts the current animation field back to a value through the converter's
        // convertFromVector function, so the result follows any later reassignment of animation.
        return this.animationSpec.convertFromVector.invoke(this.animation);
    }
}
