/*
 * Mutable record grouping a view, its name, transition values, window id, transition state and
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {
    public View view;
    public String name;
    public TransitionValues values;
    public WindowId windowId;
    public TransitionState transitionState;
    public Animator animator;
}
