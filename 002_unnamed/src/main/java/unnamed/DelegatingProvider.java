/*
 * Hands the size set, condition and sorter to BaseCriteria, and answers value requests by having
 * the wrapped QueryCriteria's valueSource resolve that same criteria.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class DelegatingProvider extends BaseCriteria implements ValueSupplier, ObjectSupplier, LabelProvider, QueryProvider {
    public final QueryCriteria provider;

    public DelegatingProvider(QueryCriteria provider,
                              LinkedHashSet sizes,
                              Condition strategy,
                              Sorter options) {
        super(sizes, strategy, options);
        this.provider = provider;
    }

    @Override
    public final String getLabel() {
        // No label is supplied; callers always receive null.
        return null;
    }

    @Override
    public final Object get() {
        QueryCriteria provider = getProvider();
        return provider.valueSource.resolve(provider);
    }

    @Override
    public final QueryCriteria getProvider() {
        return this.provider;
    }
}
