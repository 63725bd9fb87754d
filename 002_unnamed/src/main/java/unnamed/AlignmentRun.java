/*
 * Positions a guideline along one axis in a graph of anchor nodes. setup links the guideline's
 * start node to an edge of the parent's run for that axis and makes the guideline widget's own
 * start and end nodes follow it. apply later resolves the node once the graph marks it ready.
 * setup must run first, because apply reads the first target that setup adds.
 */
package unnamed;

public final class AlignmentRun extends LayoutRun {
    public AlignmentRun(LayoutWidget widget) {
        super(widget);
    }

    /**
     * Records the given node in the start node's dependencies and the start node among the given
     * node's targets, the same two-way link setup builds toward the parent.
     */
    public final void addDependency(AnchorNode dependencyNode) {
        this.start.dependencies.add(dependencyNode);
        dependencyNode.targets.add(this.start);
    }

    @Override
    public final void apply(DependencyUpdate dependency) {
        AnchorNode node = this.start;
        if(!node.readyToSolve) {
            return;
        }

        if(node.resolved) {
            return;
        }

        // Index 0 is the parent edge added first in setup, since addDependency never appends to
        // this node's own targets. The result rounds half up: a target value of 101 with
        // relativePercent 0.5 gives 50.5 + 0.5 = 51.
        AnchorNode target = (AnchorNode)node.targets.get(0);
        float value = (float)target.value;
        GuidelineWidget guideline = (GuidelineWidget)this.widget;
        node.resolve(((int)(value * guideline.relativePercent + 0.5f)));
    }

    @Override
    public final void setup() {
        LayoutWidget widget = this.widget;
        int begin = ((GuidelineWidget)widget).relativeBegin;
        int end = ((GuidelineWidget)widget).relativeEnd;
        int orientation = ((GuidelineWidget)widget).orientation;
        AnchorNode node = this.start;
        // Orientation 1 uses the horizontal runs and any other value the vertical ones. A begin of
        // -1 skips to the end check, and an end of -1 then falls through to delegation. The end
        // offset is stored negated, so an end of 16 gives margin -16.
        if(orientation == 1) {
            if(begin != -1) {
                node.targets.add(widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(node);
                node.margin = begin;
            }
            else if(end != -1) {
                node.targets.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(node);
                node.margin = -end;
            }
            else {
                node.delegateToWidgetRun = true;
                node.targets.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(node);
            }

            this.addDependency(this.widget.horizontalRun.start);
            this.addDependency(this.widget.horizontalRun.end);
            return;
        }

        if(begin != -1) {
            node.targets.add(widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(node);
            node.margin = begin;
        }
        else if(end != -1) {
            node.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(node);
            node.margin = -end;
        }
        else {
            node.delegateToWidgetRun = true;
            node.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(node);
        }

        this.addDependency(this.widget.verticalRun.start);
        this.addDependency(this.widget.verticalRun.end);
    }
}
