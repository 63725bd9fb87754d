/*
 * Fans one visit out to several visitors: accept hands the same target to each array element, in
 * array order.
 */
package unnamed;

public final class CompositeVisitor implements ElementVisitor {

    public final ElementVisitor[] visitors;

    public CompositeVisitor(ElementVisitor[] visitors) {
        super();
        this.visitors = visitors;
    }

    public final void accept(VisitTarget target) {
        for (ElementVisitor visitor : this.visitors) {
            visitor.accept(target);
        }
    }
}
