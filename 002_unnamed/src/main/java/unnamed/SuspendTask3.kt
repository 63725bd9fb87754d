/*
 * Picks one of several unrelated coroutine block bodies by the integer kind given at construction,
 * and each body casts the fields it uses to the types it needs. The bodies complete navigation
 * transitions, split a cached batch file in two, register an animation callback, launch child
 * coroutines, log route-elevation debug data, render and save share images, preload a video, cache
 * a picked image, and handle Zendesk startup and auth results. A caller must pair each kind with
 * arguments of matching types, because no cast is checked against the kind. The input parameter of
 * run is never read. What run returns depends on the branch: Unit, a Job, a Result, a Boolean or a
 * nullable File.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.velvadex.android.config.AppStartUpProcess
import com.velvadex.android.support.ZendeskMessagingAuthTask
import com.pelritor.workout.share.data.service.ShareCardRendererImpl
import com.pelritor.workout.share.data.service.ShareDownloaderImpl
import com.pelritor.workout.share.presentation.WorkoutShareActivity
import java.io.File
import java.io.InterruptedIOException
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import zendesk.android.Zendesk
import androidx.core.content.ContextCompat

/**
 * Coroutine block bodies selected by [kind]. [receiver], [arg1] and [arg2] hold the values
 * each block works on; blocks that launch or check their own coroutine get the scope as [receiver].
 */
class SuspendTask3(
    private val kind: Int,
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
) {
    suspend fun run(input: Any?): Any? {
        return when (kind) {
            // Marks finished transitions complete unless the entry is still on the back stack or pending disposal.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val transitions = (receiver as StateHolderFlow).value as Set<BackStackEntry>
                val navigator = arg1 as DialogEntryNavigator
                val disposed = arg2 as EntryList

                for (entry in transitions) {
                    // The back stack's value is read again for each entry, and contains compares
                    // by equals. An entry that is on the back stack or in the disposed list is
                    // left untouched.
                    if (!(navigator.navigatorState.backStack.flow.value as List<*>).contains(entry) &&
                        !disposed.contains(entry)
                    ) {
                        navigator.navigatorState.completeTransition(entry)
                    }
                }
                Unit
            }

            1 -> {
                val holder = receiver as DownloadCacheHolder
                val inputPath = arg1 as String
                val segmentsJson = arg2 as JSONArray

                // Both temp files go in the store's own directory and take the input file's name,
                // so input batch.json becomes batch.json-1.tmp and batch.json-2.tmp.
                val store = holder.cache.store
                val cacheDir = store.directory

                val inputFile = File(inputPath)
                // If the input file is missing, this branch does nothing, so a repeated call after
                // the delete below has no effect.
                if (inputFile.exists()) {
                    val baseName = inputFile.name

                    val leftFile = File(cacheDir, baseName + "-1.tmp")
                    val rightFile = File(cacheDir, baseName + "-2.tmp")

                    // Split the entries into two halves, each written to its own temp file.
                    val leftSegments = mutableListOf<JSONObject>()
                    val rightSegments = mutableListOf<JSONObject>()
                    // Integer division puts the odd entry on the right: with 5 entries half is 2,
                    // so indexes 0 and 1 go left and 2 to 4 go right. An empty array yields two
                    // empty batches.
                    val half = segmentsJson.length() / 2

                    for (i in 0 until segmentsJson.length()) {
                        val obj = segmentsJson.getJSONObject(i)
                        if (i < half) leftSegments.add(obj)
                        else rightSegments.add(obj)
                    }

                    store.writeBatch(leftSegments, leftFile, true)
                    store.writeBatch(rightSegments, rightFile, true)

                    // The source is deleted only after both halves are written, so if either write
                    // throws, the original file remains.
                    store.deleteFile(inputPath)
                }
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val receiver = receiver as AnimatedImageDrawable

                // The callback receives arg1 and arg2 in that order and stays registered on the
                // drawable after this branch returns.
                receiver.registerAnimationCallback(
                    ShareCardCallback(arg1 as Function0<Unit?>, arg2 as Function0<Unit?>))
                Unit
            }

            3 -> {
                val lambdaScope = receiver as CoroutineScope
                val holder = arg1 as ItemKeyHolder
                val target = arg2 as ItemActionTarget
                // UNDISPATCHED runs each child on the current thread until its first suspension,
                // so the join handler starts before the notifications handler. The branch's value
                // is the second Job.
                lambdaScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    onJoinChallengeClicked(holder, target)
                }
                lambdaScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    onNotificationsClicked(holder, target)
                }
            }

            4 -> {
                val precondition = receiver as CoroutineScope
                val args = arg1 as ImageDrawableHolder
                val contract = arg2 as ArgsCreator
                // The three children run DrawingTask with modes 0, 1 and 2 in the scope's own
                // context, with no ordering between them. The branch's value is the last Job.
                precondition.launch {
                    DrawingTask(args, contract, 0)
                }
                precondition.launch {
                    DrawingTask(args, contract, 1)
                }
                precondition.launch {
                    DrawingTask(args, contract, 2)
                }
            }

            5 -> {
                val service = receiver as Logger2
                val routeId = arg1 as String
                // A null graphData logs hasGraphData=false, graphPoints=0 and the literal null for
                // both bounds. Points that are null also count as 0.
                val graphData = arg2 as RouteElevationData?

                service.info(
                    "RouteElevationGraph",
                    "RouteElevationDebug source=RouteElevationGraphComposableData routeId=" +
                        routeId +
                        " hasGraphData=" +
                        (graphData != null) +
                        " graphPoints=" +
                        (graphData?.points?.size ?: 0) +
                        " minGraphValue=" +
                        (graphData?.minValue) +
                        " maxGraphValue=" +
                        (graphData?.maxValue),
                )
                Unit
            }

            6 -> {
                val state = receiver as StateHolderFlow
                val size = (state.value as PackedSize).packedValue
                // A packed value of 0 means width and height are both zero, and then nothing is
                // logged. Otherwise width is the upper 32 bits and height the lower 32, so
                // 0x0000043800000780 gives widthPx=1080 and heightPx=1920.
                if (!PackedSize.areEqual(size, 0L)) {
                    val service = arg1 as Logger2
                    val routeId = arg2 as String

                    service.debug(
                        "RouteElevationGraph",
                        "RouteElevationDebug source=RouteElevationGraphComposableLayout routeId=" +
                            routeId +
                            " widthPx=" +
                            (size shr 32).toInt() +
                            " heightPx=" +
                            (size and 4294967295L).toInt(),
                    )
                }
                Unit
            }

            7 -> {
                val renderer = arg1 as ShareCardRendererImpl
                val card = arg2 as ChallengeCardSpec
                // Any exception while drawing is caught, so the branch returns a Result that holds
                // either the bitmap or the failure.
                runCatching {
                    val w = 1080
                    val h = 1920
                    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    // Background: the brand color for the first theme, white or black for the others.
                    val theme = card.card.theme
                    var backgroundColor = ContextCompat.getColor(renderer.appContext, card.brandColorRes)
                    when (theme.ordinal) {
                        0 -> {}
                        1 -> backgroundColor = Color.WHITE
                        2 -> backgroundColor = Color.BLACK
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Text is black only for LIGHT and white for every other theme, including the
                    // brand-colored one.
                    val textColor = if (theme == ShareCardTheme.LIGHT) Color.BLACK else Color.WHITE
                    canvas.drawColor(backgroundColor)

                    // Artwork clipped to a rounded rectangle.
                    val artworkBounds = RectF(143.20801f, 457.53f, 936.792f, 1449.51f)
                    // Save and restore keep the rounded clip to the artwork alone, so details and
                    // labels drawn afterwards can use the whole canvas.
                    canvas.save()
                    val clipPath = Path()
                    clipPath.addRoundRect(artworkBounds, 24.0f, 24.0f, Path.Direction.CW)
                    canvas.clipPath(clipPath)
                    ShareCardRendererImpl.drawArtwork(canvas, card.artwork, artworkBounds)
                    canvas.restore()

                    renderer.drawDetails(canvas, card, textColor)
                    renderer.drawLabels(
                        canvas,
                        card.headerLines,
                        card.locationLabel,
                        renderer.formatFootnote(card.footnoteLabel),
                        0.9042f,
                        textColor,
                    )

                    bitmap
                }
            }

            8 -> {
                val destinationUri = arg1 as String
                val downloader = arg2 as ShareDownloaderImpl
                runCatching {
                    val srcUri = Uri.parse(destinationUri)
                    val ctx = downloader.context

                    // When the resolver reports no type, JPEG is assumed. Any type other than PNG
                    // gets a jpg extension, so image/webp keeps its MIME type but is named .jpg.
                    val mimeType = ctx.contentResolver.getType(srcUri) ?: "image/jpeg"
                    val ext = if (mimeType == "image/png") "png" else "jpg"
                    // The name joins the package name and the current time in milliseconds with no
                    // separator, so two saves in the same millisecond get the same name.
                    val fileName =
                        "${ctx.packageName}${System.currentTimeMillis()}.$ext"

                    val values =
                        ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES,
                            )
                        }

                    // The insert creates the MediaStore row under Pictures. A null row URI yields
                    // false without copying anything.
                    val dstUri =
                        ctx.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values,
                        )

                    if (dstUri != null) {
                        // The result is true only when both streams open and the copy finishes. A
                        // null stream at either end gives false, and any exception is logged and
                        // turned into false by getOrDefault.
                        ctx.contentResolver.openOutputStream(dstUri)?.use { out ->
                            ctx.contentResolver.openInputStream(srcUri)?.use { inp ->
                                inp.copyTo(out)
                                out.flush()
                                true
                            } ?: false
                        } ?: false
                    } else {
                        false
                    }
                }.onFailure { error ->
                    downloader.featureLogger.error("ShareDownloader", "saving the share image to Pictures failed", error)
                }.getOrDefault(false)
            }

            9 -> {
                val scope = receiver as CoroutineScope
                val holder = arg1 as VideoPreloadHolder
                val url = arg2 as String

                // Preload failures are swallowed, so the completion check below runs whether or
                // not the fill succeeded.
                runCatching {
                    val dataSource = VideoPreloadCache.cacheFactory.value.createDataSource()
                    val uri = Uri.parse(url)
                    Checks.checkStateNotNull(uri, "The uri must be set.")
                    val dataSpec = DataSpecification(
                        uri, 0L, 1, null, Collections.emptyMap<String, String>(), 0L, -1L, null, 4)
                    CacheFiller(dataSource, dataSpec).fill()
                }.onFailure {
                    val error = it
                    // Interrupted I/O is not logged; every other failure is.
                    if (error !is InterruptedIOException) {
                        Logger4.log(3, "Unable to preload video")
                    }
                }

                // Completion is reported only while this scope is still active and the holder
                // asked for it. onPreloaded runs on the main dispatcher through the holder's own
                // scope, not this one.
                if (scope.isActive && holder.notifyWhenDone) {
                    holder.scope.launch(MainDispatchers.main) { holder.onPreloaded() }
                }
                Unit
            }

            10 -> {
                val context = arg1 as WorkoutShareActivity
                val originalUri = arg2 as Uri
                runCatching {
                    // Cache the picked image in the app's cache directory.
                    val directory = File(context.cacheDir, "images")
                    // The mkdirs result is ignored. If the directory cannot be made, opening the
                    // file fails and runCatching turns that into null.
                    directory.mkdirs()
                    val file = File(directory, "picked_${System.currentTimeMillis()}.jpg")
                    context.contentResolver.openInputStream(originalUri)?.use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                    // Null comes back when the input stream could not be opened, the copy wrote
                    // nothing or any step threw, so callers only ever receive a non-empty file.
                    file.takeIf { it.length() > 0 }
                }.getOrNull()
            }

            11 -> {
                // Only failure and success states are handled. Any other state reaches
                // throwUnreachable, and if that call returns, run yields null instead of Unit.
                when (val state = receiver as LoadState2<Zendesk>) {
                    is LoadFailure -> AppStartUpProcess.logZendeskInitFailure(state.error)
                    is LoadSuccess -> AppStartUpProcess.logZendeskInitSuccess(state.value)
                    else -> {
                        WhenBranch.throwUnreachable()
                        return null
                    }
                }
                Unit
            }

            else -> {
                // A failure is reported to arg1's target and a success to arg2's target. Only the
                // holder for the state that occurs is cast.
                when (val state = receiver as LoadState2<AuthResult>) {
                    is LoadFailure -> ZendeskMessagingAuthTask.onAuthFailure((arg1 as AuthTaskHolder).target, state.error)

                    is LoadSuccess -> ZendeskMessagingAuthTask.onAuthSuccess((arg2 as AuthTaskHolder).target, state.value)

                    else -> {
                        WhenBranch.throwUnreachable()
                        return null
                    }
                }
                Unit
            }
        }
    }
}
