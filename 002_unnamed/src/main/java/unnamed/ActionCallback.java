/*
 * Combines ActionListener with a Kotlin Function0, so one object serves as both.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ActionCallback extends ActionListener, Function0 {}
