/*
 * Empty class whose constructor accepts a nullable DefaultConstructorMarker and stores nothing.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsConstructorMarker(marker: DefaultConstructorMarker?)
