/*
 * Holds no state, and both constructors do nothing with their arguments.
 */
package unnamed;

public class PlaceholderHolder2 {
	public PlaceholderHolder2() {}
	
	public PlaceholderHolder2(final int value) {
		
	}
}
