/*
 * Fills in the accessibility node info for one view hosted inside a Compose host. It marks the
 * node invisible when its semantics config is hidden. It points the node's parent at the nearest
 * ancestor layout node that passes the nodeChain check, or at the host itself. It then adds
 * traversal-before and traversal-after links when the config maps this node's semantics id to
 * another id.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

public final class AccessibilityNodeDelegate extends AccessibilityDelegateBase {
    public final ComposeHostView layoutNode;
    public final LayoutTreeNode owner;
    /**
     * Host view that serves as the root for virtual parent ids and for virtual traversal targets.
     */
    public final ComposeHostView semanticsNodeWillBeAddedToAllowChildInfoFieldsToBeFalsified;

    public AccessibilityNodeDelegate(ComposeHostView semanticsNode, LayoutTreeNode mergingSemanticsOfDescendants, ComposeHostView semanticsConfiguration) {
        this.layoutNode = semanticsNode;
        this.owner = mergingSemanticsOfDescendants;
        this.semanticsNodeWillBeAddedToAllowChildInfoFieldsToBeFalsified = semanticsConfiguration;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper info) {
        // The base class fills the info first; the setters below then override its parent and
        // traversal fields.
        super.onInitializeAccessibilityNodeInfo(view, info);
        ComposeHostView composeView = this.layoutNode;
        SemanticsConfig config = composeView.semanticsConfig;
        if (config.isHidden()) {
            info.nodeInfo.setVisibleToUser(false);
        }
        LayoutTreeNode node = this.owner;
        // nearest ancestor that carries semantics
        LayoutTreeNode current = node.getParent();
        while (current != null && !current.nodeChain.has(8)) {
            current = current.getParent();
        }
        Integer parentId = null;
        if (current != null) {
            parentId = current.semanticsId;
        }
        // Examples: an ancestor id of 5 with a root id of 1 stays 5; an ancestor id equal to the
        // root id, or no such ancestor, becomes -1, the id the platform's node provider uses for
        // the host view itself.
        if (parentId != null) {
            int rootId = composeView.getSemanticsOwner().getRootSemanticsNode().id;
            if (parentId.intValue() == rootId) {
                parentId = -1;
            }
        } else {
            parentId = -1;
        }
        // The chosen parent id is also kept on the wrapper, so later code can read it without
        // querying nodeInfo.
        int virtualId = info.virtualId = parentId;
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        ComposeHostView parentView = this.semanticsNodeWillBeAddedToAllowChildInfoFieldsToBeFalsified;
        nodeInfo.setParent(parentView, virtualId);
        int id = node.semanticsId;
        // A lookup result of -1 means this node has no before-link, and the whole block is
        // skipped.
        int beforeId = config.traversalBefore.indexOf(id);
        if (beforeId != -1) {
            // If the target id belongs to an embedded Android view, the link points at that real
            // View; otherwise it points at a virtual node under the host.
            AndroidViewHolder holder = AppUtils.findViewHolder(composeView.getAndroidViewsHandler$ui(), beforeId);
            if (holder != null) {
                nodeInfo.setTraversalBefore(holder);
            } else {
                nodeInfo.setTraversalBefore(parentView, beforeId);
            }
            // Registers the link with the host under the config's key, so the host can expose it
            // alongside the node.
            composeView.addTraversalLink(id, nodeInfo, config.traversalBeforeKey);
        }
        int afterId = config.traversalAfter.indexOf(id);
        if (afterId != -1) {
            AndroidViewHolder holder = AppUtils.findViewHolder(composeView.getAndroidViewsHandler$ui(), afterId);
            if (holder != null) {
                nodeInfo.setTraversalAfter(holder);
            } else {
                nodeInfo.setTraversalAfter(parentView, afterId);
            }
            composeView.addTraversalLink(id, nodeInfo, config.traversalAfterKey);
        }
    }
}
