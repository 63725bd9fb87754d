/*
 * Renders the workout photos screen as a chain of composable bodies picked by opcode. Opcode 2
 * maps the activity's screen arguments and provides them around opcode 3. Opcode 3 installs a back
 * handler around opcode 0. Opcode 0 draws a full-size surface in the palette's container color
 * around opcode 1, which builds the screen itself. Each nested lambda is a new instance carrying
 * the same activity and position, so the position reaches the screen unchanged.
 */
package unnamed

import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity

// Composable content lambdas of the workout photos screen; opcode picks the body.
class WorkoutPhotosLambda(
    val activity: WorkoutPhotosActivity,
    val position: Int,
    val opcode: Byte
) : Function2<Any?, Any?, Any?>{
    /**
     * Every branch reads the change flags the same way: (flags and 3) != 2 is passed with bit 0 to
     * shouldExecute, so flags of 2 give false and any other value gives true. When execution is
     * not needed, the group is skipped and Unit is returned. Handlers are kept in the composer's
     * remembered slot and rebuilt only when the slot still holds the empty marker or, in opcode 1,
     * when composer.changed reports a different activity. In opcode 1 a null branding ends the
     * body through throwUninitializedPropertyAccessException naming "branding" before the screen
     * is built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any { val companion = ComposerEmptyValues.empty; val position = position; val activity = activity; when(opcode.toInt()) { 0 -> { val scope = p1 as ComposeContext; val flags = (p2 as Int); val shouldRecompose = (flags and 3) != 2; val composer = scope as ComposeSession; if (composer.shouldExecute(flags and 1, shouldRecompose)) { val mod = ModifierTransform.fillMaxSize; var handler = composer.rememberedValue(); if (handler == companion) { handler = SemanticsLambda(27); composer.updateRememberedValue(handler) }; val dimmed = SemanticsModifier.semantics(mod, false, handler as Function1<Any?, Any?>); CardSurfaceHelpers.surface(dimmed, null, (composer.consume(LocalColors.current) as AppColorPalette).containerColor, 0L, 0.0f, null, ComposeUtils.composableLambda(12029089, WorkoutPhotosLambda(activity, position, 1), composer), composer, 12582912, 122) } else { composer.skipToGroupEnd() }; return Unit }; 1 -> { val scope = p1 as ComposeContext; val flags = (p2 as Int); val shouldRecompose = (flags and 3) != 2; val composer = scope as ComposeSession; if (composer.shouldExecute(flags and 1, shouldRecompose)) { val modifier = ComposerSetters.rememberController(arrayOf(), composer); val invalid = composer.changed(activity); var handler = composer.rememberedValue(); if (invalid || handler == companion) { handler = TaggedFunction(11, null, activity); composer.updateRememberedValue(handler) }; EffectHelpers.launchedEffect(composer, Unit, handler as Function2<Any?, Any?, Any?>); val vm = activity.obtainViewModel(); val label = (activity.branding ?: return kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("branding")).getAppNameUpperCase(); val icon = (activity.branding ?: return kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("branding")).getBrandIconRes(); val cond = composer.changed(activity); var handler2 = composer.rememberedValue(); if (cond || handler2 == companion) { handler2 = ActivityAction(23, activity); composer.updateRememberedValue(handler2) }; ComposeLabel.workoutPhotosScreen(modifier, vm, label, icon, this.position, (handler2 as Function0<Unit>), composer, 0) } else { composer.skipToGroupEnd() }; return Unit }; 2 -> { val scope = p1 as ComposeContext; val flags = (p2 as Int); val shouldRecompose = (flags and 3) != 2; val composer = scope as ComposeSession; if (composer.shouldExecute(flags and 1, shouldRecompose)) { val navController = ArgsMapper.shared.map(activity.screenArgs()); LayoutFractionElement.provide(navController, ComposeUtils.composableLambda(-1975719251, WorkoutPhotosLambda(activity, position, 3), composer), composer, 56) } else { composer.skipToGroupEnd() }; return Unit };else -> { val scope = p1 as ComposeContext; val flags = (p2 as Int); val shouldRecompose = (flags and 3) != 2; val composer = scope as ComposeSession; if (composer.shouldExecute(flags and 1, shouldRecompose)) { ComposeBackHandler.handle(ComposeUtils.composableLambda(-169541540, WorkoutPhotosLambda(activity, position, 0), composer), composer, 48, 1) } else { composer.skipToGroupEnd() }; return Unit } } }
}
