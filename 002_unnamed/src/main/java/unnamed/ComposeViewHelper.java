/*
 * Binds composable content to a container view. It finds or creates the host view inside the
 * container, finds or creates the composition stored on that host, sets the content and installs a
 * frame scheduler. When Toggles.isTooling is still false it flips the flag to true and, one time,
 * launches a ChannelCollectTask over a new channel and adds a ChannelSendCallback on that same
 * channel to the global apply observers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.milenex.android2.R;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

public abstract class ComposeViewHelper {
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final CompositionWrapper attachComposition(ComposeContainerView container, HostViewContext parent, final Config2 content) {
        boolean firstAttach = Toggles.isTooling.compareAndSet(false, true);
        CompositionWrapper wrapped = null;
        if (firstAttach) {
            ValueChannel embeddingCompositionContext = FlowFactory.createDeferred(1, 6, null);
            ComposeUtils.launch(CommonUtils.createScope((CoroutineContext) MainScopeHolder.lazyContext.getValue()), null, null, new ChannelCollectTask((byte) 24, null, embeddingCompositionContext), 3);
            ChannelSendCallback sendCallback = new ChannelSendCallback((byte) 23, embeddingCompositionContext);
            // The observer list is swapped for a new list under the shared lock instead of being
            // changed in place, and observers are notified after the lock is released.
            synchronized (GlobalSnapshotState.lock) {
                GlobalSnapshotState.applyObservers = CollectionsKt.plus(GlobalSnapshotState.applyObservers, sendCallback);
            }
            GlobalSnapshotState.notifyObservers();
        }
        ComposeHostView root;
        // An empty container is cleared and then gets a fresh host. A non-empty container reuses
        // its first child only if that child is a ComposeHostView; otherwise a new host is added
        // after the existing children.
        if (container.getChildCount() <= 0) {
            container.removeAllViews();
            root = null;
        } else {
            View child = container.getChildAt(0);
            root = null;
            ComposeHostView childAt = child instanceof ComposeHostView ? (ComposeHostView) child : null;
            if (childAt != null) {
                childAt.setComposeViewContext(parent);
                root = childAt;
            }
        }
        if (root == null) {
            ComposeHostView root2 = new ComposeHostView(container.getContext(), parent);
            container.addView(root2.getView(), WRAP_CONTENT_PARAMS);
            root = root2;
        }
        root.setComposeViewContext(parent);
        // If the container already has a view context, the parent's reference count goes up and
        // the host records that it did this.
        if (container.getComposeViewContext$ui() != null) {
            parent.incrementReference();
            root.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        CompositionLocalValue defaultStyle = Defaults7.DEFAULT_STYLE;
        // The composition is cached in the host's tag, so repeated calls for the same host reuse
        // it and only replace its content.
        Object tag = root.getTag(R.id.wrapped_composition_tag);
        if (tag instanceof CompositionWrapper) {
            wrapped = (CompositionWrapper) tag;
        }
        if (wrapped == null) {
            HostComposition composition = new HostComposition(parent.controller, new LayoutNodeApplier(root.getRoot()));
            wrapped = new CompositionWrapper(root, composition);
            root.setTag(R.id.wrapped_composition_tag, wrapped);
        }
        wrapped.setContent(content);
        root.setFrameEndScheduler$ui(new FrameScheduler(parent.controller));
        return wrapped;
    }
}
