/*
 * Marker type joining FunctionHandle with Kotlin's three-argument Function3.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface TripleArgHandler extends FunctionHandle, Function3 {
}
