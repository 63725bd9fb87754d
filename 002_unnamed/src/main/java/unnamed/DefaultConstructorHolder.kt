/*
 * Declares a class whose constructor takes a nullable DefaultConstructorMarker and stores nothing
 * from it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
