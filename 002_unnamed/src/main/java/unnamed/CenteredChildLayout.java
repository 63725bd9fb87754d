/*
 * Helper layout that, when added to the constraint solver, centers its first child widget inside
 * itself.
 */
package unnamed;

public final class CenteredChildLayout extends HelperLayout {

    public CenteredChildLayout() {
    }

    // Pins the first child to all four sides with centered bias.
    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        super.addToSolver(system, optimize);
        // With no children nothing more is done.
        if (widgetCount > 0) {
            LayoutElement child = widgets[0];
            // Clearing first drops the child's earlier constraints, so the four connections below
            // are all it keeps.
            child.resetConstraints();
            child.verticalBias = 0.5F;
            child.horizontalBias = 0.5F;
            child.connect(2, this, 2, 0);
            child.connect(4, this, 4, 0);
            child.connect(3, this, 3, 0);
            child.connect(5, this, 5, 0);
        }

    }
}
