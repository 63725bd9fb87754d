/*
 * Pointer-input hit-test strategy over modifier nodes: dispatchEvent hands the hit test to the
 * layout node, accepts cancels each pointer input node reachable from a node, and tryConsume
 * searches a layout node's pointer-kind nodes for one that intercepts, recording the hit depth.
 * Both walks go depth-first through delegating nodes, holding extra branches on a stack created
 * only when needed.
 */
package unnamed;

public final class PointerInputNodeHitTester implements EventSink {
    @Override
    public final boolean accepts(ModifierNode node) {
        // depth-first walk over pointer input nodes, using a stack once a node has several matching delegates
        NodeStack stack = null;
        // Each pass handles one node; the only exit is the null check, so the method returns false
        // in every case.
        while (true) {
            int count = 0;
            if (node == null) {
                return false;
            }
            // A pointer input node is a leaf here: it is cancelled and the walk moves on to the
            // next stacked node.
            if (node instanceof PointerInputNode) {
                ((PointerInputNode) node).onCancel();
            } else if ((node.kindSet & 0x10) != 0 && node instanceof DelegatingNode) {
                for (ModifierNode child = ((DelegatingNode) node).delegate; child != null; child = child.child) {
                    if ((child.kindSet & 0x10) != 0) {
                        // Delegates A (bit set), B (clear), C (set): A becomes node; at C, A and
                        // then C are pushed, so C is popped and visited before A.
                        if (++count == 1) {
                            node = child;
                        } else {
                            if (stack == null) {
                                stack = new NodeStack(new ModifierNode[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(child);
                        }
                    }
                }
                // Exactly one match is followed directly without touching the stack; zero or
                // several matches fall through to pop.
                if (count == 1) {
                    continue;
                }
            }
            // pop receives a null stack when no branching happened; a null result ends the walk on
            // the next pass.
            node = NodeStacks.pop(stack);
        }
    }

    @Override
    public final void dispatchEvent(LayoutNode layoutNode, long position, HitResult hitResult, int pointerType, boolean isInLayer) {
        layoutNode.hitTest(position, hitResult, pointerType, isInLayer);
    }

    @Override
    public final boolean tryConsume(HitResult hitResult, LayoutNode layoutNode) {
        NodeCoordinator coordinator = layoutNode.nodes.innerCoordinator;
        // Throws NullPointerException when the layout node has no inner coordinator.
        coordinator.getClass();
        ModifierNode head = coordinator.head(NodeKinds.of(16));
        // Without an attached head no node is searched and false is returned.
        if (head != null && head.isAttached) {
            if (!head.node.isAttached) {
                Checks.throwIllegalState("visitLocalDescendants called on an unattached node");
            }
            ModifierNode current = head.node;
            // The aggregate bit is checked once, on the first node, so the whole chain is skipped
            // when it lacks the 0x10 kind bit.
            if ((current.aggregateChildKindSet & 0x10) != 0) {
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x10) != 0) {
                        ModifierNode node = current;
                        NodeStack stack = null;
                        while (node != null) {
                            if (node instanceof PointerInputNode) {
                                if (((PointerInputNode) node).intercepts()) {
                                    // hitDepth points at the last hit entry, e.g. 4 entries give
                                    // depth 3; the search stops at the first intercepting node.
                                    hitResult.hitDepth = hitResult.entries.size - 1;
                                    return true;
                                }
                            } else if ((node.kindSet & 0x10) != 0 && node instanceof DelegatingNode) {
                                ModifierNode child = ((DelegatingNode) node).delegate;
                                int count = 0;
                                for (; child != null; child = child.child) {
                                    if ((child.kindSet & 0x10) != 0) {
                                        if (++count == 1) {
                                            node = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                stack.add(node);
                                                node = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            node = NodeStacks.pop(stack);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int getPriority() {
        return 16;
    }

    @Override
    public final boolean isValid(LayoutNode layoutNode) {
        return true;
    }
}
