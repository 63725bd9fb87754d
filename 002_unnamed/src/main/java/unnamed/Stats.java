/*
 * Mutable holder for a count, two flags, a version and an index range.
 */
package unnamed;

public final class Stats {

	public int count;
	
	public boolean isActive;

	public boolean isEnabled;
	
	public int version;
	
	public int startIndex;
	
	public int endIndex;
	
}
