/*
 * Declares a class whose constructor takes a nullable DefaultConstructorMarker but stores nothing.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
