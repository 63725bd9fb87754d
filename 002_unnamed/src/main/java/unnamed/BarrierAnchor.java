/*
 * Builds and solves the dependency graph node for a barrier widget. apply links the barrier's
 * startNode to the matching edge node of each widget the barrier references, and makes the
 * barrier's own run nodes dependents of startNode. update then reads the positions held in
 * startNode.dependencies and resolves startNode to their minimum or maximum plus the margin.
 * applyToWidget copies that value into the widget's x or y. apply and applyToWidget do nothing for
 * a widget that is not a Barrier, while update casts it unchecked and needs apply to have filled
 * the dependency list first.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierAnchor extends WidgetRun {
    public BarrierAnchor(LayoutElement constraintWidget) {
        super(constraintWidget);
    }

    @Override // unnamed.WidgetRun
    public final void clear() {
        // Detaches this run from its group and clears the start node, the node that apply and
        // update work on.
        this.runGroup = null;
        this.startNode.clear();
    }

    @Override // unnamed.WidgetRun
    public final void apply() {
        LayoutElement layoutElement = this.widget;
        if (layoutElement instanceof Barrier) {
            this.startNode.delegateToWidgetRun = true;
            ArrayList<Node> arrayList = this.startNode.dependencies;
            Barrier barrier = (Barrier) layoutElement;
            int i = barrier.barrierType;
            boolean z = barrier.allowsGoneWidget;
            int i2 = 0;
            // barrierType picks which edge is gathered and the node type: 0 takes horizontal start
            // nodes (type 4), 1 takes horizontal end nodes (5), 2 takes vertical start nodes (6)
            // and 3 takes vertical end nodes (7). Any other value leaves the node unlinked.
            if (i == 0) {
                this.startNode.type = 4;
                while (i2 < barrier.widgetsCount) {
                    LayoutElement layoutElement2 = barrier.widgets[i2];
                    // A widget whose visibility is 8 is skipped unless allowsGoneWidget is set.
                    // Each kept edge node gets startNode as a dependent and is added to
                    // startNode's dependencies, so the link is recorded on both sides.
                    if (z || layoutElement2.visibility != 8) {
                        Node node = layoutElement2.horizontalRun.startNode;
                        node.dependents.add(this.startNode);
                        arrayList.add(node);
                    }
                    i2++;
                }
                // The barrier's own horizontal start and end nodes are made dependents of
                // startNode.
                addDependency(this.widget.horizontalRun.startNode);
                addDependency(this.widget.horizontalRun.endNode);
            } else if (i == 1) {
                this.startNode.type = 5;
                while (i2 < barrier.widgetsCount) {
                    LayoutElement layoutElement3 = barrier.widgets[i2];
                    if (z || layoutElement3.visibility != 8) {
                        Node node2 = layoutElement3.horizontalRun.endNode;
                        node2.dependents.add(this.startNode);
                        arrayList.add(node2);
                    }
                    i2++;
                }
                addDependency(this.widget.horizontalRun.startNode);
                addDependency(this.widget.horizontalRun.endNode);
            } else if (i == 2) {
                this.startNode.type = 6;
                while (i2 < barrier.widgetsCount) {
                    LayoutElement layoutElement4 = barrier.widgets[i2];
                    if (z || layoutElement4.visibility != 8) {
                        Node node3 = layoutElement4.verticalRun.startNode;
                        node3.dependents.add(this.startNode);
                        arrayList.add(node3);
                    }
                    i2++;
                }
                addDependency(this.widget.verticalRun.startNode);
                addDependency(this.widget.verticalRun.endNode);
            } else if (i == 3) {
                this.startNode.type = 7;
                while (i2 < barrier.widgetsCount) {
                    LayoutElement layoutElement5 = barrier.widgets[i2];
                    if (z || layoutElement5.visibility != 8) {
                        Node node4 = layoutElement5.verticalRun.endNode;
                        node4.dependents.add(this.startNode);
                        arrayList.add(node4);
                    }
                    i2++;
                }
                addDependency(this.widget.verticalRun.startNode);
                addDependency(this.widget.verticalRun.endNode);
            }
        }
    }

    @Override // unnamed.WidgetRun
    public final void applyToWidget() {
        LayoutElement layoutElement = this.widget;
        if (layoutElement instanceof Barrier) {
            int i = ((Barrier) layoutElement).barrierType;
            // Types 0 and 1 gather horizontal edges and so set x; every other type sets y.
            if (i == 0 || i == 1) {
                this.widget.x = this.startNode.value;
            } else {
                this.widget.y = this.startNode.value;
            }
        }
    }

    @Override // unnamed.WidgetRun
    public final void update(Dependency dependencyNode) {
        Barrier barrier = (Barrier) this.widget;
        int barrierType = barrier.barrierType;
        // min uses -1 as its not-yet-set mark, while max starts at 0 and so never goes below 0.
        // Example: values 10, 40 and 25 with margin 8 resolve to 18 for types 0 and 2, and to 48
        // otherwise.
        int min = -1;
        int max = 0;
        Node node = this.startNode;
        for (Node dependency : (ArrayList<Node>) node.dependencies) {
            int value = dependency.value;
            if (min != -1) {
                min = Math.min(min, value);
            } else {
                min = value;
            }
            max = Math.max(max, value);
        }
        // Left and top barriers snap to the smallest position, the others to the largest.
        if (barrierType == 0 || barrierType == 2) {
            node.resolve(barrier.margin + min);
        } else {
            node.resolve(max + barrier.margin);
        }
    }

    /**
     * Makes the given node a dependent of startNode and lists startNode among that node's
     * dependencies; startNode.dependencies itself is not changed.
     */
    public final void addDependency(Node dependencyNode2) {
        Node node = this.startNode;
        node.dependents.add(dependencyNode2);
        dependencyNode2.dependencies.add(node);
    }

    @Override // unnamed.WidgetRun
    public final boolean isMatchConstraintAllowed() {
        return false;
    }
}
