/*
 * Holds query criteria alongside the set, operation and option given to the base element. setLimit
 * writes the limit into the criteria it holds and returns them, and get evaluates the criteria
 * through their own value source. getName returns null.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class LimitedQuery extends BaseQueryElement implements CriteriaHolder, LimitSupport {
    public final QueryCriteria criteria;

    public LimitedQuery(QueryCriteria criteria, LinkedHashSet set, QueryOperation operation, QueryOption option) {
        super(set, operation, option);
        this.criteria = criteria;
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final QueryCriteria getCriteria() {
        return this.criteria;
    }

    public final QueryCriteria setLimit(int i) {
        this.criteria.limit = Integer.valueOf(i);
        return this.criteria;
    }

    @Override
    public final Object get() {
        QueryCriteria q = this.criteria;
        return q.valueSource.evaluate(q);
    }
}
