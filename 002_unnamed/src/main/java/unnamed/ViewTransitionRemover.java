/*
 * A transition listener that, when a transition is removed, drops it from the list the map holds
 * for the host's root view and then unregisters itself from that transition.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewTransitionRemover extends TransitionListenerBase {
    public final ViewHost host;
    public final ViewMap viewMap;

    public ViewTransitionRemover(ViewHost viewHost, ViewMap viewMap) {
        this.host = viewHost;
        this.viewMap = viewMap;
    }

    @Override
    public final void onTransitionRemoved(ViewTransition transition) {
        ViewGroup viewGroup = this.host.root;
        ((ArrayList) this.viewMap.get(viewGroup)).remove(transition);
        transition.removeListener(this);
    }
}
