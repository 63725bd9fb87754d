/*
 * Empty abstract base that lets subclasses implement Component without adding any members.
 */
package unnamed;

public abstract class BaseComponent implements Component {
}
