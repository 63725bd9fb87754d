/*
 * Abstract base that extends RuleBase and adds no members.
 */
package unnamed;

public abstract class AbstractTimeRule extends RuleBase {
}
