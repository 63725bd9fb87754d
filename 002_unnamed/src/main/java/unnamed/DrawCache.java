/*
 * Holds a DrawNode, starting with the empty one, and answers density and font-scale queries from
 * that node's density scale. Both values therefore follow whichever node is assigned at call time.
 * createFilter wraps a predicate in a FilterPredicate and keeps it as the current filter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawCache implements DensityScale {
    public DrawNode node = EmptyDrawNode.INSTANCE;
    public FilterPredicate filter;

    /**
     * Each call replaces any filter created earlier, and the returned object is the same one
     * stored in the field.
     */
    public final FilterPredicate createFilter(Function1 predicate) {
        FilterPredicate filter = new FilterPredicate();
        filter.predicate = predicate;
        this.filter = filter;
        return filter;
    }

    @Override
    public final float getDensity() {
        return this.node.getDensityScale().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.node.getDensityScale().getFontScale();
    }
}
