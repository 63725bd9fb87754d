/*
 * AuthValidator subclass whose only constructor passes 0 to its superclass.
 */
package unnamed;

public final class DefaultPosition extends AuthValidator {

	public DefaultPosition() {
		super(0);
	}
}
