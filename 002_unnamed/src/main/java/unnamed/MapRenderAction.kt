/*
 * Binds a GoogleMap to a suspend block so the block can run as a function of the coroutine scope
 * alone.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope

class MapRenderAction(
    val block: suspend (CoroutineScope, GoogleMap) -> Unit,
    val map: GoogleMap,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope, map)
    }
}
