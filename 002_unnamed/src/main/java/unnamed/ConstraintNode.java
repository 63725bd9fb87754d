/*
 * Abstract base whose subclasses copy themselves and answer two Constraint tests; children is an
 * untyped list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ConstraintNode {

    public abstract ConstraintNode copy();

    public abstract boolean matches(Constraint constraint);

    public abstract boolean contains(Constraint constraint);

    public ArrayList children;
}
