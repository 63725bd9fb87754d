/*
 * Declares a class whose constructor accepts a nullable DefaultConstructorMarker without storing
 * it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder2(marker: DefaultConstructorMarker?)
