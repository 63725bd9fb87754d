/*
 * Single-method interface that supplies one int value through getNumber.
 */
package unnamed;

public interface NumberProvider {

	public int getNumber();
}
