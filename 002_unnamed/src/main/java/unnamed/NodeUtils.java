/*
 * Static helpers over serial descriptors and focus nodes: one builds a type description string
 * recursively, others check whether a focus node and its layout are attached, measure it, read the
 * focus owner's active node, or search a node's children for a focus target in an eligible state.
 * That search keeps its own stack of modifier nodes plus a second stack for extra delegate
 * branches.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NodeUtils {
    /**
     * Recurses into each element descriptor, so nesting shows as nested brackets; a descriptor
     * with no elements prints only its serial name.
     */
    public static final String describeType(ElementDescriptor elementDescriptor) {
        StringBuilder builder = new StringBuilder();
        builder.append(elementDescriptor.getSerialName());
        if (elementDescriptor.getElementsCount() > 0) {
            builder.append('<');
            kotlin.ranges.a range = IntRangeFactory.until(0, elementDescriptor.getElementsCount());
            int start = range.a;
            int end = range.b;
            // Runs from start to end inclusive, adding a comma after each element but the last;
            // with start 0, end 1 and children named A and B, a descriptor named M gives M<A,B>.
            if (start <= end) {
                while (true) {
                    builder.append(describeType(elementDescriptor.getElementDescriptor(start)));
                    if (start < end) {
                        builder.append(',');
                    }
                    if (start == end) {
                        break;
                    } else {
                        start++;
                    }
                }
            }
            builder.append('>');
        }
        return builder.toString();
    }

    public static final SessionEvent3 focusedNode(SessionEvent3 node) {
        FocusController focusOwner = (FocusController) ((AbstractComposeView) NodeTraversal.requireOwner(node)).getFocusOwner();
        SessionEvent3 activeNode = focusOwner.getActiveFocusNode();
        SessionEvent3 focusNode = activeNode;
        if (activeNode == null) {
            return null;
        }
        // An active node that is no longer attached is reported as null, the same as no focus at
        // all.
        return focusNode.attached ? focusNode : null;
    }

    public static final Rect2 measureIfAttached(SessionEvent3 node) {
        ChatRenderer renderer;
        BomParser2 coordinates;
        // The assignments inside the condition run only while earlier checks pass, so
        // coordinatesOf is never handed a null renderer.
        if (node.attached && (renderer = node.renderer) != null && (coordinates = IconResolver.coordinatesOf(renderer)).isAttached()) {
            return node.boundsIn(coordinates);
        }
        // Stands for an unattached node, a missing renderer or unattached coordinates alike.
        return Rect2.EMPTY;
    }

    public static final SessionEvent3 findNextFocusTarget(SessionEvent3 node) {
        boolean attached = node.kind.attached;
        if (attached) {
            if (!attached) {
                ErrorHelper.throwIllegalState("visitChildren called on an unattached node");
            }
            // Explicit LIFO stack starting from a 16-slot array, so the walk needs no recursion.
            NodeEntry stack = new NodeEntry(new ModifierNode[16]);
            ModifierNode kind = node.kind;
            ModifierNode child = kind.child;
            // Without a direct child, the node's children are pushed through addChildren instead.
            if (child == null) {
                NodeTraversal.addChildren(stack, kind);
            } else {
                stack.add(child);
            }

            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return null;
                }
                size--;

                ModifierNode current = (ModifierNode) stack.removeAt(size);
                // When bit 1024 is absent from the aggregate mask nothing in this chain can match,
                // so only the node's children are pushed.
                if ((current.aggregateChildMask & 1024) == 0) {
                    NodeTraversal.addChildren(stack, current);
                    continue;
                }
                // Advances along the child chain to the first node whose kindSet has bit 1024;
                // once that node is handled the loop breaks, so its children are not pushed and
                // the search goes back to the stack.
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 1024) == 0) {
                        continue;
                    }

                    NodeEntry branches = null;

                    while (current != null) {
                        if (current instanceof SessionEvent3) {
                            SessionEvent3 focusTarget = (SessionEvent3) current;
                            if (focusTarget.kind.attached) {
                                int ordinal = focusTarget.getFocusState().ordinal();
                                // States 0 to 2 end the search with this node; state 3 skips it,
                                // as does an unattached target.
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return focusTarget;
                                }
                                if (ordinal != 3) {
                                    ByteDispatcher.throwUnreachable();
                                    return null;
                                }
                            }
                        } else if ((current.kindSet & 1024) != 0 && current instanceof ComposeBaseView) {
                            ModifierNode delegate = ((ComposeBaseView) current).delegateHead;
                            int matchCount = 0;

                            // The first matching delegate becomes current; from the second match
                            // on, current and each further match go to branches and current
                            // becomes null, so matches D1 and D2 leave branches holding D1 then
                            // D2.
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 1024) != 0) {
                                    ++matchCount;
                                    if (matchCount == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new NodeEntry(new ModifierNode[16]);
                                        }

                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }

                                        branches.add(delegate);
                                    }
                                }
                            }

                            // A single match carries on with that delegate without touching
                            // branches.
                            if (matchCount == 1) {
                                continue;
                            }
                        }

                        // Otherwise work moves to the next pending delegate branch, and the inner
                        // loop ends once popOrNull gives null.
                        current = NodeTraversal.popOrNull(branches);
                    }
                    break;
                }
            }
        }

        return null;
    }

    /**
     * True only when a renderer exists and its layout node is both attached and placed; the
     * renderer is read again before the placement check.
     */
    public static final boolean isLayoutNodeAttached(SessionEvent3 node) {
        ChatRenderer renderer = node.renderer;
        if (renderer != null) {
            LayoutNode layoutNode = renderer.layoutNode;
            if (layoutNode != null && layoutNode.isAttached()) {
                renderer = node.renderer;
                if (renderer != null) {
                    LayoutNode placedNode = renderer.layoutNode;
                    if (placedNode != null && placedNode.isPlaced()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The builder starts with typeName, and the same builder, the list, the separator and bracket
     * strings and an ArgumentFormatter are then handed to CollectionsKt.k.
     */
    public static final String joinTypeArguments(String typeName, List<String> typeArguments) {
        StringBuilder builder = new StringBuilder();
        builder.append(typeName);
        CollectionsKt.k(typeArguments, builder, ",", "<", ">", new ArgumentFormatter((byte) 2), 48);
        return builder.toString();
    }
}
