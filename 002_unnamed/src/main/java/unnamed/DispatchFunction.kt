/*
 * Implements a one-argument function whose behaviour is picked by the byte code in kind, applied
 * to the object captured in target. invoke casts target and the argument to the types that code
 * expects, then either does the work inline or passes both to a static handler elsewhere. Inline
 * cases include collection and map text rendering, view detachment, dispose results, border
 * drawing with a reusable offscreen image cache, rendering builders, equality checks, edit-command
 * descriptions and section content building. Every code not listed, including negative ones, falls
 * into the section-building branch. A kind paired with a target of the wrong type fails at the
 * cast with a ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentActivity
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsFragment
import com.velvadex.android.analytics.appsflyer.AppsFlyerDebugRow
import com.velvadex.android.dal.settings.voice.CoachingSettingsDao_Impl
import com.velvadex.android.dataconsumer.DataListener
import com.velvadex.android.debug.AppsFlyerDebugFragment
import com.velvadex.android.debug.ChallengeInterstitialDebugFragment
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.trainingplan.DynamicPlanDao_Impl
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import com.pelritor.workout.share.presentation.ChallengeShareActivity
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity
import java.text.NumberFormat
import kotlin.math.ceil
import kotlin.math.min
import zendesk.core.android.internal.DateKtxKt
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenCoordinator
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationLogEntryMapper

/**
 * Single-argument callback whose behaviour is selected by [kind] and applied to [target].
 */
class DispatchFunction(@JvmField val kind: Byte, @JvmField val target: Any?) : (Any?) -> Any? {

    // The second argument is not used.
    constructor(command: TextEditCommand?, apiClient: ApiClientHolder?) : this(28, command)

    /**
     * Each branch returns its own value, which may be Unit, a String, a Boolean, a draw handle, a
     * builder result or null, so callers must know which kind they created.
     */
    override fun invoke(arg: Any?): Any? {
        // The Byte is widened to Int so the when can match plain integer literals.
        when (kind.toInt()) {
            // Renders one collection element for a joined toString. An element that is the
            // collection itself becomes "(this Collection)", which stops a self-containing
            // collection from recursing forever. A null element prints as "null".
            0 -> return if (arg === target as AbstractCollection<*>?) "(this Collection)" else arg.toString()
            // Renders one map entry as key=value. For example, the entry 1 to "a" gives "1=a". A
            // key or value that is the map itself is printed as "(this Map)" so that rendering
            // cannot recurse.
            1 -> {
                val map = target as AbstractMap<*, *>?
                val entry = arg as Map.Entry<*, *>
                val key = entry.key
                val builder = StringBuilder(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            2 -> return ActivityFeedViewModel.onItemAction(target as FeedItemState?, arg as String?)
            3 -> return ToggleHandler.onCheckedChanged(target as ToggleHandler?, arg as Boolean?)
            // Removes the host's view from its current parent and returns it, so the caller can
            // attach it elsewhere. Android allows a view only one parent at a time. The Context
            // argument is only cast and is otherwise unused. A view with no parent, or whose
            // parent is not a ViewGroup, is returned unchanged.
            4 -> {
                val host = target as ViewHost
                arg as Context
                val view: View = host.view
                val parent: ViewParent? = view.parent
                val group: ViewGroup? = if (parent is ViewGroup) parent else null
                group?.removeView(view)
                return view
            }
            // The effect scope is only type-checked. The result is a DisposeResult with tag 0 that
            // wraps the owner.
            5 -> {
                val owner = target as DisposableState
                arg as EffectScope
                return DisposeResult(0.toByte(), owner)
            }
            // Passes the coordinates to the node's onAttach callback, together with the
            // composition local value the node currently reads.
            6 -> {
                val node = target as ViewInteropNode
                val coordinates = arg as NodeCoordinates
                node.onAttach.invoke(coordinates, CompositionLocalReader.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            // Writes the cursor handle info into the semantics receiver: the provider's current
            // position, anchored at the middle, with the flag set to true.
            7 -> {
                val provider = target as CursorPositionProvider
                (arg as SemanticsReceiver).set(
                    HandleInfoKeys.handleInfo,
                    HandleInfo(HandleKind.Cursor, provider.position(), HandleAnchor.Middle, true)
                )
                return Unit
            }
            8 -> return AppsFlyerDebugFragment.onRowClicked(target as AppsFlyerDebugFragment?, arg as AppsFlyerDebugRow?)
            // Forwards the selected item to the holder's callback if one is set. With no callback
            // the call is a no-op that still returns Unit.
            9 -> {
                val holder = target as ItemCallbackHolder
                val item = arg as SelectableItem
                val callback = holder.onItemSelected
                callback?.invoke(item)
                return Unit
            }
            // Copies the rendering into a new builder. The state from the rendering is overwritten
            // right away, so the result always carries the updater's state.
            10 -> {
                val updater = target as StateUpdater
                val rendering = arg as StatefulRendering
                val builder = StateBuilder(9.toByte())
                builder.state = rendering.state
                builder.state = updater.state
                return StatefulRendering(builder)
            }
            // Same pattern as code 5, but the DisposeResult has tag 5 and wraps the disposable.
            // The scope may be null because it is never used.
            11 -> {
                val disposable = target as DisposableTarget
                arg as EffectScope?
                return DisposeResult(5.toByte(), disposable)
            }
            // Builds the draw callback for a border around the node's shape. The result depends on
            // the outline type and on whether the stroke is thick enough to cover the whole area.
            12 -> {
                val node = target as BorderNode
                val scope = arg as CacheScope
                val widthDp = node.width
                val drawHandle: DrawHandle?
                if (scope.density() * widthDp >= 0.0f && PackedSize.minDimension(scope.params.size()) > 0.0f) {
                    // A width of exactly zero dp becomes a 1-pixel hairline. Any other width is
                    // density times width, rounded up. For example, 1.5dp at density 2 gives 3px.
                    val strokeWidthPx: Float = if (DpValues.isEqual(node.width, 0.0f)) {
                        1.0f
                    } else {
                        val currentWidth = node.width
                        ceil(scope.density() * currentWidth)
                    }
                    // Caps the stroke at half the smaller side, rounded up. For a 10x4 area with a
                    // 3px stroke, the result is min(3, ceil(2)), which is 2.
                    val strokeWidth = min(strokeWidthPx, ceil(PackedSize.minDimension(scope.params.size()) / 2.0f))
                    val halfStroke = strokeWidth / 2.0f
                    // Packs half the stroke into both 32-bit halves of a Long as raw float bits,
                    // with x in the high half and y in the low half. A 2px stroke gives an offset
                    // of (1,1). A stroke centred at that inset stays inside the bounds.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Width and height shrink by one full stroke, half on each side, and are
                    // packed the same way as topLeft.
                    val insetWidth = Float.fromBits((scope.params.size() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    // The generic outline is stroked at twice the width because a stroke is
                    // centred on its path, so only its inner half, exactly strokeWidth, falls
                    // inside the shape.
                    val doubleStroke = strokeWidth * 2.0f
                    // The stroke covers the whole area, so the shape is simply filled.
                    val fillArea = doubleStroke > PackedSize.minDimension(scope.params.size())
                    // Only generic, rounded and rectangular outlines are handled below. The
                    // outline depends on the current size, layout direction and density.
                    val outline = node.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
                    if (outline is GenericOutline) {
                        val brush = node.brush
                        val outlinePath = outline.path
                        // When the stroke fills everything, the outline is drawn directly with the
                        // brush and no offscreen image is needed.
                        if (fillArea) {
                            drawHandle = scope.drawWith(DrawCallback(outline, brush, 8.toByte()))
                        } else {
                            val imageConfig: Int
                            val tint: TintFilter?
                            if (brush != null) {
                                val tintColor = ColorValues.withAlpha(brush.color, 1.0f)
                                tint = TintFilter(tintColor, 5)
                                imageConfig = 1
                            } else {
                                imageConfig = 0
                                tint = null
                            }
                            val pathBounds = outlinePath.bounds()
                            val top = pathBounds.top
                            val left = pathBounds.left
                            // The border cache lives on the node and is created lazily, so its
                            // path, image, canvas and draw scope are reused from one call to the
                            // next.
                            var cache = node.borderCache
                            if (cache == null) {
                                cache = BorderCache()
                                node.borderCache = cache
                            }
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.path = borderPath
                            }
                            // The cached path is cleared before reuse, then built from the
                            // outline's bounding rectangle combined with the outline using
                            // operation code 0.
                            borderPath.reset()
                            DrawPath.addRect(borderPath, pathBounds)
                            borderPath.combine(borderPath, outlinePath, 0)
                            val imageRef = ImageRef(0)
                            // The bounds size is rounded up on each axis and packed with width
                            // high and height low. Bounds spanning 10.2 by 5 give an image of 11
                            // by 5.
                            val boundsWidth = ceil(pathBounds.right - left).toInt()
                            val packedBoundsSize = (ceil(pathBounds.bottom - top).toInt().toLong() and 0xffffffffL) or (boundsWidth.toLong() shl 32)
                            val activeCache = node.borderCache!!
                            val image = activeCache.image
                            val canvas = activeCache.canvas
                            // configMatches is 1 when the cached image's config code is 0 or
                            // equals the requested config. It is 0 when there is no cached image
                            // or the codes differ.
                            val currentConfig: ImageConfig? = if (image != null) ImageConfig(image.configCode()) else null
                            var configMatches = 0
                            if (currentConfig == null || currentConfig.value != 0) {
                                val configAgain: ImageConfig? = if (image != null) ImageConfig(image.configCode()) else null
                                if (configAgain != null && imageConfig == configAgain.value) {
                                    configMatches = 1
                                }
                            } else {
                                configMatches = 1
                            }
                            val offscreenImage: BitmapImage
                            val offscreenCanvas: CanvasWrapper
                            // The cached image and canvas are reused only if both exist, the
                            // node's full size fits inside the bitmap and the config matches.
                            // Otherwise a new bitmap of the bounds size is created, wrapped in an
                            // Android Canvas and stored in the cache.
                            if (image != null && canvas != null &&
                                !(Float.fromBits((scope.params.size() shr 32).toInt()) > image.bitmap.width) &&
                                !(Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) > image.bitmap.height) &&
                                configMatches != 0
                            ) {
                                offscreenImage = image
                                offscreenCanvas = canvas
                            } else {
                                offscreenImage = ImageBitmaps.create((packedBoundsSize shr 32).toInt(), (packedBoundsSize and 0xffffffffL).toInt(), imageConfig)
                                activeCache.image = offscreenImage
                                offscreenCanvas = CanvasWrapper()
                                offscreenCanvas.nativeCanvas = Canvas(BitmapConversions.toBitmap(offscreenImage))
                                activeCache.canvas = offscreenCanvas
                            }
                            // The offscreen draw scope is also created once and kept in the cache.
                            var offscreenScope = activeCache.drawScope
                            if (offscreenScope == null) {
                                offscreenScope = OffscreenDrawScope()
                                activeCache.drawScope = offscreenScope
                            }
                            val drawContext = offscreenScope.drawContext
                            val drawParams = offscreenScope.drawParams
                            val drawSize = SizeConversions.toFloatSize(packedBoundsSize)
                            val layoutDirection: DirectionKind = scope.params.layoutDirection
                            // The scope's density, direction, canvas and size are saved here,
                            // pointed at the offscreen canvas and bounds size, and put back after
                            // drawing so the shared scope stays consistent.
                            val previousDensity = drawParams.density
                            val drawingScope: DrawingScope = offscreenScope
                            val previousDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = offscreenCanvas
                            drawParams.size = drawSize
                            offscreenCanvas.save()
                            // Clears the image first, because a reused bitmap may still hold the
                            // previous frame's border.
                            DrawingScope.drawRect(drawingScope, ColorValues.clearColor, drawSize, 58)
                            // Translating by the negative bounds origin maps the path's top-left
                            // corner to the image's origin.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                DrawingScope.drawPath(drawingScope, outline.path, brush, 0.0f, StrokeStyle(0, 0, doubleStroke, 0.0f, 30), 52)
                                // The scale factors grow the drawing by one pixel on each axis
                                // around its centre. A 100-wide image gives 101/100, which is
                                // 1.01.
                                val scaleX = (Float.fromBits((drawingScope.size() shr 32).toInt()) + 1.0f) /
                                    Float.fromBits((drawingScope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawingScope.size() and 0xffffffffL).toInt()) + 1.0f) /
                                    Float.fromBits((drawingScope.size() and 0xffffffffL).toInt())
                                val pivot = drawingScope.center()
                                val savedSize = drawContext.currentSize()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, pivot)
                                    DrawingScope.drawPath(drawingScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            offscreenCanvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // Uses Android's Bitmap.prepareToDraw so the bitmap is ready before
                            // the draw callback uses it.
                            offscreenImage.bitmap.prepareToDraw()
                            // imageRef carries the finished image into the draw callback built
                            // next.
                            imageRef.value = offscreenImage
                            drawHandle = scope.drawWith(BorderImageDraw(pathBounds, imageRef, packedBoundsSize, tint, 0.toByte()))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // When RoundRects.isSimple holds, only the top-left radius is passed to a
                        // dedicated round-border draw, together with the packed offset and inset
                        // size from above.
                        if (RoundRects.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(0, 0, strokeWidth, 0.0f, 30)
                            drawHandle = scope.drawWith(SimpleRoundBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                        } else {
                            // Otherwise a path is built from the outer rounded rect. Unless the
                            // stroke fills the area, an inner rounded rect is combined into it
                            // with operation code 0.
                            var cache = node.borderCache
                            if (cache == null) {
                                cache = BorderCache()
                                node.borderCache = cache
                            }
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.path = borderPath
                            }
                            borderPath.reset()
                            DrawPath.addRoundRect(borderPath, roundRect)
                            if (!fillArea) {
                                val innerPath = Paths.create()
                                // The inner rect starts at (strokeWidth, strokeWidth), measured
                                // from zero rather than from roundRect.left. A 100x50 rect with a
                                // 4px stroke gives an inner rect from (4,4) to (96,46), with each
                                // corner radius shrunk by the stroke.
                                val innerRight = roundRect.right - roundRect.left - strokeWidth
                                val innerBottom = roundRect.bottom - roundRect.top - strokeWidth
                                val topLeftRadius = CornerRadii.shrink(roundRect.topLeftRadius, strokeWidth)
                                val topRightRadius = CornerRadii.shrink(roundRect.topRightRadius, strokeWidth)
                                val bottomLeftRadius = CornerRadii.shrink(roundRect.bottomLeftRadius, strokeWidth)
                                val bottomRightRadius = CornerRadii.shrink(roundRect.bottomRightRadius, strokeWidth)
                                DrawPath.addRoundRect(
                                    innerPath,
                                    RoundedBounds(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                )
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            drawHandle = scope.drawWith(DrawCallback(borderPath, brush, 7.toByte()))
                        }
                    } else if (outline is RectOutline) {
                        // A filled rectangle covers the whole size from offset 0. Otherwise a
                        // stroke of strokeWidth is drawn on the inset rect at topLeft.
                        val brush = node.brush
                        val offset = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.params.size() else borderSize
                        val style: DrawStyle = if (fillArea) FillStyle.instance else StrokeStyle(0, 0, strokeWidth, 0.0f, 30)
                        drawHandle = scope.drawWith(RectBorderDraw(brush, offset, rectSize, style))
                    } else {
                        // Any other outline type reports through Failures.unexpected, and the
                        // branch returns null.
                        Failures.unexpected()
                        drawHandle = null
                    }
                } else {
                    // A size with no area still gets a draw handle, one that draws nothing.
                    drawHandle = scope.drawWith(EmptyDraw(21.toByte()))
                }
                return drawHandle
            }
            13 -> return RoutineListController.handleItemClick(target as RoutineListController?, arg as BrandRoutineItem?)
            // Records the selection through the view model's analytics using the routine id. If
            // the hosting activity implements TemplateSelectionHost, it also receives the item's
            // template. With no activity, or a different host, only the tracking happens.
            14 -> {
                val fragment = target as RoutinesFragment
                val item = arg as BrandRoutineItem
                (fragment.viewModel() as RoutinesViewModel).analytics().trackSelected(item.routineId())
                val activity: FragmentActivity? = fragment.activity
                val host: TemplateSelectionHost? = if (activity is TemplateSelectionHost) activity else null
                if (host != null) {
                    val template: UacfBrandFitnessSessionTemplate = item.template()
                    (host as GymWorkoutsTabsActivity).onTemplateSelected(template)
                }
                return Unit
            }
            15 -> return ChallengeInterstitialDebugFragment.onChallengeSelected(target as ChallengeInterstitialDebugFragment?, arg as String?)
            // The share result is ignored. Any result closes the share screen through a close
            // event sent to the lazily created view model.
            16 -> {
                val activity = target as ChallengeShareActivity
                arg as ShareResult
                (activity.viewModelLazy.value as ChallengeShareViewModel).onEvent(CloseShareEvent.instance)
                return Unit
            }
            17 -> return CoachingSettingsDao_Impl.readSettings(target as CoachingSettingsDao_Impl?, arg as DbConnection?)
            // Builds a new banner rendering that keeps the action, takes the listener from the
            // banner state, and replaces the config with one that uses the state's status and the
            // original three colours.
            18 -> {
                val bannerState = target as ConnectionBannerState
                val rendering = arg as BannerRendering
                val builder = BannerRenderingBuilder(5.toByte())
                builder.action = rendering.action
                val config = rendering.config
                builder.config = config
                builder.listener = bannerState.listener
                val status = bannerState.status
                val foregroundColor = config.foregroundColor
                val backgroundColor = config.backgroundColor
                val accentColor = config.accentColor
                builder.config = BannerConfig(status, foregroundColor, backgroundColor, accentColor)
                return BannerRendering(builder)
            }
            // Equality check against the captured entry. A null argument equals only a null
            // target.
            19 -> {
                val expected = target as MessageEntry?
                return (arg as MessageEntry?) == expected
            }
            20 -> return ConversationLogEntryMapper.a(target as ConversationLogEntryMapper?, arg as LogEntry?)
            21 -> return ConversationScreenCoordinator.d(target as ConversationScreenViewModel?, arg as Boolean?)
            // Same null-aware equality check, applied to data listeners.
            22 -> {
                val listener = target as DataListener?
                return (arg as DataListener?) == listener
            }
            23 -> return DateKtxKt.a(target as NumberFormat?, arg as MatchResult?)
            24 -> return DelayTimerSettingsFragment.onDelayOptions(target as DelayTimerSettingsFragment?, arg as List<*>?)
            25 -> return DeviceManagerWrapper.onAtlasDeviceFound(target as DeviceRequest?, arg as AtlasDeviceWrapper?)
            // Runs the pending action whatever the dialog event is. The event may be null.
            26 -> {
                val action = target as PendingAction
                arg as DialogEvent?
                action.invoke()
                return Unit
            }
            27 -> return DynamicPlanDao_Impl.readPlans(target as DynamicPlanDao_Impl?, arg as DbConnection?)
            // Describes one edit command in a list. The command identical to the captured one is
            // marked " > ", and all others get three spaces so the lines stay aligned.
            28 -> {
                val current = target as TextEditCommand?
                val command = arg as TextEditCommand
                val marker = if (current === command) " > " else "   "
                val description: String
                // Commit and set-composing commands report the text length instead of the text
                // itself. Other known commands use toString or a fixed name.
                if (command is CommitTextEdit) {
                    description = "CommitTextCommand(text.length=${command.annotatedText.text.length}, newCursorPosition=${command.newCursorPosition})"
                } else if (command !is SetComposingTextEdit) {
                    if (command is SetComposingRegionEdit) {
                        description = command.toString()
                    } else if (command is DeleteSurroundingEdit) {
                        description = command.toString()
                    } else if (command is DeleteSurroundingCodePointsEdit) {
                        description = command.toString()
                    } else if (command is SetSelectionEdit) {
                        description = command.toString()
                    } else if (command is FinishComposingEdit) {
                        description = "FinishComposingTextCommand()"
                    } else if (command is DeleteAllEdit) {
                        description = "DeleteAllCommand()"
                    } else {
                        // Unknown commands are labelled by class simple name, or "{anonymous
                        // EditCommand}" when there is none.
                        val simpleName = command::class.simpleName
                        description = "Unknown EditCommand: ".plus(simpleName ?: "{anonymous EditCommand}")
                    }
                } else {
                    description = "SetComposingTextCommand(text.length=${command.annotatedText.text.length}, newCursorPosition=${command.newCursorPosition})"
                }
                return marker + description
            }
            else -> {
                // Adds a section's content to the builder: its items with the title first, then
                // its footer if it has one.
                val section = target as ContentSection
                val builder = arg as ContentBuilder
                val entries = builder.entries
                val state = section.state
                val items: List<*>
                // A loaded section contributes its items and an empty section contributes an empty
                // list. Any other state reports through Failures.unexpected and returns null
                // without adding anything.
                if (state is LoadedSection) {
                    items = state.items as List<*>
                } else {
                    if (state !is EmptySection) {
                        Failures.unexpected()
                        return null
                    }
                    items = emptyList<Any?>()
                }
                entries.add(SectionItems(items, section.title))
                val footer = section.footer
                if (footer != null) {
                    entries.add(SectionFooter(footer))
                }
                return Unit
            }
        }
    }
}
