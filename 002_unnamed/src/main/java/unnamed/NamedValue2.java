/*
 * Abstract NamedItem subtype whose constructor only passes its string to NamedItem.
 */
package unnamed;

public abstract class NamedValue2 extends NamedItem {
	public NamedValue2(String str) {
		super(str);
	}
}
