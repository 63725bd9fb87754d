/*
 * Compose content lambda that emits a snackbar. It reuses a HandlerLambda remembered in the
 * composer and passes it to EffectRunner.run. It then wraps DispatchLambda5 into content with
 * i11.R and hands that, with route, to SnackbarCompat.show.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda6(
    val activity: ConnectionId,
    val field: DialogNavigator,
    route: MapAttributesImpl,
    val data: ExclusionSet,
    val viewModel: DialogDestination,
) : Lambda<Unit>(2), Function2<e02, Int, Unit> {
    val route: MapAttributes = route

    override fun invoke(p1: e02, p2: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((p2 and 3) == 2 && (p1 as x15).A()) {
            p1.R()
        } else {
            val composer = p1 as x15
            // The handler is rebuilt and stored with j0 only when activity or field changed, or
            // when L returned the d02.a marker.
            val invalid = composer.h(this.activity) or composer.f(this.field)
            var v0 = composer.L()
            if (invalid || v0 === d02.a) {
                v0 = HandlerLambda(this.data, this.activity, this.field, 3.toByte())
                composer.j0(v0)
            }
            @Suppress("UNCHECKED_CAST")
            EffectRunner.run(this.activity, v0 as Function1<Any?, Any?>, composer)
            val content: gy1 = i11.R(
                -497631156,
                DispatchLambda5(this.viewModel, this.activity),
                composer
            )
            SnackbarCompat.show(this.activity, this.route, content, composer, 384)
        }
    }
}
