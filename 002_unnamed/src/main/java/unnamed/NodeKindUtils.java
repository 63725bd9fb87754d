/*
 * Works out bit-set "kinds" for modifier nodes and elements, and carries out the invalidation each
 * kind calls for. getNodeKind derives a node's bits from the interfaces it implements and caches
 * them per class in kindCache. aggregateNodeKind ORs in the bits of a delegating node's delegate
 * chain. invalidateNode and propagateToChildren walk a node and its delegates, handing each one
 * only the bits it owns to applyNodeChanges. applyNodeChanges then acts on each bit for the given
 * phase: phase 1 adds position observers, phase 2 removes them and triggers removal callbacks, and
 * phase 0 proceeds only for nodes that auto-invalidate.
 */
package unnamed;

public abstract class NodeKindUtils {
    /**
     * Per-class cache of computed kind bits, shared by every getNodeKind call and filled on the
     * first lookup of each class.
     */
    public static final KindCache kindCache;

    static {
        KindCache empty = KindCacheDefaults.empty;
        kindCache = new KindCache();
    }

    /**
     * Phase 0 acts only when shouldAutoInvalidate() is true, while any nonzero phase always acts.
     * Each step needs both its bit in kinds and, for most steps, a matching node type. Phase 2
     * skips the re-measure, subtree and position-queue steps, and it is the only phase that calls
     * onRemoved.
     */
    public static final void applyNodeChanges(ModifierNode modifierNode, int kinds, int phase) {
        if (phase != 0 || modifierNode.shouldAutoInvalidate()) {
            // Bit 2 invalidates a measuring node's measure, and on phase 2 it also calls
            // onInvalidate on the node's coordinator.
            if ((kinds & 2) != 0 && (modifierNode instanceof MeasuringNode)) {
                MeasureInvalidation.invalidateMeasure((MeasuringNode) modifierNode);
                if (phase == 2) {
                    NodeTreeUtils.requireNodeCoordinator(modifierNode, 2).onInvalidate();
                }
            }
            if ((kinds & 128) != 0 && phase != 2) {
                NodeTreeUtils.requireLayoutNode(modifierNode).invalidateMeasurements();
            }
            // Bit 4194304 is the placement bit that getNodeKind sets together with 128; it
            // invalidates the owning layout node's subtree.
            if ((4194304 & kinds) != 0 && phase != 2) {
                LayoutTreeNode layoutNode = NodeTreeUtils.requireLayoutNode(modifierNode);
                LayoutTreeNodeCompanion companion = LayoutTreeNode.COMPANION;
                layoutNode.invalidateSubtree(false);
            }
            // Bit 256 keeps the layout node's position-observer count in step: +1 on phase 1 and
            // -1 on phase 2. For example, a node with two observers returns to 0 only after both
            // are removed.
            if ((kinds & 256) != 0 && (modifierNode instanceof GlobalPositionSource)) {
                if (phase == 1) {
                    LayoutTreeNode layoutNode = NodeTreeUtils.requireLayoutNode(modifierNode);
                    layoutNode.setPositionObserverCount(layoutNode.positionObserverCount + 1);
                } else if (phase == 2) {
                    LayoutTreeNode layoutNode = NodeTreeUtils.requireLayoutNode(modifierNode);
                    layoutNode.setPositionObserverCount(layoutNode.positionObserverCount - 1);
                }
                // Outside phase 2, a live node with a nonzero count schedules a layout. It is
                // added to the pending store only when the count is positive, and
                // positionCallbackQueued stops a second add.
                if (phase != 2) {
                    LayoutTreeNode layoutNode = NodeTreeUtils.requireLayoutNode(modifierNode);
                    if (layoutNode.positionObserverCount != 0 && !layoutNode.isDeactivated() && !layoutNode.isRemoved() && !layoutNode.positionCallbackQueued) {
                        ComposeHostView hostView = (ComposeHostView) OwnerLookup.requireOwner(layoutNode);
                        StoreHolder storeHolder = (StoreHolder) hostView.positionDispatch.pending;
                        if (layoutNode.positionObserverCount > 0) {
                            ((NodeEntry) storeHolder.store).add(layoutNode);
                            layoutNode.positionCallbackQueued = true;
                        }
                        hostView.scheduleLayout(null);
                    }
                }
            }
            if ((kinds & 4) != 0 && (modifierNode instanceof FlowListener)) {
                ButtonGroup.invalidateDraw((FlowListener) modifierNode);
            }
            if ((kinds & 8) != 0 && (modifierNode instanceof SemanticsSource)) {
                NodeTreeUtils.requireLayoutNode(modifierNode).semanticsInvalidated = true;
            }
            // Bit 64 marks parent data dirty on the measure pass and also on the lookahead pass
            // when one exists.
            if ((kinds & 64) != 0 && (modifierNode instanceof ParentDataSource)) {
                LayoutPassState layoutPassState = NodeTreeUtils.requireLayoutNode((ParentDataSource) modifierNode).layoutState;
                layoutPassState.measurePass.parentDataDirty = true;
                LookaheadPassState lookaheadPassState = layoutPassState.lookaheadPass;
                if (lookaheadPassState != null) {
                    lookaheadPassState.parentDataDirty = true;
                }
            }
            // Bit 2048 probes the node through CanFocusProbe. canFocus is reset to null first, so
            // a non-null value afterwards means this call set it, and only then are descendants
            // searched for bit 1024.
            if ((kinds & 2048) != 0 && (modifierNode instanceof PlayerEventSource)) {
                PlayerEventSource playerEventSource = (PlayerEventSource) modifierNode;
                CanFocusProbe.canFocus = null;
                playerEventSource.applyProperties(CanFocusProbe.INSTANCE);
                if (CanFocusProbe.canFocus != null) {
                    if (!modifierNode.node.isAttached) {
                        Logger2.report("visitChildren called on an unattached node");
                    }
                    // Depth-first walk that uses a 16-slot NodeEntry as a stack. It is seeded with
                    // the node's child link, or with addChildren of the node when that link is
                    // null.
                    NodeEntry nodeEntry = new NodeEntry(new ModifierNode[16]);
                    ModifierNode rootNode = modifierNode.node;
                    ModifierNode firstChild = rootNode.child;
                    if (firstChild == null) {
                        NodeTreeUtils.addChildren(nodeEntry, rootNode);
                    } else {
                        nodeEntry.add(firstChild);
                    }
                    while (nodeEntry.size != 0) {
                        ModifierNode current = (ModifierNode) nodeEntry.removeAt(nodeEntry.size - 1);
                        // If current's aggregate child kinds lack 1024, the walk only pushes its
                        // children. Otherwise it follows the child chain to the first node
                        // carrying 1024, handles it, and stops following that chain.
                        if ((current.aggregateChildKindSet & 1024) == 0) {
                            NodeTreeUtils.addChildren(nodeEntry, current);
                            continue;
                        }
                        for (; current != null; current = current.child) {
                            if ((current.kindSet & 1024) != 0) {
                                NodeEntry pending = null;
                                // For a SessionEvent3, the node is added to the focus
                                // invalidator's targets, and a schedule happens only on first
                                // insertion. A ComposeBaseView is replaced by its delegates that
                                // carry 1024: a single one is looped on directly, and several go
                                // onto the pending stack, which is popped until empty.
                                while (current != null) {
                                    if (current instanceof SessionEvent3) {
                                        SessionEvent3 sessionEvent3 = (SessionEvent3) current;
                                        NodeInvalidator nodeInvalidator = ((FocusOwnerHolder) ((ComposeHostView) NodeTreeUtils.requireOwner(sessionEvent3)).getFocusOwner()).invalidator;
                                        if (nodeInvalidator.targetNodes.add(sessionEvent3)) {
                                            nodeInvalidator.schedule();
                                        }
                                    } else if ((current.kindSet & 1024) != 0 && (current instanceof ComposeBaseView)) {
                                        ModifierNode delegate = ((ComposeBaseView) current).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 1024) != 0) {
                                                // Example: delegates A and B both carry 1024. A
                                                // becomes current with count 1; at B, A and B are
                                                // both moved to pending, so each is popped and
                                                // handled later.
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new NodeEntry(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        pending.add(current);
                                                        current = null;
                                                    }
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        // A single matching delegate is visited directly.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    current = NodeTreeUtils.pop(pending);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Bit 4096 schedules the invalidator only when the node is newly added to eventNodes,
            // so repeat calls do not schedule again.
            if ((kinds & 4096) != 0 && (modifierNode instanceof ResultListener)) {
                ResultListener resultListener = (ResultListener) modifierNode;
                NodeInvalidator nodeInvalidator2 = ((FocusOwnerHolder) ((ComposeHostView) NodeTreeUtils.requireOwner(resultListener)).getFocusOwner()).invalidator;
                if (nodeInvalidator2.eventNodes.add(resultListener)) {
                    nodeInvalidator2.schedule();
                }
            }
            if ((kinds & 2097152) != 0 && (modifierNode instanceof RemovalAwareNode) && phase == 2) {
                ((RemovalAwareNode) modifierNode).onRemoved();
            }
        }
    }

    /**
     * ORs a delegating node's selfKindSet with the recursive aggregate of each delegate in its
     * chain; other nodes use getNodeKind. Example: self 1 with delegates of kinds 4 and 8 gives
     * 13.
     */
    public static final int aggregateNodeKind(ModifierNode modifierNode) {
        if (!(modifierNode instanceof ComposeBaseView)) {
            return getNodeKind(modifierNode);
        }
        ComposeBaseView composeBaseView = (ComposeBaseView) modifierNode;
        int kinds = composeBaseView.selfKindSet;
        for (ModifierNode delegate = composeBaseView.delegate; delegate != null; delegate = delegate.child) {
            kinds |= aggregateNodeKind(delegate);
        }
        return kinds;
    }

    /**
     * Starts at 3 (bits 1 and 2) for layout elements and 1 otherwise. It then adds draw 4,
     * semantics 8, pointer input 16, parent data 64 and 524288 for FlowInvoker. Example: a layout
     * element that also draws gives 7.
     */
    public static final int computeElementKind(ModifierElement element) {
        int i = element instanceof LayoutElement ? 3 : 1;
        if (element instanceof DrawElement) {
            i |= 4;
        }
        if (element instanceof SemanticsElement) {
            i |= 8;
        }
        if (element instanceof PointerInputElement) {
            i |= 16;
        }
        if (element instanceof ParentDataElement) {
            i |= 64;
        }
        return element instanceof FlowInvoker ? i | 524288 : i;
    }

    /**
     * Returns kindSet when it is nonzero. Otherwise it checks kindCache, and on a miss builds the
     * bits from the implemented interfaces and stores them, so each class is computed once. The
     * result is never 0 because bit 1 is always set.
     */
    public static final int getNodeKind(ModifierNode modifierNode) {
        int i = modifierNode.kindSet;
        if (i != 0) {
            return i;
        }
        Class<?> cls = modifierNode.getClass();
        KindCache kindCache2 = kindCache;
        int index = kindCache2.indexOf(cls);
        if (index >= 0) {
            return kindCache2.kinds[index];
        }
        int kinds = modifierNode instanceof MeasuringNode ? 3 : 1;
        if (modifierNode instanceof FlowListener) {
            kinds |= 4;
        }
        if (modifierNode instanceof SemanticsSource) {
            kinds |= 8;
        }
        if (modifierNode instanceof PointerInputSource) {
            kinds |= 16;
        }
        if (modifierNode instanceof LocalsSource) {
            kinds |= 32;
        }
        if (modifierNode instanceof ParentDataSource) {
            kinds |= 64;
        }
        // 4194432 is 4194304 | 128, so a placement-aware node also carries the layout-aware bit.
        if (modifierNode instanceof PlacementAwareSource) {
            kinds |= 4194432;
        } else if (modifierNode instanceof LayoutAwareSource) {
            kinds |= 128;
        }
        if (modifierNode instanceof GlobalPositionSource) {
            kinds |= 256;
        }
        if (modifierNode instanceof SessionEvent3) {
            kinds |= 1024;
        }
        if (modifierNode instanceof PlayerEventSource) {
            kinds |= 2048;
        }
        if (modifierNode instanceof ResultListener) {
            kinds |= 4096;
        }
        if (modifierNode instanceof KeyInputSource) {
            kinds |= 8192;
        }
        if (modifierNode instanceof RotaryInputSource) {
            kinds |= 16384;
        }
        if (modifierNode instanceof CompositionLocalSource) {
            kinds |= 32768;
        }
        if (modifierNode instanceof Node2) {
            kinds |= 262144;
        }
        if (modifierNode instanceof FlowInvoker) {
            kinds |= 524288;
        }
        if (modifierNode instanceof RemovalAwareNode) {
            kinds |= 2097152;
        }
        if (modifierNode instanceof ExtendedKindNode) {
            kinds |= 8388608;
        }
        kindCache2.set(kinds, cls);
        return kinds;
    }

    /**
     * True when bit 128 or bit 4194304 is set; both sides are evaluated because | is not
     * short-circuit.
     */
    public static final boolean hasInvalidationFlags(int i) {
        return ((i & 128) != 0) | ((4194304 & i) != 0);
    }

    /**
     * Passing -1 sets every bit, so each node in the delegate tree acts on all of its own kinds
     * with phase 0.
     */
    public static final void invalidateNode(ModifierNode modifierNode) {
        if (!modifierNode.isAttached) {
            Logger2.report("autoInvalidateUpdatedNode called on unattached node");
        }
        propagateToChildren(modifierNode, -1, 0);
    }

    /**
     * A plain node acts on kinds masked by its kindSet. A delegating node acts on its own
     * selfKindSet bits and passes only the remaining bits to each delegate, so a kind is not
     * applied twice. Example: kinds 12 with self 4 acts on 4 here and passes 8 down.
     */
    public static final void propagateToChildren(ModifierNode modifierNode, int kinds, int phase) {
        if (!(modifierNode instanceof ComposeBaseView)) {
            applyNodeChanges(modifierNode, kinds & modifierNode.kindSet, phase);
            return;
        }
        ComposeBaseView composeBaseView = (ComposeBaseView) modifierNode;
        int selfKinds = composeBaseView.selfKindSet;
        applyNodeChanges(modifierNode, selfKinds & kinds, phase);
        int otherKinds = ~selfKinds;
        int delegateKinds = kinds & otherKinds;
        for (ModifierNode delegate = composeBaseView.delegate; delegate != null; delegate = delegate.child) {
            propagateToChildren(delegate, delegateKinds, phase);
        }
    }
}
