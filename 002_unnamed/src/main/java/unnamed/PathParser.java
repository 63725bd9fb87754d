/*
 * Holds parsing state, a parts list, depth counter and state byte starting at 0, plus shared ':'
 * and '*' splitters.
 */
package unnamed;

import java.util.ArrayList;

public final class PathParser {
	public static final FormResponseModel colonSplitter = FormResponseModel.on(':');
	public static final FormResponseModel wildcardSplitter = FormResponseModel.on('*');

	public final ArrayList parts;
	public int depth;
	public byte state;

	public PathParser () {
		super();
		this.parts = new ArrayList();
		this.state = 0;
	}
}
