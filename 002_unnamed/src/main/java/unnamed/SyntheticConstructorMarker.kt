/*
 * Class taking a nullable DefaultConstructorMarker that it neither stores nor uses.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorMarker(defaultConstructorMarker: DefaultConstructorMarker?)
