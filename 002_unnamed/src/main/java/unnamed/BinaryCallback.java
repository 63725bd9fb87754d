/*
 * Marker type that joins FunctionBase with Kotlin's two-argument Function2, so one object can be
 * passed as either.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryCallback extends FunctionBase, Function2 {
}
