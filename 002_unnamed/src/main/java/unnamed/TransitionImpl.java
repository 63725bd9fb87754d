/*
 * Base for fragment transitions built on framework android.transition objects. Transitions are
 * passed as Object and cast to Transition inside each method. Static helpers collect named views
 * and measure a view's screen bounds. Instance methods clone, merge, wrap and start transitions
 * and attach epicenter and listener callbacks, while target and shared-element wiring is left to
 * abstract methods. Seeking and predictive back are reported as unsupported, with a log line when
 * FragmentManager logging is on.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionImpl {

    /**
     * Adds view if it has a transition name, then the named children of each newly added group,
     * and so on down the tree. An unnamed view stops the walk below it.
     */
    public static void addDescendants(List list, View view) {
        // size marks where the earlier contents end: indexes 0 to size − 1 are old entries, and
        // everything from size on was added by this call.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // A view already in the list returns at once, so a second call for the same view adds
            // nothing.
            if (list.get(i) == view) {
                return;
            }
        }
        WeakHashMap weakHashMap = ViewCompat.a;
        if (TransitionNames.getTransitionName(view) != null) {
            list.add(view);
        }
        // The list grows inside this loop, so list.size() is read again on each pass and newly
        // added groups are expanded in turn, breadth-first.
        for (int j = size; j < list.size(); j++) {
            View view1 = (View) list.get(j);
            if (view1 instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view1;
                int childCount = viewGroup.getChildCount();
                for (int m = 0; m < childCount; m++) {
                    View childAt = viewGroup.getChildAt(m);
                    int n = 0;
                    while (true) {
                        // Each child is checked only against the entries that existed before the
                        // call; a child found there is skipped.
                        if (n < size) {
                            if (list.get(n) != childAt) {
                                n++;
                                continue;
                            }
                        } else if (TransitionNames.getTransitionName(childAt) != null) {
                            list.add(childAt);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * A detached view leaves rect unchanged.
     */
    public static void getBoundsOnScreen(View view, Rect rect) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        // Maps the local rectangle through the view's matrix and position. For each ancestor view
        // it then undoes the scroll, applies the matrix and adds the position, and finally shifts
        // by the root's screen location. Example: a 100×50 view at (10, 20) in an untransformed,
        // unscrolled root at screen (0, 80) ends at (10, 100, 110, 150).
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View view2 = (View) parent;
            rectF.offset(-view2.getScrollX(), -view2.getScrollY());
            view2.getMatrix().mapRect(rectF);
            rectF.offset(view2.getLeft(), view2.getTop());
            parent = view2.getParent();
        }
        int[] iArr = new int[2];
        view.getRootView().getLocationOnScreen(iArr);
        rectF.offset(iArr[0], iArr[1]);
        // Each edge is rounded on its own with Math.round.
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public void addTarget2(View view, Object obj) {
        ((Transition) obj).addTarget(view);
    }

    public abstract void addTargets(Object transitionObj, ArrayList views);

    /**
     * Empty in this base.
     */
    public void clearState(Object transition) {
    }

    public void onTransitionStarted(Object transition, TransitionToken token) {
    }

    public void beginDelayedTransition(ViewGroup group, Object transition) {
        TransitionManager.beginDelayedTransition(group, (Transition) transition);
    }

    public boolean canHandle(Object transition) {
        // Only framework Transition instances are accepted.
        return transition instanceof Transition;
    }

    /**
     * null passes through; anything else is cloned, so changes made to the result do not reach the
     * original.
     */
    public Object cloneTransition(Object transition) {
        if (transition != null) {
            return ((Transition) transition).clone();
        }
        return null;
    }

    /**
     * This base produces no effect object.
     */
    public Object createTransitionEffect(ViewGroup viewGroup, Object obj) {
        return null;
    }

    public boolean isPredictiveBackSupported() {
        // Level 4 is Log.INFO, matching the Log.i call. The result is always false.
        if (FragmentManager.isLoggingEnabled(4)) {
            Log.i("FragmentManager", "Predictive back not available using Framework Transitions. Please switch to AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
        return false;
    }

    public boolean isSeekingSupported(Object obj) {
        // Level 2 is Log.VERBOSE, and the message includes the transition's toString.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Predictive back not available for framework transition " + obj + ". Please switch to AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
        return false;
    }

    public abstract Object mergeWithSharedElements(Object obj, Object obj2, Object obj3);

    /**
     * A null obj is left out, and obj2 is always added. The set holds one or two transitions, with
     * obj first.
     */
    public Object mergeTransitions(Object obj, Object obj2) {
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        transitionSet.addTransition((Transition) obj2);
        return transitionSet;
    }

    public void addTransitionListener(Object transitionObj, View fragmentView, ArrayList nonExistentViews) {
        ((Transition) transitionObj).addListener(new SharedElementListener(fragmentView, nonExistentViews));
    }

    public abstract void setSharedElementTransition(Object sharedElementTransitionObj, Object viewTransitionObj, ArrayList viewsToBeHidden, Object viewsToBeShown, ArrayList sharedElements);

    /**
     * Empty here, consistent with isSeekingSupported returning false.
     */
    public void setCurrentFraction(float fraction, Object transition) {
    }

    /**
     * A null view leaves the transition unchanged. Otherwise the view's screen bounds are measured
     * at this call and handed to the callback with kind 0.
     */
    public void setEpicenter(View view, Object obj) {
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect rect = new Rect();
            getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new EpicenterCallback(rect, (byte) 0));
        }
    }

    public void setEpicenterRect(Object obj, Rect rect) {
        ((Transition) obj).setEpicenterCallback(new EpicenterCallback(rect, (byte) 1));
    }

    /**
     * Completion runs runnable from a listener added to the transition.
     */
    public void setCompletionListener(androidx.fragment.app.o fragment, Object obj, CompletionSignal completionSignal, Runnable runnable) {
        ((Transition) obj).addListener(new CompletionListener(runnable));
    }

    /**
     * Runs the runnable right away. It must be a CompletionRunnable, or the cast throws
     * ClassCastException.
     */
    public void runTransitionAfter(Object obj, CompletionSignal completionSignal, CancelSignal cancelSignal, Runnable runnable) {
        ((CompletionRunnable) runnable).run();
    }

    public abstract void setTargets(Object transitionObj, View nonExistentView, ArrayList nonExistentViews);

    public abstract void setNamedViews(Object exitingViewsObj, ArrayList exitingNames, ArrayList enteringNames);

    /**
     * null stays null; otherwise obj is returned inside a new single-entry TransitionSet.
     */
    public Object wrapInSet(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionSet set = new TransitionSet();
        set.addTransition((Transition) obj);
        return set;
    }

}
