/*
 * Composes the routes screen as a chain of nested layers, and each instance picks its layer by
 * `kind`. Kind 1 provides the activity's feature logger and then composes kind 2. Kind 2 wraps
 * kind 0 in the app theme. Kind 0 draws a full-size surface in the theme's surface color and
 * composes the final layer, which caches two activity-bound callbacks and renders the screen.
 * Every layer skips its group when shouldCompose returns false.
 */
package unnamed

import com.pelritor.routes.presentation.RoutesActivity

// Composable content for the routes screen; `kind` selects which nested layer is composed.
class RoutesComposable(
    val title: String,
    val startDestination: String,
    val ros: RouteOptions,
    val isBleShare: Boolean,
    val activity: RoutesActivity,
    val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * This constructor takes the activity first and fixes kind to 1, so outside callers always
     * start from the outermost layer.
     */
    constructor(
        activity: RoutesActivity,
        title: String,
        startDestination: String,
        ros: RouteOptions,
        isBleShare: Boolean,
    ) : this(
            title,
            startDestination,
            ros,
            isBleShare,
            activity,
            1,
        )

    /**
     * p1 must be the composer and p2 the changed-bits Int. The low bit, and whether the two low
     * bits equal 2, go to shouldCompose: changed = 2 passes 0 and false, while changed = 3 passes
     * 1 and true.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                ThemedSurface.draw(
                    SizeModifiers.fillMax,
                    null,
                    (composer.read(ThemeLocals.colors) as ThemeColors).surface,
                    0L,
                    0.0f,
                    null,
                    AppHelpers.rememberLambda(-1740299423, RoutesComposable(title, startDestination, ros, isBleShare, activity, 3), composer),
                    composer,
                    12582918,
                    122,
                )
            } else {
                composer.skipGroup()
            }
            Unit
        }
        1 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                val loggerLocal = FeatureLoggerLocals.logger
                ComposeUtils.provide(
                    loggerLocal.withValue(activity.featureLogger),
                    AppHelpers.rememberLambda(-12283283, RoutesComposable(title, startDestination, ros, isBleShare, activity, 2), composer),
                    composer,
                    56,
                )
            } else {
                composer.skipGroup()
            }
            Unit
        }
        2 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                AppTheme.wrap(
                    AppHelpers.rememberLambda(1443632476, RoutesComposable(title, startDestination, ros, isBleShare, activity, 0), composer),
                    composer,
                    48,
                    1,
                )
            } else {
                composer.skipGroup()
            }
            Unit
        }
        else -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                // Navigation is remembered with an empty navigator array.
                val navigation = CursorUtil.rememberNavigation(emptyArray<ScreenNavigator>(), composer)
                // Both callbacks are cached and rebuilt only when the activity changes.
                val handlerStale = composer.hasChanged(activity)
                var valueHandler = composer.cachedValue()
                val empty = ComposerConstants.EMPTY
                // A cached slot equal to EMPTY means nothing has been stored yet, so the handler
                // is also built on the first composition.
                if (handlerStale || valueHandler === empty) {
                    valueHandler = ActivityValueHandler(19, activity)
                    composer.cacheValue(valueHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val onValue = valueHandler as Function1<String, Unit>
                // The action callback gets the same treatment: a new ActivityAction is built only
                // when the activity changed or nothing is cached.
                val actionStale = composer.hasChanged(activity)
                var action = composer.cachedValue()
                if (actionStale || action === empty) {
                    action = ActivityAction(8, activity)
                    composer.cacheValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                val onAction = action as Function0<Unit>
                // The screen receives the cached callbacks, so it sees the same instances across
                // recompositions as long as the activity is unchanged.
                RoutesScreen.content(navigation, title, startDestination, ros, isBleShare, onValue, onAction, null, null, composer, 0)
            } else {
                composer.skipGroup()
            }
            Unit
        }
    }
}
