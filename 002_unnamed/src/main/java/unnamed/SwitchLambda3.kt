/*
 * Packs many unrelated zero-argument actions into one function object: invoke switches on kind and
 * casts target to the type the chosen branch needs. Some branches are small side effects, such as
 * posting a refresh, dispatching positioned callbacks or writing an invalidation trigger. Others
 * do longer work: serializing or building messages, collecting class-loader roots and reading each
 * manifest-bearing jar's zip directory, describing an ad view's geometry in dp, forcing slot
 * recomposition and remeasure, and rendering an SVG into a bitmap. The class holds only its two
 * constructor values, so each call runs the chosen branch afresh.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Trace
import android.util.Log
import android.view.inputmethod.BaseInputConnection
import com.adsbynimbus.render.mraid.Host
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.Stack
import kotlin.collections.listOf
import kotlin.collections.plus
import kotlin.jvm.internal.Lambda

/**
 * kind is matched exactly against 0 through 14, and any other value takes the callback branch;
 * target must have the type that branch casts it to, or the cast throws ClassCastException.
 */
class SwitchLambda3(
    @JvmField val kind: Byte,
    @JvmField val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns the branch's value as Any?: Unit for branches 3, 7, 11 and 14 and the default, and a
     * computed object or null for the others.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0.toByte() -> (target as ValueProducer).produce()
            1.toByte() -> {
                // At most one SessionAdEvents is attached per session: the first call creates and
                // stores it, and a later call finds it set, goes to failState and yields null if
                // that returns.
                val session = (target as AdSessionProvider).adSession()
                val adEvents: SessionAdEvents?
                if (session.tracking.adEvents == null) {
                    SessionChecks.ensureUsable(session)
                    adEvents = SessionAdEvents(session)
                    session.tracking.adEvents = adEvents
                } else {
                    Checks.failState("AdEvents already exists for AdSession")
                    adEvents = null
                }
                adEvents
            }
            2.toByte() -> {
                val marker = PageInsertDefaults.DEFAULT
                // The result is a refresh over a single page at index 0 that holds the target
                // list, with both following int arguments 0 and an idle load state.
                PageInsert.refresh(listOf(LoadedPage(0, target as List<Any?>)), 0, 0, LoadStateSet.IDLE, null)
            }
            3.toByte() -> {
                val refreshEvents = (target as RefreshController).refreshEvents
                // Posts one Unit to the target's refresh events.
                refreshEvents.post(Unit)
                Unit
            }
            4.toByte() -> (target as DeferredCall).invoke()
            5.toByte() -> {
                val popupLayout = target as PopupHostView
                val winMgr = PopupHostView.parentCoordinates(popupLayout);
                // True only when parent coordinates exist and are attached and the popup content
                // size is known; a null from parentCoordinates gives false without the other
                // checks.
                if (winMgr != null && winMgr.isAttached() && popupLayout.popupContentSize != null) true else false
            }
            6.toByte() -> {
                val message = (target as MessageSource).message()
                var data: ByteArray?
                try {
                    // The array is sized from the precomputed serialized size, so writeTo is
                    // expected to fill it exactly.
                    val size = (message as LiteMessage).serializedSize(null)
                    data = ByteArray(size)
                    val os = ByteArrayOutput(data, size)
                    message.writeTo(os)
                    // Size minus position is the unwritten remainder: a size of 10 with position 8
                    // leaves 2 and throws, and this IllegalStateException escapes, since only
                    // IOException is caught.
                    if (size - os.position != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                } catch (e: IOException) {
                    // On IOException the error is reported and, if report returns, the branch
                    // yields null instead of a partly filled array.
                    SerializationErrors.report(
                        "Serializing ", message.javaClass.name,
                        " to a byte array threw an IOException (should never happen).", e
                    )
                    data = null
                }
                data
            }
            7.toByte() -> {
                val host = target as OwnerView
                // Cleared before dispatchOnPositioned runs, so anything that checks
                // scheduledDispatch during the dispatch sees none pending.
                host.scheduledDispatch = null;
                // The trace section is ended in finally, so it stays balanced even when
                // dispatchOnPositioned throws.
                Trace.beginSection("OnPositionedDispatch");
                try {
                    host.dispatchOnPositioned()
                } finally {
                    Trace.endSection();
                }
                Unit
            }
            8.toByte() -> {
                val start = target as EntryInput
                val builder = EntryMessage.newBuilder()
                val name = start.name
                // copyOnWrite precedes each setter so the change lands on the builder's own
                // instance; name, count and enabled are always set, and detail only when non-null.
                builder.copyOnWrite()
                (builder.instance as EntryMessage).setName(name)
                val count = start.count
                builder.copyOnWrite()
                (builder.instance as EntryMessage).setCount(count)
                val end = start.detail
                if (end != null) {
                    builder.copyOnWrite()
                    (builder.instance as EntryMessage).setDetail(end)
                }
                val outgoingRegion = start.enabled;
                builder.copyOnWrite()
                (builder.instance as EntryMessage).setEnabled(outgoingRegion)
                builder.build() as EntryMessage
            }
            9.toByte() -> {
                val resourceSource = target as ClassLoaderFileSources
                val loader = resourceSource.classLoader
                val fileSystem = resourceSource.fileSystem
                // getResources with an empty name lists the loader's root locations; only file:
                // URLs are kept, each paired with the shared fileSystem and a path made from the
                // local file.
                val preceding = loader.getResources("")
                val listOfURL = Collections.list(preceding);
                val zipEntryResources = listOfURL.mapNotNull { url ->
                    if (url.protocol == "file") {
                        val separator = FsPath.DIRECTORY_SEPARATOR
                        fileSystem to PathFactory.fromFile(File(url.toURI()))
                    } else {
                        null
                    }
                }

                val prePackagedJars =
                    loader.getResources("META-INF/MANIFEST.MF")
                val listOfJars = Collections.list(prePackagedJars)
                val jarfiles = listOfJars.mapNotNull { jarUrl ->
                    val kotlinPolicyStr: String = jarUrl.toString();
                    if (kotlinPolicyStr.startsWith("jar:file:")) {
                        val jarPart =
                            kotlinPolicyStr.indexOf("!")
                        if (jarPart != -1) {
                            val separator = FsPath.DIRECTORY_SEPARATOR
                            // Dropping the 4-character jar: prefix and everything from '!' turns
                            // jar:file:/a/b.jar!/META-INF/MANIFEST.MF into file:/a/b.jar, the
                            // archive's own URI.
                            val jarURI = URI.create(kotlinPolicyStr.substring(4, jarPart))
                            val zipPath = PathFactory.fromFile(File(jarURI))
                            val entryFilter = ZipEntryFilter.INSTANCE
                            // The handle is closed on both paths: on failure with close errors
                            // added as suppressed to the original, and on success with close
                            // errors ignored.
                            val fileHandle = fileSystem.openReadOnly(zipPath)
                            val archive: ZipArchiveFileSystem
                            try {
                                val size = fileHandle.size()
                                // The end record is 22 bytes, so the last place it can start is
                                // size - 22; a file shorter than that is rejected as not a zip.
                                var eocdOffset = size - 22L
                                if (eocdOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The end record may be followed by a comment of up to 65535
                                // bytes, so the backward search stops 65558 bytes from the end, or
                                // at 0 for small files.
                                val scanLimit = Math.max(size - 65558L, 0L)
                                // Scan backwards for the end of central directory record
                                var eocd: LittleEndianReader? = null
                                var diskNumber = 0
                                var centralDirDisk = 0
                                var entryCount = 0L
                                var totalEntries: Short = 0
                                // Each candidate offset opens a fresh reader; on a signature match
                                // the four 16-bit fields are read unsigned and the loop breaks
                                // with eocdOffset still at the record start, otherwise the reader
                                // is closed and the offset moves back one byte.
                                do {
                                    val candidate = LittleEndianReader(fileHandle.source(eocdOffset))
                                    try {
                                        if (candidate.readIntLe() == 101010256) {
                                            diskNumber = candidate.readShortLe().toInt() and 0xffff
                                            centralDirDisk = candidate.readShortLe().toInt() and 0xffff
                                            entryCount = (candidate.readShortLe().toInt() and 0xffff).toLong()
                                            totalEntries = candidate.readShortLe()
                                            eocd = candidate
                                            break
                                        }
                                    } catch (e: Throwable) {
                                        candidate.close()
                                        throw e
                                    }
                                    candidate.close()
                                    eocdOffset += -1L
                                } while (eocdOffset >= scanLimit)
                                // eocd stays null only when no offset in the scanned range matched
                                // the signature.
                                if (eocd == null) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                                // Both entry counts must agree and both disk numbers must be 0, so
                                // archives split over several disks are rejected.
                                if (entryCount != (totalEntries.toInt() and 0xffff).toLong() || diskNumber != 0 || centralDirDisk != 0) {
                                    eocd.close()
                                    throw IOException("unsupported zip: spanned")
                                }
                                var directory: CentralDirectory
                                val commentLength: Int
                                try {
                                    // Skips the 4-byte directory size, reads the offset as
                                    // unsigned 32 bits, and consumes the comment after its length
                                    // is taken.
                                    eocd.skip(4L)
                                    val directoryOffset = eocd.readIntLe().toLong() and 0xffffffffL
                                    commentLength = eocd.readShortLe().toInt() and 0xffff
                                    directory = CentralDirectory(entryCount, directoryOffset, commentLength)
                                    eocd.readText(commentLength)
                                } catch (e: Throwable) {
                                    eocd.close()
                                    throw e
                                }
                                eocd.close()
                                // A zip64 locator, if present, sits just before the end record
                                val locatorOffset = eocdOffset - 20L
                                if (locatorOffset > 0L) {
                                    LittleEndianReader(fileHandle.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val zip64Disk = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The locator must give a total disk count of 1 and a
                                            // record disk of 0.
                                            if (locator.readIntLe() != 1 || zip64Disk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // The 64-bit record at the offset the locator gives
                                            // must start with its own signature, otherwise the
                                            // error shows the expected and actual values in hex.
                                            LittleEndianReader(fileHandle.source(zip64RecordOffset)).use { zip64Record ->
                                                val signature = zip64Record.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipFormat.hex(101075792) +
                                                            " but was " + ZipFormat.hex(signature)
                                                    )
                                                }
                                                // The 12 skipped bytes are the record size and two
                                                // version fields; the disk and count checks below
                                                // mirror the 32-bit ones.
                                                zip64Record.skip(12L)
                                                val zip64DiskNumber = zip64Record.readIntLe()
                                                val zip64CentralDirDisk = zip64Record.readIntLe()
                                                val zip64EntryCount = zip64Record.readLongLe()
                                                if (zip64EntryCount != zip64Record.readLongLe() || zip64DiskNumber != 0 || zip64CentralDirDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skipping 8 bytes passes the directory size to
                                                // reach its 64-bit offset, which replaces the 32-bit
                                                // directory while keeping the comment length.
                                                zip64Record.skip(8L)
                                                val zip64DirectoryOffset = zip64Record.readLongLe()
                                                directory = CentralDirectory(zip64EntryCount, zip64DirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }
                                val entries = ArrayList<ZipEntryRecord>()
                                // Reads exactly entryCount entries in sequence from the directory
                                // offset; an entry whose local header offset is at or past the
                                // directory fails the whole archive, and only entries the filter
                                // accepts are kept.
                                LittleEndianReader(fileHandle.source(directory.offset)).use { reader ->
                                    val count = directory.entryCount
                                    var index = 0L
                                    while (index < count) {
                                        val entry = ZipFormat.readEntry(reader)
                                        if (entry.localHeaderOffset >= directory.offset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (entryFilter.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                }
                                // The kept entries are indexed and wrapped together with the jar's
                                // path and the outer fileSystem.
                                val entryIndex = ZipFormat.buildIndex(entries)
                                archive = ZipArchiveFileSystem(zipPath, fileSystem, entryIndex)
                            } catch (e: Throwable) {
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each archive is paired with ClassLoaderFileSources.ROOT as its
                            // starting path.
                            return@mapNotNull archive to ClassLoaderFileSources.ROOT
                        }
                    }
                    null
                }

                // Directory roots come first, then jar archives, each in the loader's enumeration
                // order.
                zipEntryResources + jarfiles
            }
            10.toByte() -> {
                val inlineHostContext = target as MraidHostController
                val inlineContentProviderOptions = inlineHostContext.ad
                val adView = inlineHostContext.adView
                // The placement is interstitial or inline, and the same string later sets the
                // expand info's interstitial flag.
                val messageType = if (inlineContentProviderOptions.isInterstitial()) "interstitial" else "inline"
                val displayMetricsRoot = adView.resources.displayMetrics
                // The root view's size in dp serves both as maxSize and as the expand size.
                val sw = DisplayUnits.pxToDp(displayMetricsRoot, adView.rootView.width)
                val sh = DisplayUnits.pxToDp(displayMetricsRoot, adView.rootView.height)
                val maxSize = SizeDp(sw, sh)
                val displayMetricsAdView =
                    adView.resources.displayMetrics
                val convertedWidth =
                    DisplayUnits.pxToDp(displayMetricsAdView, adView.width)
                val convertedHeight =
                    DisplayUnits.pxToDp(displayMetricsAdView, adView.height)
                val convertedLeft =
                    DisplayUnits.pxToDp(displayMetricsAdView, adView.left)
                val convertedTop =
                    DisplayUnits.pxToDp(displayMetricsAdView, adView.top)
                // The ad view's own width, height, left and top in dp; this same rect is passed
                // twice to Host.
                val windowRect = RectDp(
                    convertedWidth,
                    convertedHeight,
                    convertedLeft,
                    convertedTop
                )
                // Viewable only when the view reports itself on screen and part of it is globally
                // visible; when isOnScreen is false, the rect query is skipped.
                val viewState = adView.isOnScreen && adView.getGlobalVisibleRect(Rect())
                val context = adView.context
                // Orientation 2 is landscape on Android; any other value, including undefined,
                // counts as portrait.
                val orientationProperties = if (context.resources.configuration.orientation == 2) "landscape" else "portrait"
                val hostSupports = OrientationInfo(orientationProperties)
                val displayMetricsScreen = adView.resources.displayMetrics
                val screenWidth = DisplayUnits.pxToDp(displayMetricsScreen, displayMetricsScreen.widthPixels)
                val screenHeight = DisplayUnits.pxToDp(displayMetricsScreen, displayMetricsScreen.heightPixels)
                val screenSize = SizeDp(screenWidth, screenHeight)
                val isInterstitial = messageType == "interstitial"
                val expandInfo = ExpandInfo(sw, sh, isInterstitial)
                val supports = mapOf("inlineVideo" to true)
                // The description starts in the loading state, with two null arguments and inline
                // video marked supported.
                val host =
                    Host(
                        hostSupports,
                        windowRect,
                        viewState,
                        messageType,
                        maxSize,
                        screenSize,
                        null,
                        null,
                        windowRect,
                        "loading",
                        expandInfo,
                        supports,
                        "3.0"
                    )
                host
            }
            11.toByte() -> {
                val state = (target as SubcompositionOwner).state()
                val root = state.root
                val childCount = ((root.children() as ChildList).items as ItemVector).size
                // Work is done only when the state's current index differs from the root's child
                // count.
                if (state.currentIndex != childCount) {
                    val nodes = state.nodes
                    val values = nodes.values
                    val metadata = nodes.metadata
                    // lastGroup is the index of the last metadata word scanned; with fewer than 2
                    // words it is negative and the scan is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Each metadata word describes 8 slots; a byte below 0x80 marks a filled slot
                        while (true) {
                            var word = metadata[group]
                            // When this test equals the mask, no byte in the word marks a filled
                            // slot, so the whole group is passed over.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before lastGroup and 7 for
                                // lastGroup: at group 2 with lastGroup 2 the difference is 0, its
                                // inverse is -1, and ushr 31 gives 1.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A low byte below 128 marks a filled slot at value index
                                    // group * 8 + slot, so group 1, slot 3 is index 11; the word
                                    // then shifts to the next byte.
                                    if ((0xffL and word) < 128L) {
                                        (values[(group shl 3) + slot] as SlotInfo).forceRecompose = true
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has 7 slots, so this break ends the scan
                                // after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Remeasure goes through the lookahead path when a lookahead root exists and
                    // through the normal path otherwise, each only if one is not already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutState.lookaheadMeasurePending) {
                            TreeNode.requestLookaheadRemeasure(root, false, 7)
                        }
                    } else if (!root.measurePending()) {
                        TreeNode.requestRemeasure(root, false, 7)
                    }
                }
                Unit
            }
            12.toByte() -> {
                val args = target as SvgDecodeJob
                val source = args.source
                val currentOptions = args.options
                // The source is closed once parsing finishes; a null root element then counts as
                // an empty document, and the branch yields null.
                val appd = source.openSource().use { usage -> SvgDocument.parse(usage.inputStream()) }
                val document = appd.rootElement as SvgRoot?
                val oldInstance = appd.cssRules as CssRuleSet?
                if (document != null) {
                    val viewBox = document.viewBox
                    var viewBoxRect: RectF? = null;
                    if (viewBox != null) {
                        viewBoxRect = RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY());
                    }

                    val srcWidth: Float
                    val srcHeight: Float
                    // The source size comes from the viewBox when there is one, otherwise from the
                    // document box.
                    if (viewBoxRect != null) {
                        srcWidth = viewBoxRect.width()
                        srcHeight = viewBoxRect.height()
                    } else {
                        if (appd.rootElement == null) {
                            Checks.failArgument("SVG document is empty");
                            return null
                        }
                        srcWidth = appd.documentBox().width
                        if (appd.rootElement == null) {
                            Checks.failArgument("SVG document is empty");
                            return null
                        }
                        srcHeight = appd.documentBox().height
                    }

                    val targetDensity = currentOptions.scale
                    val targetSize =
                        currentOptions.size
                    val targetWidth: Float
                    val targetHeight: Float
                    // For the original size, a non-positive source dimension falls back to 512;
                    // otherwise the requested width and height go through SizeMath.toPx.
                    if (targetSize == TargetSize.ORIGINAL) {
                        targetWidth = if (srcWidth > 0.0f)
                            srcWidth
                        else
                            512.0f

                        targetHeight = if (srcHeight > 0.0f)
                            srcHeight
                        else
                            512.0f
                    } else {
                        targetWidth =
                            SizeMath.toPx(
                                targetSize.width,
                                targetDensity
                            )
                        targetHeight =
                            SizeMath.toPx(
                                targetSize.height,
                                targetDensity
                            )
                    }

                    val dstWidth: Int
                    val dstHeight: Int
                    // With positive source sizes the aspect ratio is kept: a 100x50 source and a
                    // 200x200 target give scales 2 and 4, so ordinal 0 takes 4 for 400x200 and
                    // ordinal 1 takes 2 for 200x100; any other ordinal returns null.
                    if (srcWidth > 0.0f && srcHeight > 0.0f) {
                        val scaleX = targetWidth / srcWidth;
                        val scaleY = targetHeight / srcHeight;
                        val scale = when (currentOptions.scale.ordinal) {
                            0 -> Math.max(scaleX, scaleY);
                            1 -> Math.min(scaleX, scaleY);
                            else -> { WhenErrors.noMatch(); return null }
                        };

                        dstWidth = (scale * srcWidth).toInt()
                        dstHeight = (scale * srcHeight).toInt()
                    } else {
                        // Without a usable source size, the target size is rounded and used
                        // directly.
                        dstWidth = FloatRounding.round(targetWidth)
                        dstHeight = FloatRounding.round(targetHeight)
                    }

                    // A document without a viewBox gets one covering its source size, which,
                    // together with width and height set to 100% below, gives the renderer a box
                    // to map onto the whole viewport.
                    if (viewBoxRect == null && srcWidth > 0.0f && srcHeight > 0.0f) {
                        val emptyViewBoxRoot = appd.rootElement as SvgRoot?;
                        if (emptyViewBoxRoot == null) {
                            Checks.failArgument("SVG document is empty");
                            return null
                        }
                        emptyViewBoxRoot.viewBox = BoxF(0.0f, 0.0f, srcWidth, srcHeight);
                    }

                    var drawable1: Any? = null;
                    val widthRoot = appd.rootElement as SvgRoot?;
                    if (widthRoot == null) {
                        Checks.failArgument("SVG document is empty");
                    } else {
                        widthRoot.width = SvgParsing.parseLength("100%");

                        val heightRoot = appd.rootElement as SvgRoot?;
                        if (heightRoot == null) {
                            Checks.failArgument("SVG document is empty");
                        } else {
                            heightRoot.height = SvgParsing.parseLength("100%");

                            val bitmapConfig = currentOptions.config
                            // A Canvas cannot draw into a hardware bitmap, so a null or HARDWARE
                            // config becomes ARGB_8888.
                            val safeBitmapConfig =
                                if (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else bitmapConfig;

                            val bitmap: Bitmap =
                                Bitmap.createBitmap(dstWidth, dstHeight, safeBitmapConfig)
                            // Extra CSS can come from the request parameters; when present it is
                            // parsed into a RenderSettings, otherwise a default one is made below.
                            val optionsCssLegacy = currentOptions.parameters.value("coil#css") as String?;
                            var renderer: RenderSettings?
                            if (optionsCssLegacy != null) {
                                renderer = RenderSettings(1.toByte())
                                val cssParser = CssParser(2)
                                val scanner = CssScanner(optionsCssLegacy)
                                scanner.skipWhitespace()
                                renderer.css = cssParser.parse(scanner)
                            } else {
                                renderer = null
                            }
                            val rendererCanvas = Canvas(bitmap)
                            if (renderer == null) {
                                renderer = RenderSettings(1.toByte())
                            }
                            // Without a preset viewport, the full canvas size is used.
                            if (renderer.viewPort == null) {
                                renderer.viewPort = BoxF(
                                    0.0f,
                                    0.0f,
                                    rendererCanvas.width.toFloat(),
                                    rendererCanvas.height.toFloat()
                                )
                            }

                            val imageRenderer = SvgCanvasRenderer();
                            imageRenderer.canvas = rendererCanvas;
                            imageRenderer.document = appd;

                            val rootNode = appd.rootElement as SvgRoot?;
                            if (rootNode == null) {
                                Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                            } else {
                                val rootViewBox = rootNode.viewBox
                                val par = rootNode.preserveAspectRatio
                                val cssBlock = renderer.css as CssRuleSet?
                                if (cssBlock != null) {
                                    val cssRules = cssBlock.rules
                                    // Extra CSS rules are added to the document's rule set before
                                    // rendering.
                                    if ((cssRules?.size ?: 0) > 0) {
                                        oldInstance!!.addAll(renderer.css as CssRuleSet?)
                                    }
                                }

                                // The renderer gets a fresh style state with clipBox cleared and
                                // spacePreserve false, a copy of that state as the base of the
                                // state stack, and empty parent and matrix stacks, all before
                                // beginRender.
                                imageRenderer.state = RenderState()
                                imageRenderer.stateStack = Stack<Any?>();
                                imageRenderer.resetStyle(imageRenderer.state as RenderState, StyleDefaults.create())
                                val initialState = imageRenderer.state as RenderState
                                initialState.clipBox = null;
                                initialState.spacePreserve = false;
                                (imageRenderer.stateStack as Stack<Any?>).push(RenderState(initialState));
                                imageRenderer.parentStack = Stack<Any?>();
                                imageRenderer.matrixStack = Stack<Any?>();

                                val spacePreserve = rootNode.spacePreserve
                                if (spacePreserve != null) {
                                    (imageRenderer.state as RenderState).spacePreserve = spacePreserve;
                                }

                                imageRenderer.beginRender()

                                val bounds = renderer.viewPort as BoxF
                                // A copy of the viewport is resized from the root's width and
                                // height, set to 100% above, so both resolve against the viewport
                                // size.
                                val rootNodeViewport = BoxF(bounds)

                                val rootWidth = rootNode.width
                                if (rootWidth != null) {
                                    rootNodeViewport.width = rootWidth.toPixels(imageRenderer, rootNodeViewport.width);
                                };
                                val rootHeight = rootNode.height
                                if (rootHeight != null) {
                                    rootNodeViewport.height = rootHeight.toPixels(imageRenderer, rootNodeViewport.height);
                                };

                                imageRenderer.renderRoot(rootNode, rootNodeViewport, rootViewBox, par)

                                imageRenderer.endRender()

                                // After rendering, when extra CSS was present, every document rule
                                // with origin 2 is removed; 2 is also the number the CssParser was
                                // built with.
                                val addedCss = renderer.css as CssRuleSet?
                                if (addedCss != null) {
                                    val addedRules = addedCss.rules
                                    if ((addedRules?.size ?: 0) > 0) {
                                        val documentRules = oldInstance!!.rules
                                        if (documentRules != null) {
                                            val iterator = documentRules.iterator()
                                            while (iterator.hasNext()) {
                                                if ((iterator.next() as CssRule).origin == 2) {
                                                    iterator.remove()
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            val resources = currentOptions.context.resources

                            val drawable2 = BitmapDrawable(resources, bitmap);
                            // The bitmap is wrapped using the request's resources and returned
                            // with true as the second field.
                            drawable1 = DecodeResult(drawable2, true)
                        }
                    }

                    drawable1
                } else {
                    Checks.failArgument("SVG document is empty");
                    null
                };
            }
            // Builds an input connection on the holder's view with fullEditor set to false.
            13.toByte() -> BaseInputConnection((target as EditorViewHolder).view, false)
            14.toByte() -> {
                val invalidationOwner = target as InvalidationOwner
                // Writing Unit to the trigger is this branch's only effect.
                invalidationOwner.invalidationTrigger.value = Unit
                Unit
            }
            else -> {
                // Every unmatched kind treats target as a CallbackHolder and calls its callback,
                // discarding the result.
                val cl = target as CallbackHolder;
                (cl.callback as Function0<*>).invoke()
                Unit
            }
        }
    }
}
