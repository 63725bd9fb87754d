/*
 * Runs a focus request for every node registered with a requester handle. For each node it
 * searches that node's descendants depth-first and stops at the first focus target that accepts
 * the request. DEFAULT and CANCEL are sentinels; passing either one fails a check instead of
 * searching. A handle with no registered nodes prints a warning and returns.
 */
package unnamed;

public final class FocusRequesterHandle {
    /**
     * DEFAULT, CANCEL and REDIRECT are compared by identity, so they must stay single shared
     * instances.
     */
    public static final FocusRequesterHandle DEFAULT = new FocusRequesterHandle();
    public static final FocusRequesterHandle CANCEL = new FocusRequesterHandle();
    public static final FocusRequesterHandle REDIRECT = new FocusRequesterHandle();
    /**
     * Request nodes registered with this handle, stored in content[0..size).
     */
    public final NodeEntry children = new NodeEntry(new FocusRequestNode[16]);

    public static void visitFocusChildren(FocusRequesterHandle focusRequester) {
        if (focusRequester == DEFAULT) {
            Checks.fail("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        } else if (focusRequester == CANCEL) {
            Checks.fail("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        } else {
            NodeEntry requestNodes = focusRequester.children;
            int size = requestNodes.size;
            if (size == 0) {
                System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                return;
            }
            Object[] content = requestNodes.content;
            for (int index = 0; index < size; index++) {
                FocusRequestNode requestNode = (FocusRequestNode) content[index];
                // Only attached nodes may be searched; the check fires before their children are
                // read.
                if (!((ChainNode) requestNode).node.attached) {
                    NodeChecks.illegalState("visitChildren called on an unattached node");
                }
                // Explicit stack of branches still to visit. The node's first child is pushed, or
                // its children are added when it has none.
                NodeEntry branches = new NodeEntry(new ChainNode[16]);
                ChainNode self = ((ChainNode) requestNode).node;
                ChainNode firstChild = self.child;
                if (firstChild == null) {
                    ChainTraversal.addChildren(branches, self);
                } else {
                    branches.add(firstChild);
                }
                // The label lets a successful request end this node's search from inside the
                // nested loops; the outer loop then moves on to the next request node.
                search:
                while (true) {
                    int count = branches.size;
                    if (count == 0) {
                        break;
                    }
                    count--;
                    // Removing the last entry makes the traversal last-in, first-out, which makes
                    // it depth-first.
                    ChainNode branch = (ChainNode) branches.removeAt(count);
                    // 0x400 marks nodes that may be focus targets
                    if ((branch.aggregateKinds & 0x400) == 0) {
                        ChainTraversal.addChildren(branches, branch);
                        continue;
                    }
                    // Walks down the child chain to the first node whose own kinds carry the bit;
                    // the break after the inner loop ends this walk.
                    for (; branch != null; branch = branch.child) {
                        if ((branch.kinds & 0x400) != 0) {
                            NodeEntry stack = null;
                            while (branch != null) {
                                if (branch instanceof FocusTargetEntry) {
                                    // A target that accepts the request ends the search; if it
                                    // refuses, the next pending node is popped from the stack.
                                    if (((FocusTargetEntry) branch).requestFocus(7)) {
                                        break search;
                                    }
                                } else if ((branch.kinds & 0x400) != 0 && branch instanceof DelegatingChainNode) {
                                    // Delegates carrying the bit are counted. Exactly one becomes
                                    // the next branch directly; with two or more, all of them,
                                    // including the first, are pushed onto the stack.
                                    ChainNode delegate = ((DelegatingChainNode) branch).delegate;
                                    int found = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kinds & 0x400) != 0) {
                                            if (++found == 1) {
                                                branch = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeEntry(new ChainNode[16]);
                                                }
                                                if (branch != null) {
                                                    stack.add(branch);
                                                    branch = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one matching delegate, the loop continues on it
                                    // without touching the stack.
                                    if (found == 1) {
                                        continue;
                                    }
                                }
                                // Any other case resumes with the next node popped from the stack.
                                branch = ChainTraversal.pop(stack);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
