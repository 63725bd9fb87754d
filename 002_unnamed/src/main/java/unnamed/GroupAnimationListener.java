/*
 * Merges per-animation callbacks for an AnimationGroup: the group listener's onStart fires once
 * per run, and its onEnd fires when the end count reaches the group's animation count.
 */
package unnamed;

public final class GroupAnimationListener extends PainterFactory {
    public final AnimationGroup callback;
    public int counter;
    public boolean started;

    public GroupAnimationListener(AnimationGroup group) {
        this.callback = group;
        this.started = false;
        this.counter = 0;
    }

    @Override
    public final void onStart() {
        if (!this.started) {
            this.started = true;
            AnimationGroupListener listener = this.callback.listener;
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    @Override
    public final void onEnd() {
        int i = this.counter + 1;
        this.counter = i;
        AnimationGroup group = this.callback;
        // With three animations, the third onEnd fires the listener and resets counter, started
        // and the group's running flag, so a later start fires onStart again.
        if (i == group.animations.size()) {
            AnimationGroupListener listener = group.listener;
            if (listener != null) {
                listener.onEnd();
            }
            this.counter = 0;
            this.started = false;
            group.running = false;
        }
    }
}
