/*
 * A zero-argument function object that holds a kind byte and a payload, and runs one of many
 * unrelated actions when invoked. The action is chosen by kind, and the payload is cast to the
 * type that action needs. The actions include building a value from the payload, resetting or
 * invalidating state, decoding a still image or an animated Movie into a drawable, building a
 * status message, and setting up a navigation controller for a NavHostFragment. The result is
 * typed Any?, so each caller must know what its kind returns. If the payload does not match its
 * kind, the cast throws ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.NavHostFragment
import com.milenex.android2.R
import kotlin.jvm.internal.Lambda

/**
 * The kind and payload are fixed at construction. Each value from 0 to 28 has its own branch, and
 * any other kind falls through to the EntryHolder read at the end of invoke.
 */
class DispatchLambda2(
    @JvmField val kind: Byte,
    @JvmField val payload: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each call re-reads the payload and runs the branch for kind. Branches that only cause side
     * effects return Unit.
     */
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> Binding(payload as BindingSource)

            1 -> {
                // Resets the request's target, passing null as the second argument.
                Resets.reset((payload as ClearRequest).target, null)
                Unit
            }

            2 -> Unit

            3 -> {
                // The result is true only when both the transition's current phase and the target
                // phase are PostExit. If either phase differs, the result is false.
                val props = payload as VisibilityTransition
                val current = props.transition.currentPhase()
                current == VisibilityPhase.PostExit && props.targetPhase.getValue() == VisibilityPhase.PostExit
            }

            // Reading the lazy value forces it on first use. The result is then cast to
            // ResolvedValue.
            4 -> (payload as LazyValueOwner).lazyValue.getValue() as ResolvedValue

            5 -> {
                (payload as SlotOwner).slot
                throw ClassCastException()
            }

            6 -> {
                // The decode makes three passes over one buffered source: a bounds pass, an
                // optional EXIF pass, and the full decode. The bounds and EXIF passes read through
                // buffered.peek(), while the full decode reads buffered itself.
                val decoder = payload as StaticImageDecoder
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.options
                val imageSource = decoder.source
                // Read errors are recorded on catchingSource rather than raised through
                // BitmapFactory. After each pass, the stored exception is checked and rethrown.
                val catchingSource = CatchingSource(imageSource.openSource())
                val buffered = BufferedByteSource(catchingSource)

                // First pass reads only the bounds and the MIME type.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(buffered.peek(), 1), null, options)
                val boundsFailure = catchingSource.exception
                if (boundsFailure != null) {
                    throw boundsFailure
                }
                // This flag must be cleared before the full decode, because with it set
                // BitmapFactory only fills in the out fields.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // EXIF is read only for MIME types listed in ExifSupport.mimeTypes. Any other
                // type, or an unknown MIME type, uses ExifData.NONE.
                val exifData = if (outMimeType != null && ExifSupport.mimeTypes.contains(outMimeType)) {
                    val reader = ExifReader(ExifInputStream(SourceInputStream(buffered.peek(), 1)))
                    val orientation = reader.intAttribute(1, "Orientation")
                    // Under the EXIF orientation standard, values 2, 4, 5 and 7 are mirrored. The
                    // rotation maps as follows: orientation 6 gives 90 degrees and no flip,
                    // orientation 7 gives 90 degrees with a flip, and orientation 3 gives 180
                    // degrees.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation = when (reader.intAttribute(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifData(flipped, rotation)
                } else {
                    ExifData.NONE
                }
                val rotation = exifData.rotation
                val flipped = exifData.flipped
                // Errors raised while reading EXIF through the peeked stream are rethrown here,
                // before any decode options are set.
                val exifFailure = catchingSource.exception
                if (exifFailure != null) {
                    throw exifFailure
                }

                options.inMutable = false
                val colorSpace = decodeOptions.colorSpace
                val context = decodeOptions.context
                val size = decodeOptions.size
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultiplied
                var config = decodeOptions.config
                // A flip or rotation later draws the bitmap through a Canvas into a new bitmap
                // with the decoded config. For that reason, a HARDWARE or unspecified config is
                // replaced with ARGB_8888.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is used only when allowRgb565 is set, the config is ARGB_8888, and the
                // source is a JPEG.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // The bounds pass reports outConfig. If that is RGBA_F16, the F16 config is kept
                // unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.metadata()
                // A resource decoded at its original size lets BitmapFactory scale it from the
                // resource density to the display density, with no subsampling.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // Rotated images swap width and height.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val scale = decodeOptions.scale
                            val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else SizeMath.toPx(size.width, scale)
                            val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else SizeMath.toPx(size.height, scale)
                            // highestOneBit rounds each integer ratio down to a power of two.
                            // Example: src 4000x3000 and dst 1000x1000 give widthRatio 4 and
                            // heightRatio 2. Ordinal 0 takes the minimum (2), and ordinal 1 takes
                            // the maximum (4).
                            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (scale.ordinal) {
                                0 -> minOf(widthRatio, heightRatio)
                                1 -> maxOf(widthRatio, heightRatio)
                                else -> {
                                    Branches.unreachable()
                                    return null
                                }
                            }
                            // If the target is larger than the source, the ratio is 0 and
                            // highestOneBit(0) is 0, so the sample size is clamped up to 1.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // These are the scale factors still needed after subsampling. Example
                            // with sample 2: widthScale = 1000/2000 = 0.5 and heightScale =
                            // 1000/1500 ≈ 0.667. Ordinal 0 takes the maximum (≈0.667), so both
                            // sides stay at or above the target.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor = when (scale.ordinal) {
                                0 -> maxOf(widthScale, heightScale)
                                1 -> minOf(widthScale, heightScale)
                                else -> {
                                    Branches.unreachable()
                                    return null
                                }
                            }
                            // When noUpscale is set, enlargement is capped at 1.0, so the decode
                            // can only shrink the image.
                            if (decodeOptions.noUpscale && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            val unscaled = scaleFactor == 1.0
                            options.inScaled = !unscaled
                            // Scaling is done through the densities so that BitmapFactory resizes while decoding.
                            if (!unscaled) {
                                // BitmapFactory scales by inTargetDensity divided by inDensity.
                                // Pinning one side at Int.MAX_VALUE keeps the rounded other side
                                // precise. Example: a factor of 0.5 gives inDensity = MAX_VALUE
                                // and inTargetDensity = round(MAX_VALUE * 0.5).
                                if (scaleFactor > 1.0) {
                                    options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / scaleFactor)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * scaleFactor)
                                }
                            }
                        } else {
                            // Unknown bounds (a zero or negative height) mean the image is decoded
                            // at full size with no scaling.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        // The same no-scaling fallback applies when the width is zero or negative.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes the buffered source once the full decode finishes, even if the decode
                // throws.
                var bitmap = buffered.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                val decodeFailure = catchingSource.exception
                if (decodeFailure != null) {
                    throw decodeFailure
                }
                if (bitmap != null) {
                    // The bitmap's density is set to the display density, so the BitmapDrawable
                    // built from it is not scaled again when drawn.
                    bitmap.density = context.resources.displayMetrics.densityDpi
                    if (flipped || rotation > 0) {
                        // The transform mirrors the image first and then rotates it, both about
                        // the center. Then the mapped bounds are shifted so their top-left corner
                        // sits at the origin. Example: a 100x50 bitmap rotated 90 degrees maps to
                        // left 25 and top -25, so it is translated by (-25, 25).
                        val matrix = Matrix()
                        val centerX = bitmap.width / 2.0f
                        val centerY = bitmap.height / 2.0f
                        if (flipped) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation.toFloat(), centerX, centerY)
                        }
                        val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        matrix.mapRect(rect)
                        val left = rect.left
                        if (left != 0.0f || rect.top != 0.0f) {
                            matrix.postTranslate(-left, -rect.top)
                        }
                        // For 90 and 270 degrees, the new bitmap swaps width and height to hold
                        // the rotated image.
                        val transformed = if (rotation != 90 && rotation != 270) {
                            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        } else {
                            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }
                        Canvas(transformed).drawBitmap(bitmap, matrix, Paints.paint)
                        // The original is recycled after it has been drawn, because only the
                        // transformed copy is kept.
                        bitmap.recycle()
                        bitmap = transformed
                    }
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // The result is marked as sampled when the image was subsampled or
                    // density-scaled, even though the drawable itself is full resolution.
                    val sampled = options.inSampleSize > 1 || options.inScaled
                    return DecodeResult(drawable, sampled)
                }
                // A null bitmap with no recorded read error means the data could not be decoded,
                // which is reported through Failures.illegalState.
                Failures.illegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                null
            }

            7 -> payload as CachedEntry

            8 -> {
                // The LayerCache is created once and stored on the node. It then gets a graphics
                // context from the node's owner whenever it has none, and release() runs before
                // the context is stored.
                val node = payload as LayerNode
                var layer = node.layerCache
                if (layer == null) {
                    layer = LayerCache()
                    node.layerCache = layer
                }
                if (layer.graphicsContext == null) {
                    val graphicsContext = (NodeOwners.requireOwner(node) as NodeOwner).getGraphicsContext()
                    layer.release()
                    layer.graphicsContext = graphicsContext
                }
                layer
            }

            9 -> {
                val anchor = payload as ViewAnchor
                val unspecified = PackedValues.equal(0L, 0L)
                val view = anchor.view
                if (unspecified) {
                    ViewMetrics.boundsOf(view)
                } else {
                    val converted = DensityProvider.forContext(view.context).convert(Units.fromPacked(0L))
                    PackedBounds(0L, converted)
                }
            }

            // The check compares the host's class against the FragmentActivity class name.
            10 -> ClassChecks.check(
                "androidx.fragment.app.FragmentActivity",
                ((payload as ContextHolder).target as HostInfo).hostClass
            )

            11 -> IndexedLambda(1, payload as FocusHolder)

            12 -> {
                // prepareWrite is called before each setter on the built message. The code is
                // always set, while the text is set only when it is non-null.
                val builder = StatusMessage.newBuilder()
                val info = payload as StatusInfo
                val code = info.code
                builder.prepareWrite()
                (builder.message as StatusMessage).setCode(code)
                val text = info.text
                if (text != null) {
                    builder.prepareWrite()
                    (builder.message as StatusMessage).setText(text)
                }
                builder.build() as StatusMessage
            }

            13 -> {
                val request = payload as ContentRequest
                val handler = request.handler
                val host = request.host
                // The handler receives the request itself, the host's primary and secondary
                // values, and the request's extra.
                handler.handle(request, host.primary, request.extra, host.secondary)
            }

            14 -> {
                (payload as Refreshable).refresh()
                Unit
            }

            15 -> {
                // The Movie path returns null when the movie fails to decode or has a zero width
                // or height, after reporting "Failed to decode GIF.".
                val decoder = payload as MovieDecoder
                val source = decoder.source
                val decodeOptions = decoder.options
                val buffered = BufferedByteSource(MovieSource(source.openSource()))
                val movie: Movie? = buffered.use { Movie.decodeStream(it.asInputStream()) }
                var result: Any? = null
                if (movie != null && movie.width() > 0 && movie.height() > 0) {
                    // An opaque movie uses RGB_565 when that is allowed. Otherwise the preferred
                    // config is used, except that HARDWARE is replaced with ARGB_8888.
                    val config = if (movie.isOpaque && decodeOptions.allowRgb565) {
                        Bitmap.Config.RGB_565
                    } else {
                        val preferred = decodeOptions.config
                        if (preferred == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else preferred
                    }
                    val scale = decodeOptions.scale
                    val extras = decodeOptions.extras
                    val drawable = AnimatedMovieDrawable(movie, config, scale)
                    // The repeat count defaults to -1 when the extra is absent. Values below -1
                    // are reported as invalid, and no drawable is returned for them.
                    val repeatCount = extras.get("coil#repeat_count") as Int? ?: -1
                    if (repeatCount >= -1) {
                        drawable.repeatCount = repeatCount
                        val onStart = extras.get("coil#animation_start_callback") as (() -> Any?)?
                        val onEnd = extras.get("coil#animation_end_callback") as (() -> Any?)?
                        if (onStart != null || onEnd != null) {
                            // One callback pair is added only if at least one of the start and end
                            // callbacks is present.
                            drawable.callbacks.add(CallbackPair(onStart, onEnd, 0))
                        }
                        // Only the case with no animated transformation produces a result. In that
                        // case the drawable's transformation state is cleared, and the drawable is
                        // invalidated before it is wrapped.
                        if (extras.get("coil#animated_transformation") == null) {
                            drawable.transformation = null
                            drawable.opacity = OpacityMode.UNCHANGED
                            drawable.transformationApplied = false
                            drawable.invalidateSelf()
                            result = DecodeResult(drawable, false)
                        } else {
                            Unsupported.fail()
                        }
                    } else {
                        Failures.illegalArgument(TextSupport.join(repeatCount, "Invalid repeatCount: "))
                    }
                } else {
                    Failures.illegalState("Failed to decode GIF.")
                }
                result
            }

            16 -> (payload as DeferredValue).invoke()

            // "input_method" is the Context.INPUT_METHOD_SERVICE name, so the view's context
            // returns its InputMethodManager.
            17 -> ((payload as ViewRef).view as View).context.getSystemService("input_method") as InputMethodManager

            18 -> {
                val layout = (payload as LayoutOwner).layout
                // The main pass is always marked invalid, and the lookahead pass is marked too
                // when one exists.
                layout.mainPass.invalidated = true
                val lookahead = layout.lookaheadPass
                if (lookahead != null) {
                    lookahead.invalidated = true
                }
                Unit
            }

            19 -> {
                val task = payload as PendingTask
                // The action runs only if the task is not yet completed and an action is set.
                // Otherwise the branch does nothing.
                if (!(task.completed.getValue() as Boolean)) {
                    val action = task.action
                    if (action != null) {
                        action.execute()
                    }
                }
                Unit
            }

            20 -> {
                val store = (payload as StoreInstaller).holder.store as ValuesStore
                // A disposed store is skipped. A store that has already entered is reported, but
                // it is still entered again.
                if (!store.disposed) {
                    if (store.entered) {
                        ErrorReporter.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
                Unit
            }

            21 -> (payload as DeferredAction).invoke()

            22 -> (payload as DeferredResult).invoke()

            23 -> (payload as DeferredCheck).invoke()

            24 -> {
                val events = ((payload as PagingHolder).source.store as PagingStore).events as EventBuffer
                // The result is the first buffered event, and it is returned only when it is an
                // insert event with the REFRESH load type. Any other event, or an empty buffer,
                // gives null.
                val first = events.snapshot().firstOrNull() as PagingEvent?
                if (first is InsertEvent && first.loadType == LoadKind.REFRESH) first else null
            }

            25 -> {
                val controller = payload as NavigationController
                GraphInflater(controller.context, controller.navigators)
            }

            26 -> RouteInfo(payload as String, null, null)

            27 -> {
                // The controller is built only when the fragment is attached to a context. Setup
                // runs in this order: dialog and fragment navigators are registered, saved
                // controller state is restored, state providers are registered, and then the graph
                // is set.
                val fragment = payload as NavHostFragment
                val context = fragment.context
                if (context != null) {
                    val controller = HostNavigationController(context)
                    controller.attachOwner(fragment)
                    controller.attachViewModelStore(fragment.viewModelStore)
                    val navigators = controller.navigators
                    navigators.register(DialogScreenNavigator(fragment.requireContext(), fragment.childFragmentManager))
                    val navigatorContext = fragment.requireContext()
                    val fragmentManager = fragment.childFragmentManager
                    val id = fragment.id
                    // A fragment id of 0 or -1 (no id) falls back to the default nav host
                    // container id.
                    val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                    navigators.register(FragmentScreenNavigator(navigatorContext, fragmentManager, containerId))
                    // Any restored controller state is consumed first. A provider under the same
                    // key then saves the controller's state for the next save.
                    val savedState = fragment.savedStateRegistry
                        .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                    if (savedState != null) {
                        controller.restoreState(savedState)
                    }
                    fragment.savedStateRegistry
                        .registerSavedStateProvider("android-support-nav:fragment:navControllerState", IndexedProvider(3, controller))
                    val savedGraph = fragment.savedStateRegistry
                        .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                    if (savedGraph != null) {
                        // A saved graph id overrides the fragment's current graphId before the
                        // graph is chosen.
                        fragment.graphId = savedGraph.getInt("android-support-nav:fragment:graphId")
                    }
                    fragment.savedStateRegistry
                        .registerSavedStateProvider("android-support-nav:fragment:graphId", IndexedProvider(4, fragment))
                    val graphId = fragment.graphId
                    val inflater = controller.inflater
                    // The graph is chosen in this order: the fragment's graphId, then the graph id
                    // in the fragment's arguments together with the start destination arguments.
                    // If both are 0, no graph is set.
                    if (graphId != 0) {
                        controller.setGraph((inflater.getValue() as GraphInflater).inflate(graphId), null)
                    } else {
                        val arguments = fragment.arguments
                        var argumentGraphId = 0
                        var startArgs: Bundle? = null
                        if (arguments != null) {
                            argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                        }
                        if (arguments != null) {
                            startArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                        }
                        if (argumentGraphId != 0) {
                            controller.setGraph((inflater.getValue() as GraphInflater).inflate(argumentGraphId), startArgs)
                        }
                    }
                    controller
                } else {
                    Failures.illegalState("NavController cannot be created before the fragment is attached")
                    null
                }
            }

            28 -> {
                // Only entries whose destination uses the "composable" navigator are kept, and
                // they stay in their original order.
                val entries = (payload as ListState).getValue() as List<*>
                val list = ArrayList<Any?>()
                for (entry in entries) {
                    if ((entry as StackEntry).destination.navigatorName == "composable") {
                        list.add(entry)
                    }
                }
                list
            }

            else -> (payload as EntryHolder).value
        }
    }
}
