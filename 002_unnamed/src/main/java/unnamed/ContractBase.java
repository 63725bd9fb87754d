/*
 * Abstract, memberless base implementing SessionTimeRange for subclasses.
 */
package unnamed;

public abstract class ContractBase implements SessionTimeRange {
}
