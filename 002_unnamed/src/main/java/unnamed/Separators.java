/*
 * Shares a single FormResponseModel constant, GS, built from byte value 29.
 */
package unnamed;

public interface Separators {
	public static final FormResponseModel GS = new FormResponseModel((byte) 29);
}
