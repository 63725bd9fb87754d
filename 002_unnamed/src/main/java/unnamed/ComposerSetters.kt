/*
 * Collects unrelated static helpers in one companion object. One group reads a VAST XML string
 * into nested ad objects with a pull parser. Others parse Vorbis comment headers and comments, do
 * packed-float, saturating, checked and rounded integer arithmetic, build index and argument error
 * messages, and assemble a JSON format. The XML helpers share one cursor, the XmlPullParser: they
 * are called with it on their element's START_TAG and leave it on a closing tag, which lets
 * parseVast nest them and lets skipElement discard unknown elements. The UI helpers work through
 * ComposerImpl: small setters store a remembered value and push it into the current node,
 * layoutContainer calls them in a fixed order between creating or reusing a node and ending it,
 * and the traversal functions walk UI nodes up or down, filtered by the 0x40000 kind bit and a
 * traverse key.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.Base64
import androidx.compose.ui.platform.LocalContext
import com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel
import java.io.IOException
import java.io.StringReader
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.StandardCharsets
import javax.inject.Provider
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class ComposerSetters {
    abstract fun getBounds(): Rect2

    abstract fun setPriority(priority: Int)

    abstract fun setTypefaceStyle(typeface: Typeface?, synchronous: Boolean)

    companion object {
        const val DEFAULT_FLAGS: Int = 0
        const val DEFAULT_MODE: Int = 0

        // @JvmField exposes this as a plain public static field rather than a property with
        // accessors. It is one mutable slot shared by every caller, it starts null, and any code
        // may replace it.
        @JvmField
        var defaultProvider: TextStyleSpec? = null

        /**
         * Returns true if the provided sequence is `null` or empty.
         */
        @JvmStatic
        fun isNullOrEmpty(collection: CharSequence?): Boolean {
            return collection == null || collection.length == 0
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseVast(xml: String): VastDocument {
            // Parses a whole VAST document held in a String in a single forward pass. Every
            // nesting level follows the same pattern: require the opening tag, loop on next()
            // until an END_TAG, ignore events that are not START_TAG, dispatch on the element
            // name, hand unknown names to skipElement, then require the matching END_TAG. Because
            // each handler leaves the parser on its own closing tag, the END_TAG that stops a loop
            // belongs to the enclosing element, and the require after the loop checks that.
            // Unexpected structure surfaces as an XmlPullParserException.
            val factory = XmlPullParserFactory.newInstance()
            val parser = factory.newPullParser()
            // A factory from newInstance() is not namespace aware unless configured, so passing
            // null as the namespace to require and getAttributeValue matches plain, unprefixed tag
            // and attribute names throughout this parser.
            parser.setInput(StringReader(xml))

            // --- Version
            parser.nextTag()
            // The version attribute is read right after nextTag() lands on the root start tag, and
            // only then does require confirm that the root is named VAST. A missing attribute
            // leaves version null, and that fails at version!! only after the whole document has
            // been parsed.
            val version = parser.getAttributeValue(null, "version")
            parser.require(XmlPullParser.START_TAG, null, "VAST")

            // Stays null when the root has no <Ad> child, and the returned document then carries a
            // null ad. With several <Ad> elements each one replaces the previous, so only the last
            // one is returned.
            var adContainer: AdContainer? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) continue

                when (parser.getName()) {
                    "Ad" -> {
                        parser.require(XmlPullParser.START_TAG, null, "Ad")

                        // An <Ad> without an <InLine> child (for example one holding only other
                        // elements, which are skipped) leaves this null, and the inlineAd!! after
                        // the loop then throws NullPointerException. With several <InLine>
                        // children the last one wins.
                        var inlineAd: InlineAd? = null
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.eventType != XmlPullParser.START_TAG) continue

                            when (parser.getName()) {
                                "InLine" -> {
                                    // These defaults stand when the matching child is absent: an
                                    // empty ad system, an AdTitle of "", empty impression and
                                    // error lists, and null for the optional verification and
                                    // extension blocks. creatives has no usable default: a
                                    // <Creatives> element must appear, or the creatives!! when the
                                    // InlineAd is built throws.
                                    var adSystem = ""
                                    var adTitle = AdTitle("")
                                    val impressions: MutableList<Impression?> = mutableListOf<Impression?>()
                                    var creatives: Creatives? = null
                                    val errors: MutableList<String?> = mutableListOf<String?>()
                                    var adVerifications: AdVerifications? = null
                                    var extensions: Extensions? = null

                                    parser.require(XmlPullParser.START_TAG, null, "InLine")

                                    while (parser.next() != XmlPullParser.END_TAG) {
                                        if (parser.eventType != XmlPullParser.START_TAG) continue

                                        when (parser.getName()) {
                                            "AdSystem" -> {
                                                // readTrimmedText consumes the text and leaves the
                                                // parser on </AdSystem>, so the loop's next() moves
                                                // straight on to the following sibling. A repeated
                                                // <AdSystem> overwrites the earlier value.
                                                adSystem = readTrimmedText(parser)
                                            }

                                            "AdTitle" -> {
                                                val title: String? = readTrimmedText(parser)
                                                adTitle = AdTitle(title)
                                            }

                                            "Impression" -> {
                                                parser.require(XmlPullParser.START_TAG, null, "Impression")
                                                // The id attribute has to be read before
                                                // readTrimmedText, because attributes are only
                                                // available while the parser sits on this START_TAG;
                                                // after the text is read the parser has moved to the
                                                // closing tag.
                                                val id = parser.getAttributeValue(null, "id")
                                                val uri = readTrimmedText(parser)
                                                impressions.add(Impression(uri, id))
                                            }

                                            "Error" -> {
                                                // Each <Error> element adds one entry in document
                                                // order, including "" for an element with no text,
                                                // so the list length equals the number of <Error>
                                                // elements seen.
                                                errors.add(readTrimmedText(parser))
                                            }

                                            "Creatives" -> {
                                                // Receives one Creative per <Creative> child, in
                                                // document order. An empty <Creatives> element still
                                                // yields an empty list wrapped in Creatives, which
                                                // satisfies the later creatives!! check.
                                                val creativeList: MutableList<Creative?> = mutableListOf<Creative?>()
                                                parser.require(XmlPullParser.START_TAG, null, "Creatives")

                                                while (parser.next() != XmlPullParser.END_TAG) {
                                                    if (parser.eventType != XmlPullParser.START_TAG) continue

                                                    when (parser.getName()) {
                                                        "Creative" -> {
                                                            parser.require(
                                                                XmlPullParser.START_TAG,
                                                                null,
                                                                "Creative"
                                                            )

                                                            // A <Creative> may hold a <Linear>, a
                                                            // <CompanionAds>, both or neither. Whatever is
                                                            // absent stays null, and when one of them repeats,
                                                            // the later one replaces the earlier.
                                                            var linearMedia: LinearMedia? = null
                                                            var adsCreative: CompanionAds? = null

                                                            while (parser.next() != XmlPullParser.END_TAG) {
                                                                if (parser.eventType != XmlPullParser.START_TAG) continue

                                                                when (parser.getName()) {
                                                                    "Linear" -> {
                                                                        // duration and videoClicks stay null when their
                                                                        // elements are missing. trackingEvents and
                                                                        // mediaFiles start as empty wrappers instead, so a
                                                                        // Linear without those children still carries
                                                                        // non-null empty lists.
                                                                        var duration: Duration? = null
                                                                        var trackingEvents = TrackingEvents(
                                                                            emptyList()
                                                                        )
                                                                        var videoClicks: VideoClicks? = null
                                                                        var mediaFiles: MediaFiles? = MediaFiles(
                                                                            emptyList()
                                                                        )

                                                                        parser.require(
                                                                            XmlPullParser.START_TAG,
                                                                            null,
                                                                            "Linear"
                                                                        )

                                                                        while (parser.next() != XmlPullParser.END_TAG) {
                                                                            if (parser.eventType != XmlPullParser.START_TAG) continue

                                                                            when (parser.getName()) {
                                                                                "TrackingEvents" -> {
                                                                                    // parseTrackingEvents is entered on the
                                                                                    // <TrackingEvents> start tag and returns on its end
                                                                                    // tag, keeping the loop's position rule intact. A
                                                                                    // repeated block replaces the earlier one instead of
                                                                                    // merging.
                                                                                    trackingEvents =
                                                                                        parseTrackingEvents(
                                                                                            parser
                                                                                        )
                                                                                }

                                                                                "VideoClicks" -> {
                                                                                    parser.require(
                                                                                        XmlPullParser.START_TAG,
                                                                                        null,
                                                                                        "VideoClicks"
                                                                                    )

                                                                                    // Both URLs start as "" rather than null, so a
                                                                                    // <VideoClicks> missing one of them still yields a
                                                                                    // VideoClicks with an empty string there. Only the
                                                                                    // last <ClickTracking> is kept here, whereas
                                                                                    // companion click trackers are collected into a
                                                                                    // list.
                                                                                    var clickThrough: String? =
                                                                                        ""
                                                                                    var clickTracking: String? =
                                                                                        ""
                                                                                    while (parser.next() != XmlPullParser.END_TAG) {
                                                                                        if (parser.eventType != XmlPullParser.START_TAG) continue

                                                                                        when (parser.getName()) {
                                                                                            "ClickTracking" -> {
                                                                                                clickTracking =
                                                                                                    readTrimmedText(
                                                                                                        parser
                                                                                                    )
                                                                                            }

                                                                                            "ClickThrough" -> {
                                                                                                clickThrough =
                                                                                                    readTrimmedText(
                                                                                                        parser
                                                                                                    )
                                                                                            }

                                                                                            else -> {
                                                                                                skipElement(
                                                                                                    parser
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    parser.require(
                                                                                        XmlPullParser.END_TAG,
                                                                                        null,
                                                                                        "VideoClicks"
                                                                                    )
                                                                                    videoClicks =
                                                                                        VideoClicks(
                                                                                            clickThrough,
                                                                                            clickTracking
                                                                                        )
                                                                                }

                                                                                "Duration" -> {
                                                                                    // The duration text is stored as read, trimmed but
                                                                                    // not parsed; interpreting the time format is left
                                                                                    // to the Duration value.
                                                                                    val durationString =
                                                                                        readTrimmedText(
                                                                                            parser
                                                                                        )
                                                                                    duration =
                                                                                        Duration(
                                                                                            durationString
                                                                                        )
                                                                                }

                                                                                "MediaFiles" -> {
                                                                                    // One MediaFile per <MediaFile> child, in document
                                                                                    // order. Siblings with other names are skipped, so
                                                                                    // the list may be shorter than the number of
                                                                                    // children.
                                                                                    val mediaFileList: MutableList<MediaFile?> =
                                                                                        mutableListOf<MediaFile?>()
                                                                                    parser.require(
                                                                                        XmlPullParser.START_TAG,
                                                                                        null,
                                                                                        "MediaFiles"
                                                                                    )

                                                                                    while (parser.next() != XmlPullParser.END_TAG) {
                                                                                        if (parser.eventType != XmlPullParser.START_TAG) continue

                                                                                        when (parser.getName()) {
                                                                                            "MediaFile" -> {
                                                                                                // Mandatory
                                                                                                val delivery =
                                                                                                    parser.getAttributeValue(
                                                                                                        null,
                                                                                                        "delivery"
                                                                                                    )
                                                                                                val type: String? =
                                                                                                    parser.getAttributeValue(
                                                                                                        null,
                                                                                                        "type"
                                                                                                    )

                                                                                                // Optional
                                                                                                val bitrate =
                                                                                                    parser.getAttributeValue(
                                                                                                        null,
                                                                                                        "bitrate"
                                                                                                    )
                                                                                                val width =
                                                                                                    parser.getAttributeValue(
                                                                                                        null,
                                                                                                        "width"
                                                                                                    )
                                                                                                val height =
                                                                                                    parser.getAttributeValue(
                                                                                                        null,
                                                                                                        "height"
                                                                                                    )
                                                                                                // String.toBoolean() yields true only for "true" in
                                                                                                // any letter case and false for any other text. An
                                                                                                // absent attribute stays null through the safe call,
                                                                                                // so these flags are tri-state.
                                                                                                val mao =
                                                                                                    parser.getAttributeValue(
                                                                                                        null,
                                                                                                        "maintainAspectRatio"
                                                                                                    )
                                                                                                            ?.toBoolean()
                                                                                                val scalable =
                                                                                                    parser.getAttributeValue(
                                                                                                        null,
                                                                                                        "scalable"
                                                                                                    )
                                                                                                        ?.toBoolean()

                                                                                                // The URI text is read last because readTrimmedText
                                                                                                // moves the parser off the start tag, after which
                                                                                                // the attributes above could no longer be read.
                                                                                                val uri: String? =
                                                                                                    readTrimmedText(
                                                                                                        parser
                                                                                                    )

                                                                                                // Missing delivery or type attributes turn into a
                                                                                                // NullPointerException through !!. Width and height
                                                                                                // fall back to 0 and bitrate to null when absent or
                                                                                                // not an integer, so width="abc" stores 0. The
                                                                                                // constructor takes height before width, so keep
                                                                                                // this argument order in step with MediaFile.
                                                                                                mediaFileList.add(
                                                                                                    MediaFile(
                                                                                                        uri,
                                                                                                        bitrate?.toIntOrNull(),
                                                                                                        height?.toIntOrNull()
                                                                                                            ?: 0,
                                                                                                        width?.toIntOrNull()
                                                                                                            ?: 0,
                                                                                                        delivery!!,
                                                                                                        mao,
                                                                                                        scalable,
                                                                                                        type!!
                                                                                                    )
                                                                                                )
                                                                                            }

                                                                                            else -> {
                                                                                                skipElement(
                                                                                                    parser
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    parser.require(
                                                                                        XmlPullParser.END_TAG,
                                                                                        null,
                                                                                        "MediaFiles"
                                                                                    )
                                                                                    // Replaces the empty default set at the start of
                                                                                    // <Linear>. A second <MediaFiles> block would
                                                                                    // replace the first rather than add to it.
                                                                                    mediaFiles =
                                                                                        MediaFiles(
                                                                                            mediaFileList
                                                                                        )
                                                                                }

                                                                                else -> {
                                                                                    skipElement(
                                                                                        parser
                                                                                    )
                                                                                }
                                                                            }
                                                                        }

                                                                        parser.require(
                                                                            XmlPullParser.END_TAG,
                                                                            null,
                                                                            "Linear"
                                                                        )
                                                                        // Built from whatever children were seen, so a bare
                                                                        // <Linear/> gives null duration and clicks with
                                                                        // empty tracking and media lists.
                                                                        linearMedia = LinearMedia(
                                                                            duration,
                                                                            trackingEvents,
                                                                            videoClicks,
                                                                            mediaFiles
                                                                        )
                                                                    }

                                                                    "CompanionAds" -> {
                                                                        // One entry per <Companion> child of <CompanionAds>,
                                                                        // in document order; other children are skipped.
                                                                        val companions: MutableList<unnamed.Companion?> =
                                                                            mutableListOf<unnamed.Companion?>()
                                                                        parser.require(
                                                                            XmlPullParser.START_TAG,
                                                                            null,
                                                                            "CompanionAds"
                                                                        )

                                                                        while (parser.next() != XmlPullParser.END_TAG) {
                                                                            if (parser.eventType != XmlPullParser.START_TAG) continue

                                                                            when (parser.getName()) {
                                                                                "Companion" -> {
                                                                                    // Mandatory
                                                                                    val id =
                                                                                        parser.getAttributeValue(
                                                                                            null,
                                                                                            "id"
                                                                                        )
                                                                                    // Width and height are read here as strings because
                                                                                    // the attributes must be taken while the parser is
                                                                                    // still on the <Companion> start tag. They are
                                                                                    // converted only when the Companion is built.
                                                                                    val width =
                                                                                        parser.getAttributeValue(
                                                                                            null,
                                                                                            "width"
                                                                                        )
                                                                                    val height =
                                                                                        parser.getAttributeValue(
                                                                                            null,
                                                                                            "height"
                                                                                        )

                                                                                    var clickUrl: String? =
                                                                                        null
                                                                                    var staticResource: StaticResource? =
                                                                                        null
                                                                                    // Every <CompanionClickTracking> adds its URL here,
                                                                                    // so several trackers are kept. The single
                                                                                    // click-through and the resource fields keep only
                                                                                    // their last value.
                                                                                    var trackers: MutableList<String?> =
                                                                                        mutableListOf<String?>()
                                                                                    var trackingEvent: TrackingEvents =
                                                                                        TrackingEvents(
                                                                                            emptyList()
                                                                                        )
                                                                                    var html: String? =
                                                                                        null
                                                                                    var iframe: String? =
                                                                                        null

                                                                                    parser.require(
                                                                                        XmlPullParser.START_TAG,
                                                                                        null,
                                                                                        "Companion"
                                                                                    )
                                                                                    while (parser.next() != XmlPullParser.END_TAG) {
                                                                                        if (parser.eventType != XmlPullParser.START_TAG) continue


                                                                                        // StaticResource also keeps its creativeType
                                                                                        // attribute, which is read before the text.
                                                                                        // IFrameResource and HTMLResource keep only their
                                                                                        // text. A repeated element of any of these kinds
                                                                                        // replaces the earlier value.
                                                                                        when (parser.getName()) {
                                                                                            "StaticResource" -> {
                                                                                                val creativeType =
                                                                                                    parser.getAttributeValue(
                                                                                                        null,
                                                                                                        "creativeType"
                                                                                                    )
                                                                                                val formContent =
                                                                                                    readTrimmedText(
                                                                                                        parser
                                                                                                    )

                                                                                                staticResource =
                                                                                                    StaticResource(
                                                                                                        formContent,
                                                                                                        creativeType
                                                                                                    )
                                                                                            }

                                                                                            "IFrameResource" -> {
                                                                                                val content =
                                                                                                    readTrimmedText(
                                                                                                        parser
                                                                                                    )
                                                                                                iframe =
                                                                                                    content
                                                                                            }

                                                                                            "HTMLResource" -> {
                                                                                                val content =
                                                                                                    readTrimmedText(
                                                                                                        parser
                                                                                                    )
                                                                                                html =
                                                                                                    content
                                                                                            }

                                                                                            "CompanionClickTracking" -> {
                                                                                                val text =
                                                                                                    readTrimmedText(
                                                                                                        parser
                                                                                                    )
                                                                                                trackers.add(
                                                                                                    text
                                                                                                )
                                                                                            }

                                                                                            "CompanionClickThrough" -> {
                                                                                                val url =
                                                                                                    readTrimmedText(
                                                                                                        parser
                                                                                                    )
                                                                                                clickUrl =
                                                                                                    url
                                                                                            }

                                                                                            "TrackingEvents" -> {
                                                                                                trackingEvent =
                                                                                                    parseTrackingEvents(
                                                                                                        parser
                                                                                                    )
                                                                                            }

                                                                                            else -> {
                                                                                                skipElement(
                                                                                                    parser
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    parser.require(
                                                                                        XmlPullParser.END_TAG,
                                                                                        null,
                                                                                        "Companion"
                                                                                    )

                                                                                    // A missing or non-numeric width or height becomes
                                                                                    // 0. The id may be null, since nothing here requires
                                                                                    // the attribute, and unset resources and click URL
                                                                                    // stay null.
                                                                                    companions.add(
                                                                                        unnamed.Companion(
                                                                                            id,
                                                                                            trackingEvent,
                                                                                            clickUrl,
                                                                                            trackers,
                                                                                            staticResource,
                                                                                            iframe,
                                                                                            html,
                                                                                            width?.toIntOrNull()
                                                                                                ?: 0,
                                                                                            height?.toIntOrNull()
                                                                                                ?: 0
                                                                                        )
                                                                                    )
                                                                                }

                                                                                else -> {
                                                                                    skipElement(
                                                                                        parser
                                                                                    )
                                                                                }
                                                                            }
                                                                        }

                                                                        parser.require(
                                                                            XmlPullParser.END_TAG,
                                                                            null,
                                                                            "CompanionAds"
                                                                        )
                                                                        // A CompanionAds with an empty list is still
                                                                        // produced for an empty <CompanionAds>, so a
                                                                        // non-null value only means the element was present.
                                                                        adsCreative =
                                                                            CompanionAds(companions)
                                                                    }

                                                                    else -> {
                                                                        skipElement(parser)
                                                                    }
                                                                }
                                                            }
                                                            parser.require(
                                                                XmlPullParser.END_TAG,
                                                                null,
                                                                "Creative"
                                                            )
                                                            // A Creative is added even when both parts are null,
                                                            // for example when its only children are elements
                                                            // this parser skips.
                                                            creativeList.add(
                                                                Creative(
                                                                    linearMedia,
                                                                    adsCreative
                                                                )
                                                            )
                                                        }

                                                        else -> {
                                                            skipElement(parser)
                                                        }
                                                    }
                                                }
                                                // Confirms the loop ended on </Creatives> before the
                                                // list is wrapped. A second <Creatives> element
                                                // replaces the first.
                                                parser.require(XmlPullParser.END_TAG, null, "Creatives")
                                                creatives = Creatives(creativeList)
                                            }

                                            "AdVerifications" -> {
                                                // Verifications at the InLine level go into their
                                                // own field; verifications found inside <Extension>
                                                // elements are kept separately with that extension.
                                                adVerifications = parseAdVerifications(parser)
                                            }

                                            "Extensions" -> {
                                                // One Extension per <Extension> child, each carrying
                                                // its type attribute and any verifications nested in
                                                // it.
                                                val extensionList: MutableList<Extension?> = mutableListOf<Extension?>()
                                                parser.require(XmlPullParser.START_TAG, null, "Extensions")

                                                while (parser.next() != XmlPullParser.END_TAG) {
                                                    if (parser.eventType != XmlPullParser.START_TAG) continue

                                                    when (parser.getName()) {
                                                        "Extension" -> {
                                                            // The type attribute is read before the children are
                                                            // entered, because it is lost once the parser leaves
                                                            // this start tag. It may be null.
                                                            val type = parser.getAttributeValue(null, "type")
                                                            var av: AdVerifications? = null
                                                            parser.require(
                                                                XmlPullParser.START_TAG,
                                                                null,
                                                                "Extension"
                                                            )

                                                            while (parser.next() != XmlPullParser.END_TAG) {
                                                                if (parser.eventType != XmlPullParser.START_TAG) continue


                                                                when (parser.getName()) {
                                                                    "AdVerifications" -> {
                                                                        // Only <AdVerifications> children are parsed inside
                                                                        // an extension and everything else is skipped. When
                                                                        // several appear, the last one wins.
                                                                        av = parseAdVerifications(parser)
                                                                    }

                                                                    else -> {
                                                                        skipElement(parser)
                                                                    }
                                                                }
                                                            }

                                                            parser.require(XmlPullParser.END_TAG, null, "Extension")
                                                            // An extension with no <AdVerifications> child is
                                                            // still recorded, with a null verifications value.
                                                            extensionList.add(Extension(type, av))
                                                        }

                                                        else -> {
                                                            skipElement(parser)
                                                        }
                                                    }
                                                }
                                                parser.require(XmlPullParser.END_TAG, null, "Extensions")
                                                extensions = Extensions(extensionList)
                                            }

                                            else -> {
                                                skipElement(parser)
                                            }
                                        }
                                    }

                                    parser.require(XmlPullParser.END_TAG, null, "InLine")
                                    // The InlineAd is created only after </InLine> is confirmed.
                                    // The creatives!! makes <Creatives> a required child, while
                                    // the other fields take the defaults set at the start of the
                                    // element.
                                    inlineAd = InlineAd(
                                        adSystem,
                                        adTitle,
                                        impressions,
                                        creatives!!,
                                        adVerifications,
                                        errors,
                                        extensions
                                    )
                                }

                                else -> {
                                    skipElement(parser)
                                }
                            }
                        }

                        parser.require(XmlPullParser.END_TAG, null, "Ad")
                        // Wraps the last <InLine> found. inlineAd!! throws when this <Ad> held
                        // none.
                        adContainer = AdContainer(inlineAd!!)
                    }

                    else -> {
                        skipElement(parser)
                    }
                }
            }

            // Confirms that the outer loop stopped on the root's own closing tag, so a document
            // whose root closes early or mismatched fails here.
            parser.require(XmlPullParser.END_TAG, null, "VAST")

            // version!! fails here, after the whole parse, when the root had no version attribute.
            // ad may be null if there was no <Ad>.
            return VastDocument().apply {
                this.version = version!!
                this.ad = adContainer
            }
        }

        // Turns "KEY=value" strings into metadata entries in input order. A picture key is decoded
        // into a PictureFrame, and anything that cannot be parsed is logged and dropped rather
        // than failing the whole list. Null comments in the list are not allowed: comment!!
        // throws. Returns null instead of an empty list when nothing was parsed, so callers can
        // tell that there was no usable metadata.
        @JvmStatic
        fun parseVorbisComments(comments: List<String?>): TimedEntryList? {
            val entries: MutableList<Entry?> =
                mutableListOf()
            for (i in comments.indices) {
                val comment = comments[i]
                // The limit of 2 splits only at the first '=', so "ARTIST=A=B" gives the key
                // "ARTIST" and the value "A=B". A string with no '=' at all gives a single
                // element.
                val keyAndValue: MutableList<String?> =
                    comment!!.split("=".toRegex(), limit = 2)
                        .toMutableList()
                // A size of 1 means there was no '=', as in "TITLE": the string is logged and
                // skipped. "=value" still splits into an empty key and "value" and is kept.
                if (keyAndValue.size != 2) {
                    Logger3.w("VorbisUtil", "Failed to parse Vorbis comment: $comment")
                } else if (keyAndValue.get(0) == "METADATA_BLOCK_PICTURE") {
                    // This tag is a Base64 encoded cover art block.
                    try {
                        // Base64.DEFAULT decoding throws IllegalArgumentException on bad input.
                        // That exception, like failures from PictureFrame.parse, is a
                        // RuntimeException caught below, so one broken picture is only logged and
                        // the remaining comments still parse.
                        val pictureData = Base64.decode(keyAndValue.get(1), Base64.DEFAULT)
                        entries.add(PictureFrame.parse(ByteArrayBuffer3(pictureData)))
                    } catch (e: RuntimeException) {
                        Logger3.e("VorbisUtil", "Failed to parse vorbis picture", e)
                    }
                } else {
                    entries.add(VorbisComment(keyAndValue.get(0), keyAndValue.get(1)))
                }
            }

            return if (entries.isEmpty()) null else TimedEntryList(entries)
        }

        /** Returns the packed x and y floats of [lhs] moved by the packed integer x and y of [rhs]. */
        @JvmStatic
        fun addPackedFloats(lhs: Long, rhs: Long): Long {
            // The high 32 bits of each Long hold x and the low 32 bits hold y. The lhs halves are
            // reinterpreted as float bits, while the rhs halves are plain signed ints added to
            // them. For example, lhs packing (1.5f, 2.0f) and rhs packing (3, -1) give (4.5f,
            // 1.0f).
            val x: Float = Float.fromBits((lhs shr 32).toInt()) + (rhs shr 32).toInt()
            val y: Float = Float.fromBits((lhs and 0xFFFFFFFFL).toInt()) + (rhs and 0xFFFFFFFFL).toInt()
            // y's bits are masked after widening because a float with its sign bit set widens to a
            // negative Long. Without the mask, y = -1.0f would fill the high half with ones and
            // overwrite x.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        // Reads a big-endian table directory from the buffer's current position: a count at byte
        // 4, then 16-byte records from byte 12. It looks for one table tag, then scans that
        // table's 12-byte entries for either of two item ids. On a match it returns a BoxReader
        // aimed at that item, read as little-endian from then on. Returns null, after logging,
        // when the count is over 100 or no matching table or entry exists.
        @JvmStatic
        fun readMetadataBox(mappedByteBuffer: MappedByteBuffer): BoxReader? {
            // duplicate() gives an independent position, limit and byte order over the same bytes,
            // so the caller's buffer keeps its position. It is also not left big-endian by the
            // order() call below.
            val boxBuffer = mappedByteBuffer.duplicate()
            boxBuffer.order(ByteOrder.BIG_ENDIAN)

            boxBuffer.position(boxBuffer.position() + 4)
            // The directory count is an unsigned 16-bit value, so the mask maps a negative short
            // such as 0xFFFF to 65535 instead of -1. Such a value is then rejected by the cap of
            // 100 below.
            val itemCount = boxBuffer.getShort().toInt() and 0xFFFF
            if (itemCount > 100) {
                Logger4.error("Cannot read metadata.")
                return null
            }
            // Skipping 6 more bytes after the 4 skipped bytes and the 2-byte count puts the first
            // record 12 bytes past the starting position.
            boxBuffer.position(boxBuffer.position() + 6)

            // Find the offset of the 'meta' table
            var location = -1L
            // Each record is 16 bytes: a 4-byte tag, 4 skipped bytes, a 4-byte unsigned offset,
            // and 4 more skipped bytes. The loop stops at the first matching tag, and -1 remains
            // when none matches.
            for (i in 0..<itemCount) {
                val infoType = boxBuffer.getInt()
                boxBuffer.position(boxBuffer.position() + 4)
                // The mask keeps offsets of 2^31 and above positive, since getInt() alone would
                // return them as negative numbers.
                val offset = boxBuffer.getInt().toLong() and 0xFFFFFFFFL
                boxBuffer.position(boxBuffer.position() + 4)
                if (1835365473 == infoType) {
                    location = offset
                    break
                }
            }
            if (location != -1L) {
                // This is a relative move by (location - position), which amounts to setting the
                // position to location. For example, from position 44 with location 300 the
                // position becomes 44 + 256 = 300.
                boxBuffer.position(boxBuffer.position() + (location - boxBuffer.position()).toInt())
                // Skips 12 bytes of the table header before reading its entry count.
                boxBuffer.position(boxBuffer.position() + 12)
                val entryCount = boxBuffer.getInt().toLong() and 0xFFFFFFFFL

                // Look for an 'Emji' or 'emji' entry
                var i = 0
                // Each entry is 12 bytes: an item id, an item offset relative to the table start,
                // and a third int that is read only to step past it. Non-matching ids move on to
                // the next entry.
                while (i < entryCount) {
                    val itemId = boxBuffer.getInt()
                    val itemLocation = boxBuffer.getInt().toLong() and 0xFFFFFFFFL
                    boxBuffer.getInt()
                    if (1164798569 != itemId && 1701669481 != itemId) {
                        i++
                        continue
                    }
                    // The item offset is relative to the table found above, so the absolute
                    // position is location + itemLocation. For example, 300 + 40 gives 340.
                    boxBuffer.position((itemLocation + location).toInt())
                    val boxReader = BoxReader()
                    // From here on the same buffer is read little-endian, and the buffer handed to
                    // the BoxReader keeps that order.
                    boxBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    // The absolute getInt(index) leaves the position unchanged. The int at the
                    // item start is a forward offset to the table: from position 340 with an
                    // offset of 24, tablePosition becomes 364.
                    val offset = boxBuffer.getInt(boxBuffer.position())
                    val tablePosition = boxBuffer.position() + offset
                    boxReader.buffer = boxBuffer
                    boxReader.tablePosition = tablePosition
                    // The int stored at tablePosition is subtracted to find the vtable. For
                    // example, 364 - 12 gives 352, and the short stored at 352 becomes vtableSize.
                    val vtableStart = tablePosition - boxBuffer.getInt(tablePosition)
                    boxReader.vtableStart = vtableStart
                    boxReader.vtableSize = (boxReader.buffer as ByteBuffer).getShort(vtableStart).toInt()
                    return boxReader
                }
            }

            // Reached both when no directory record matched and when the matched table had no
            // matching entry; the same message is logged in both cases.
            Logger4.error("Cannot read metadata.")
            return null
        }

        // Parses an <AdVerifications> element into one Verification per <Verification> child. It
        // must be called with the parser on the <AdVerifications> start tag, and it returns with
        // the parser on the matching end tag. parseVast calls it both for InLine-level
        // verifications and for those nested in an <Extension>.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseAdVerifications(parser: XmlPullParser): AdVerifications {
            val verifications: MutableList<Verification?> = mutableListOf<Verification?>()
            parser.require(XmlPullParser.START_TAG, null, "AdVerifications")
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) continue

                when (parser.getName()) {
                    "Verification" -> {
                        // vendor is read while the parser is still on the <Verification> start tag
                        // and may be null.
                        val vendor = parser.getAttributeValue(null, "vendor")
                        val resources: MutableList<JavaScriptResource?> = mutableListOf<JavaScriptResource?>()
                        parser.require(XmlPullParser.START_TAG, null, "Verification")
                        var trackingEvents: TrackingEvents? = null
                        var parameters: String? = null
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.eventType != XmlPullParser.START_TAG) continue

                            when (parser.getName()) {
                                "VerificationParameters" -> {
                                    parameters = readTrimmedText(parser)
                                }

                                "JavaScriptResource" -> {
                                    val apiFramework = parser.getAttributeValue(null, "apiFramework")
                                    // An absent browserOptional attribute counts as false. "true"
                                    // in any case counts as true, and any other text as false.
                                    val browserOptional = parser.getAttributeValue(null, "browserOptional")
                                    val uri = readTrimmedText(parser)
                                    resources.add(
                                        JavaScriptResource(
                                            apiFramework,
                                            browserOptional?.toBoolean() ?: false,
                                            uri
                                        )
                                    )
                                }

                                "TrackingEvents" -> {
                                    trackingEvents = parseTrackingEvents(parser)
                                }

                                else -> {
                                    skipElement(parser)
                                }
                            }
                        }
                        parser.require(XmlPullParser.END_TAG, null, "Verification")
                        // Unlike the Linear defaults, trackingEvents stays null when the
                        // verification has no <TrackingEvents>. parameters is null when absent,
                        // and "" when the element is empty.
                        verifications.add(Verification(resources, trackingEvents, vendor, parameters))
                    }

                    else -> {
                        skipElement(parser)
                    }
                }
            }
            parser.require(XmlPullParser.END_TAG, null, "AdVerifications")
            return AdVerifications(verifications)
        }

        /** Reads the text of the current element trimmed, or "" when the element has no text. */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readTrimmedText(parser: XmlPullParser): String {
            // next() reports CDATA as TEXT as well. When the element is empty, as in <AdTitle/>,
            // the next event is its END_TAG: "" is returned and the parser is left on that closing
            // tag, which the caller's loop then steps past.
            if (parser.next() != XmlPullParser.TEXT) {
                return ""
            }
            val text = parser.text!!.trim()
            // nextTag() moves to the next tag and passes over whitespace. For a text-only element
            // that tag is the element's own END_TAG, leaving the parser where the calling loops
            // expect it.
            parser.nextTag()
            return text
        }

        // Parses <TrackingEvents> into one TrackingEvent per <Tracking> child, in document order.
        // It must be called on the start tag and returns on the matching end tag, and an empty
        // element gives an empty list. Used by Linear, Companion and Verification parsing alike.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseTrackingEvents(parser: XmlPullParser): TrackingEvents {
            val events: MutableList<TrackingEvent?> = mutableListOf<TrackingEvent?>()
            parser.require(XmlPullParser.START_TAG, null, "TrackingEvents")
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) continue

                when (parser.getName()) {
                    "Tracking" -> {
                        parser.require(XmlPullParser.START_TAG, null, "Tracking")
                        // The event attribute is taken before readTrimmedText moves off the start
                        // tag; it is null when absent.
                        val event = parser.getAttributeValue(null, "event")
                        val uri = readTrimmedText(parser)
                        events.add(TrackingEvent(uri, event))
                    }

                    else -> {
                        skipElement(parser)
                    }
                }
            }
            parser.require(XmlPullParser.END_TAG, null, "TrackingEvents")
            return TrackingEvents(events)
        }

        // Reads a comment header laid out as: an optional 7-byte header, a length-prefixed vendor
        // string, a 32-bit comment count, that many length-prefixed UTF-8 comments, and an
        // optional framing byte. Lengths and the count are little-endian unsigned. Malformed input
        // throws ContainerParseException. The vendor string is read only to move past it.
        @JvmStatic
        @Throws(ContainerParseException::class)
        fun readVorbisCommentHeader(
            data: ByteArrayBuffer3,
            hasHeader: Boolean,
            hasFramingBit: Boolean,
        ): VorbisCommentHeader {
            var i = 0
            if (hasHeader) {
                // Passing false for quiet makes a wrong type byte or a bad signature throw here
                // instead of returning false, so parsing never continues past a bad header.
                verifyVorbisHeader(3, data, false)
            }
            // Vendor string, not kept
            data.readString(data.readLittleEndianUnsignedInt().toInt(), StandardCharsets.UTF_8)
            // The count is unsigned 32-bit, carried as a Long so that values above Int.MAX_VALUE
            // stay positive for the check below.
            val length = data.readLittleEndianUnsignedInt()
            // Every comment is preceded by a 4 byte length, so the count cannot exceed the remaining data.
            if (length > data.bytesLeft().toLong() / 4) {
                throw ContainerParseException.createMalformed("invalid comment count: $length", null)
            }
            val comments = arrayOfNulls<String>(length.toInt())
            while (i < length) {
                // Each comment is read with its own 4-byte length prefix and stored in input
                // order.
                comments[i] = data.readString(data.readLittleEndianUnsignedInt().toInt(), StandardCharsets.UTF_8)
                i++
            }
            // The framing byte is read only when requested, and only its lowest bit is tested:
            // 0x01 or 0x03 pass, while 0x00 or 0x02 throw.
            if (hasFramingBit && (data.readUnsignedByte() and 1) == 0) {
                throw ContainerParseException.createMalformed("framing bit expected to be set", null)
            }
            return VorbisCommentHeader(comments)
        }

        // Wraps block in a ForwardingLambda tagged 28 and applies it to the current node with Unit
        // as the value. Unlike setComposeValue, nothing is remembered or compared, so the wrapper
        // is applied on every call.
        @JvmStatic
        fun reconcileNode(composer: Composer, block: Function1<Any?, Unit>) {
            val wrapped = ForwardingLambda(28.toByte(), block)
            (composer as ComposerImpl).applyToNode(Unit, wrapped)
        }

        // Produces a ConsentRepository that survives saved-state restore. The current Context is
        // read from LocalContext, a factory lambda over that Context is remembered, and the
        // factories array is used as the inputs of rememberSaveable. Afterwards every factory is
        // registered into the resulting registry, in array order.
        @JvmStatic
        fun rememberCachedFactories(
            factories: Array<ConnectionController>,
            composer: ComposerImpl,
        ): ConsentRepository {
            val context = composer.consume(LocalContext) as Context
            // A copy is passed as the rememberSaveable inputs, so changes the caller later makes
            // to its own array do not reach the stored inputs.
            val inputs = factories.copyOf()
            // The saver pairs a shared save lambda with a restore lambda that captures the current
            // Context, so restoring rebuilds the value around that Context.
            val save = AbstractEdgeKey.saveLambda
            val restore = ContextLambda(0.toByte(), context)
            val saver = SaverLambda(save, restore, 4.toByte())
            // changedInstance compares the Context by identity. A new Context object, even an
            // equal one, triggers a fresh factory lambda below.
            val key = composer.changedInstance(context)
            var value = composer.rememberedValue()
            // A new ContextFactoryLambda is created when the Context changed or when no value has
            // been stored yet at this slot.
            if (key || value === ComposerDefaults.Empty) {
                value = ContextFactoryLambda(context, 2.toByte())
                composer.updateRememberedValue(value)
            }
            val seeded = SaveableState.rememberSaveable(
                inputs,
                saver,
                value as Function0<*>,
                composer,
                0,
                4
            ) as ConsentRepository

            // The registration runs on every call, after rememberSaveable has returned either the
            // restored or the newly created repository.
            for (factory in factories) {
                seeded.registry.register(factory)
            }

            return seeded
        }

        /** Rounds the packed x and y floats to the nearest integers and packs them as integers. */
        @JvmStatic
        fun roundPackedFloats(packed: Long): Long {
            // Math.round(Float) returns an Int and rounds halves toward positive infinity: 2.5f
            // gives 3, -2.5f gives -2, and NaN gives 0.
            val x = Math.round(Float.fromBits((packed shr 32).toInt()))
            val y = Math.round(Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
            // y is masked after widening so that a negative y does not fill the high half: y = -1
            // packs to 0x00000000FFFFFFFF in the low half, with x shifted into the high half.
            return (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
        }

        /** Multiply a and b, saturating at [Long.MAX_VALUE] or [Long.MIN_VALUE] on overflow. */
        @JvmStatic
        fun multiplySaturated(a: Long, b: Long): Long {
            // The count of leading zeros of a value plus that of its complement measures its
            // redundant sign bits. When the total over a and b exceeds 65, the product needs fewer
            // than 64 bits. For example, a = 3 and b = 4 give 62 + 0 + 61 + 0 = 123, so 12 is
            // returned directly.
            val leadingZeros = a.countLeadingZeroBits() + a.inv().countLeadingZeroBits() +
                b.countLeadingZeroBits() + b.inv().countLeadingZeroBits()
            if (leadingZeros > 64 + 1) {
                return a * b
            }
            // the return value on overflow, 0x7fff... or 0x8000... depending on the sign
            val limit: Long = ((a xor b) ushr 63) + Long.MAX_VALUE
            // A total below 64, or MIN_VALUE multiplied by a negative a, always overflows and goes
            // straight to limit. For example, a = 2^32 and b = 2^31 give 31 + 0 + 32 + 0 = 63, so
            // MAX_VALUE is returned. Totals of 64 or 65 are borderline and are settled by dividing
            // back below.
            if (!((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0)))) {
                val product = a * b
                // The a == 0 test comes first to avoid dividing by zero. If dividing the wrapped
                // product by a does not give b back, the multiplication overflowed and limit is
                // returned.
                if (a == 0L || product / a == b) {
                    return product
                }
            }
            return limit
        }

        /** Stores [value] and applies [block] to the node when inserting or when the value changed. */
        @JvmStatic
        fun setComposeValue(
            composer: Composer,
            value: Any?,
            block: Function2<Any?, Any?, Unit>,
        ) {
            // The value is compared with != (equals), so an equal but distinct object is not
            // stored again and block is not applied. During insertion the value is stored and
            // applied unconditionally.
            val x = composer as ComposerImpl
            if (x.inserting || x.rememberedValue() != value) {
                x.updateRememberedValue(value)
                x.applyToNode(value, block)
            }
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipElement(parser: XmlPullParser) {
            // Must be called on a START_TAG. Depth counting consumes the whole element, including
            // nested children, and stops on its matching END_TAG. For <a><b/></a> started at <a>,
            // depth goes 1 → 2 → 1 → 0, and the parser is left on </a> so the caller's next()
            // continues after it.
            if (parser.eventType == XmlPullParser.START_TAG) {
                var depth = 1
                while (depth != 0) {
                    when (parser.next()) {
                        XmlPullParser.START_TAG -> {
                            depth++
                        }

                        XmlPullParser.END_TAG -> {
                            depth--
                        }
                    }
                }
                return
            }
            // Reached when the parser is not on a start tag; no events are consumed in that case.
            Failures.throwCheckFailed()
        }

        /** Returns `a - b` clamped at 0, leaving [Int.MAX_VALUE] unchanged. */
        @JvmStatic
        fun subtractSaturated(a: Int, b: Int): Int {
            // An unbounded value stays unbounded.
            if (a == Int.MAX_VALUE) {
                return a
            }
            // Negative results clamp to 0, so 3 - 5 gives 0 and 5 - 3 gives 2, while Int.MAX_VALUE
            // - 5 stays Int.MAX_VALUE because of the check above.
            val minusB = a - b
            return if (minusB < 0) 0 else minusB
        }

        // Walks toward the root from the node's parent and calls block for every traversable
        // ancestor whose traverseKey() equals key. Returning false from block ends the whole walk.
        // Inside one layout node it climbs the node chain through parent; when that chain is
        // exhausted, it moves to the parent layout and continues from that layout's tail node.
        // Delegating nodes are expanded into their delegate chains, so traversable delegates are
        // found too.
        @JvmStatic
        fun traverseAncestors(node: DelegatableUiNode, key: Any?, block: Function1<TraversableUiNode, Boolean>) {
            if (!(node as UiNode).node.isAttached) {
                IllegalStateFailures.raise("visitAncestors called on an unattached node")
            }
            // The walk begins at the parent, so the starting node is never passed to block, even
            // when its key matches.
            var current: UiNode? = (node as UiNode).node.parent
            var layout: LayoutUiNode? = NodeTraversal.requireLayoutNode(node)
            while (layout != null) {
                // The head's aggregateChildKindSet lets a whole layout be skipped when the 0x40000
                // bit is absent from it. Nodes inside are also checked one by one on their own
                // kindSet.
                if ((layout.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: UiNode? = current
                            var stack: GrowableArray<UiNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableUiNode) {
                                    var proceed = true
                                    // Keys are compared with == (equals), so a null key matches
                                    // traversable nodes whose traverseKey() is null. Non-matching
                                    // nodes leave proceed true.
                                    if (key == candidate.traverseKey()) {
                                        proceed = block.invoke(candidate)
                                    }
                                    // A false result from block stops every loop at once,
                                    // including the remaining ancestors in other layouts.
                                    if (!proceed) {
                                        return
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingUiNode) {
                                    // The delegate chain is followed through child links. Only
                                    // delegates carrying the 0x40000 bit count, and others are
                                    // passed over.
                                    var delegate: UiNode? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            // The first matching delegate is held in candidate.
                                            // When a second one turns up, the held one is pushed
                                            // first and candidate is cleared, so every match after
                                            // the first goes through the stack.
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                // The stack is created only when a delegating node
                                                // has two or more matching delegates, with room for
                                                // 16 entries initially.
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // A single matching delegate is visited directly.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // With no stack, or nothing left on it, this yields null and the
                                // inner loop ends; the walk then moves on to the next ancestor.
                                candidate = NodeTraversal.pop(stack)
                            }
                        }
                        // Moves one node up the current layout's chain; null ends this layout's
                        // chain.
                        current = current.parent
                    }
                }
                // Continues with the parent layout, resuming at its tail node. A null parent ends
                // the walk.
                layout = layout.parentNode()
                current = layout?.nodes?.tail
            }
        }

        // Same upward walk as the key-based overload, but a match needs both the same
        // traverseKey() as node and the very same runtime class. A different class with an equal
        // key is passed over. Returning false from block stops the walk.
        @JvmStatic
        fun traverseAncestors(node: TraversableUiNode, block: Function1<TraversableUiNode, Boolean>) {
            val self = node as UiNode
            if (!self.node.isAttached) {
                IllegalStateFailures.raise("visitAncestors called on an unattached node")
            }
            var current: UiNode? = self.node.parent
            var layout: LayoutUiNode? = NodeTraversal.requireLayoutNode(node)
            while (layout != null) {
                if ((layout.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: UiNode? = current
                            var stack: GrowableArray<UiNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableUiNode) {
                                    var proceed = true
                                    // Both tests must hold; for example, two node classes sharing
                                    // a key never see each other here.
                                    if (node.traverseKey() == candidate.traverseKey() &&
                                        node.javaClass === candidate.javaClass
                                    ) {
                                        proceed = block.invoke(candidate)
                                    }
                                    if (!proceed) {
                                        return
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingUiNode) {
                                    var delegate: UiNode? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeTraversal.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layout = layout.parentNode()
                current = layout?.nodes?.tail
            }
        }

        // Visits the subtree below node depth-first and calls block for every traversable
        // descendant whose traverseKey() equals key. CancelTraversal stops everything.
        // SkipSubtreeAndContinueTraversal abandons the rest of the current branch, including its
        // children, and the walk carries on with the remaining branches. Any other result
        // continues.
        @JvmStatic
        fun traverseDescendants(node: UiNode, key: String, block: Function1<TraversableUiNode, TraversalAction>) {
            if (!node.node.isAttached) {
                IllegalStateFailures.raise("visitSubtreeIf called on an unattached node")
            }
            // Holds the pending branches to visit, with an initial capacity of 16. Removing from
            // the end makes the order last-in, first-out, which gives depth-first order.
            val branches = GrowableArray(arrayOfNulls<UiNode>(16))
            val self = node.node
            // When the node has a child in its own chain the walk starts there. Otherwise the
            // node's children are pushed through addChildren.
            val firstChild = self.child
            if (firstChild == null) {
                NodeTraversal.addChildren(branches, self)
            } else {
                branches.add(firstChild)
            }
            outer@ while (true) {
                var size = branches.size
                if (size == 0) {
                    return
                }
                // The last pending branch is removed; an empty list ends the walk normally.
                size--
                val branch = branches.removeAt(size) as UiNode
                // A branch without the 0x40000 bit in its aggregateChildKindSet is not walked node
                // by node, but its children are still pushed below.
                if ((branch.aggregateChildKindSet and 0x40000) != 0) {
                    var current: UiNode? = branch
                    // Walks down the branch's chain through child links and stops early at a
                    // detached node.
                    while (current != null && current.isAttached) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: UiNode? = current
                            var stack: GrowableArray<UiNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableUiNode) {
                                    val action: TraversalAction = if (key == candidate.traverseKey()) {
                                        block.invoke(candidate)
                                    } else {
                                        TraversalAction.ContinueTraversal
                                    }
                                    // Cancel returns from the whole function at once, leaving the
                                    // remaining branches unvisited.
                                    if (action == TraversalAction.CancelTraversal) {
                                        return
                                    }
                                    // continue@outer also skips the addChildren call at the
                                    // bottom, so nodes further down this chain and this branch's
                                    // children are never visited. Branches already pending are
                                    // still processed.
                                    if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                        continue@outer
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingUiNode) {
                                    var delegate: UiNode? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeTraversal.pop(stack)
                            }
                        }
                        current = current.child
                    }
                }
                // Children of the branch are pushed only after its whole chain has been walked
                // without a skip or a cancel.
                NodeTraversal.addChildren(branches, branch)
            }
        }

        // Same depth-first walk as the key-based overload, but block runs only for traversable
        // descendants with the same traverseKey() and the same runtime class as node.
        // CancelTraversal and SkipSubtreeAndContinueTraversal behave as they do there.
        @JvmStatic
        fun traverseDescendants(node: TraversableUiNode, block: Function1<TraversableUiNode, TraversalAction>) {
            val start = node as UiNode
            if (!start.node.isAttached) {
                IllegalStateFailures.raise("visitSubtreeIf called on an unattached node")
            }
            val branches = GrowableArray(arrayOfNulls<UiNode>(16))
            val self = start.node
            val firstChild = self.child
            if (firstChild == null) {
                NodeTraversal.addChildren(branches, self)
            } else {
                branches.add(firstChild)
            }
            outer@ while (true) {
                var size = branches.size
                if (size == 0) {
                    return
                }
                size--
                val branch = branches.removeAt(size) as UiNode
                if ((branch.aggregateChildKindSet and 0x40000) != 0) {
                    var current: UiNode? = branch
                    while (current != null && current.isAttached) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: UiNode? = current
                            var stack: GrowableArray<UiNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableUiNode) {
                                    val action: TraversalAction = if (node.traverseKey() == candidate.traverseKey() &&
                                        node.javaClass === candidate.javaClass
                                    ) {
                                        block.invoke(candidate)
                                    } else {
                                        TraversalAction.ContinueTraversal
                                    }
                                    if (action == TraversalAction.CancelTraversal) {
                                        return
                                    }
                                    if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                        continue@outer
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingUiNode) {
                                    var delegate: UiNode? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeTraversal.pop(stack)
                            }
                        }
                        current = current.child
                    }
                }
                NodeTraversal.addChildren(branches, branch)
            }
        }

        @JvmStatic
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        /** Stores [value] when inserting or when it changed; [block] is applied only outside insertion. */
        @JvmStatic
        fun updateComposeValue(composer: Composer, value: Any?, block: Function2<Any?, Any?, Unit>) {
            // During insertion the value is only recorded, so a later call with the same value
            // neither stores nor applies it. block first runs when a different value arrives
            // outside insertion.
            val inserting = (composer as ComposerImpl).inserting
            if (inserting || composer.rememberedValue() != value) {
                val x = composer as ComposerImpl
                x.updateRememberedValue(value)
                if (!inserting) {
                    x.applyToNode(value, block)
                }
            }
        }

        // Both counts must be positive, and min may equal max. For example, (0, 3) fails the first
        // check, (3, 2) fails the second, and (2, 2) passes.
        @JvmStatic
        fun validateMinMaxLines(minLines: Int, maxLines: Int) {
            if (minLines <= 0 || maxLines <= 0) {
                IllegalArgumentFailures.raise(
                    "both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero"
                )
            }
            if (minLines <= maxLines) {
                return
            }
            IllegalArgumentFailures.raise("minLines " + minLines + " must be less than or equal to maxLines " + maxLines)
        }

        /** Checks the Vorbis header type and the "vorbis" signature; throws unless [quiet]. */
        @JvmStatic
        @Throws(ContainerParseException::class)
        fun verifyVorbisHeader(headerType: Int, data: ByteArrayBuffer3, quiet: Boolean): Boolean {
            // Seven bytes are needed: one type byte plus six signature bytes. With fewer left,
            // nothing is consumed, and false is returned when quiet.
            if (data.bytesLeft() < 7) {
                if (!quiet) {
                    throw ContainerParseException.createMalformed("too short header: " + data.bytesLeft(), null)
                }
            } else if (data.readUnsignedByte() != headerType) {
                if (!quiet) {
                    throw ContainerParseException.createMalformed(
                        "expected header type " + Integer.toHexString(headerType),
                        null
                    )
                }
            } else {
                // The && chain reads the signature bytes one at a time and stops at the first
                // mismatch, so a failed check consumes between one and six bytes.
                if (data.readUnsignedByte() == 118 && data.readUnsignedByte() == 111 &&
                    data.readUnsignedByte() == 114 && data.readUnsignedByte() == 98 &&
                    data.readUnsignedByte() == 105 && data.readUnsignedByte() == 115
                ) {
                    return true
                }
                if (!quiet) {
                    throw ContainerParseException.createMalformed("expected characters 'vorbis'", null)
                }
            }
            // Reached only in quiet mode; otherwise every failure path has already thrown.
            return false
        }

        // Builds a JSON format starting from the default instance's configuration. Its flags are
        // copied into a fresh builder, builderAction may change them, and the combination is
        // validated before a JsonFormatImpl is created. Invalid combinations go through
        // ArgumentFailures.raise and lead to a null return. When a non-empty serializers module is
        // set, its polymorphic registrations are also run through a PolymorphismChecker.
        @JvmStatic
        fun buildJson(builderAction: Function1<JsonFormatBuilder, Unit>): JsonFormatImpl? {
            val defaults = JsonFormat.Default
            val builder = JsonFormatBuilder()
            val config = defaults.configuration
            builder.encodeDefaults = config.encodeDefaults
            builder.prettyPrint = config.prettyPrint
            builder.ignoreUnknownKeys = config.ignoreUnknownKeys
            builder.isLenient = config.isLenient
            // Indent, discriminator, discriminator mode and special-float support are captured
            // from the defaults and never written into the builder, so builderAction cannot change
            // them here. The checks below therefore test the default values.
            val indent = config.prettyPrintIndent
            builder.coerceInputValues = config.coerceInputValues
            val discriminator = config.classDiscriminator
            val discriminatorMode = config.classDiscriminatorMode
            val allowSpecialFloats = config.allowSpecialFloatingPointValues
            builder.allowStructuredMapKeys = config.allowStructuredMapKeys
            builder.useArrayPolymorphism = config.useArrayPolymorphism
            builder.serializersModule = defaults.serializersModule
            // Runs after all copies, so any flag the block sets overrides the default it replaced.
            builderAction.invoke(builder)
            // Array polymorphism is accepted only when the discriminator is "type" and the mode is
            // POLYMORPHIC; either mismatch ends the build with null.
            if (builder.useArrayPolymorphism) {
                if (discriminator != "type") {
                    ArgumentFailures.raise("Class discriminator should not be specified when array polymorphism is specified")
                    return null
                }
                if (discriminatorMode != DiscriminatorMode.POLYMORPHIC) {
                    ArgumentFailures.raise(
                        "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
                    )
                    return null
                }
            }
            // The captured indent must equal four spaces to pass; any other value ends the build
            // with null.
            if (indent == "    ") {
                val configuration = JsonFormatConfig(
                    builder.encodeDefaults,
                    builder.ignoreUnknownKeys,
                    builder.isLenient,
                    builder.allowStructuredMapKeys,
                    builder.prettyPrint,
                    indent,
                    builder.coerceInputValues,
                    builder.useArrayPolymorphism,
                    discriminator,
                    allowSpecialFloats,
                    discriminatorMode
                )
                val module = builder.serializersModule
                // The builder must end up with a non-null serializers module: module!! throws
                // otherwise, for example if builderAction cleared it.
                val json = JsonFormatImpl(configuration, module!!)
                // For the empty module there are no registrations to check, so the format is
                // returned without running the checker.
                if (module == EmptySerialModule.instance) {
                    return json
                }
                // The checker gets the final discriminator, the array-polymorphism flag, and
                // whether a discriminator is required (any mode except NONE). module.dumpTo then
                // feeds it every registration, and any conflict is reported from inside that call.
                val checker = PolymorphismChecker()
                checker.classDiscriminator = configuration.classDiscriminator
                checker.useArrayPolymorphism = configuration.useArrayPolymorphism
                checker.isDiscriminatorRequired = configuration.classDiscriminatorMode != DiscriminatorMode.NONE
                module.dumpTo(checker)
                return json
            }
            ArgumentFailures.raise("Indent should not be specified when default printing mode is used")
            return null
        }

        // Takes the local bounds, maps only the top-left and bottom-right corners to root
        // coordinates, and builds the Rect2 from those two mapped points as left, top, right and
        // bottom.
        @JvmStatic
        fun boundsInRoot(coordinates: Coordinates): Rect2 {
            val bounds = Geometry.localBounds(coordinates, true)
            val topLeft = coordinates.localToRoot(bounds.topLeft())
            val right = bounds.right
            val bottom = bounds.bottom
            val bottomRight = coordinates.localToRoot(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
            )
            return Rect2(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xFFFFFFFFL).toInt())
            )
        }

        // Composable-style function with a restart group. It resolves the lifecycle owner,
        // remembering the composition owner when none is given, and remembers a LifecycleTracker
        // for that owner's lifecycle. It then hands both, with onEvent, to bindLifecycleEffect.
        // Each parameter has a 3-bit slot in changed and dirty: model uses 0x6, owner 0x30 and
        // onEvent 0x180, and bit 1 takes part in the defaults and skip decisions.
        @JvmStatic
        fun observeInboxBellLifecycle(
            model: InboxBellViewModel,
            owner: LifecycleHost,
            onEvent: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
        ) {
            var lifecycleOwner = owner
            val x = composer as ComposerImpl
            x.startRestartGroup(1220373486)
            var dirty: Int
            // When the caller gives no information for model, its slot is filled here: 4 if the
            // instance changed, 2 if not. For example, changed = 0 with a new model instance gives
            // dirty = 4.
            if ((changed and 6) == 0) {
                dirty = (if (x.changedInstance(model)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The owner slot is marked 0x10 without comparing anything, because the owner may
            // still be replaced by the default below.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (x.changedInstance(onEvent)) 256 else 128)
            }
            // With changed = 0 and nothing new, dirty is 2 | 0x10 | 128 = 146, which equals the
            // masked value, so false is passed. A new model gives 148, whose masked value is 144,
            // so true is passed.
            if (x.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                x.startDefaults()
                // Defaults are skipped only when the caller's changed carries bit 1 and the
                // composer reports its defaults as still valid. Otherwise the owner is read from
                // LifecycleLocals.LocalOwner, replacing whatever was passed in.
                if ((changed and 1) != 0 && !x.getDefaultsInvalid()) {
                    x.skipToGroupEnd()
                } else {
                    // Default owner comes from the composition
                    lifecycleOwner = x.consume(LifecycleLocals.LocalOwner) as LifecycleHost
                }
                // Clears the 0x70 bits, so the owner's change flags are not passed on.
                val dirtyWithoutOwner = dirty and 0x70.inv()
                x.endDefaults()
                // The non-short-circuit or runs changed(lifecycleOwner) even when changed(model)
                // is already true, so each pass makes the same calls in the same order.
                val invalid = x.changed(model) or x.changed(lifecycleOwner)
                var tracker = x.rememberedValue()
                if (invalid || tracker === ComposerDefaults.Empty) {
                    // A new tracker is built only when the model or owner changed, or on the first
                    // pass; otherwise the remembered one is reused, so its identity stays stable
                    // across recompositions.
                    tracker = LifecycleTracker(lifecycleOwner.lifecycle)
                    x.updateRememberedValue(tracker)
                }
                // Only the onEvent bits survive the 0x380 mask, and they land in the same 0x180
                // slot that bindLifecycleEffect reads for its own onEvent parameter.
                bindLifecycleEffect(lifecycleOwner, tracker as LifecycleTracker, onEvent, x, dirtyWithoutOwner and 0x380)
            } else {
                x.skipToGroupEnd()
            }
            val restartOwner = lifecycleOwner
            val scope = x.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the owner as resolved on this pass and the caller's
                // original changed bits, so a restart sees the same inputs.
                scope.block = RestartLambda(model, restartOwner, onEvent, changed, 14.toByte())
            }
        }

        // Composable-style function that remembers a lambda capturing owner, tracker and onEvent,
        // and passes it to Effects.disposableEffect together with owner and tracker. Its dirty
        // slots are 0x6 for owner, 0x30 for tracker and 0x180 for onEvent, filled by instance
        // comparison only when the caller left a slot empty.
        @JvmStatic
        fun bindLifecycleEffect(
            owner: LifecycleHost,
            tracker: LifecycleTracker,
            onEvent: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
        ) {
            val x = composer as ComposerImpl
            x.startRestartGroup(912823238)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (x.changedInstance(owner)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (x.changedInstance(tracker)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (x.changedInstance(onEvent)) 256 else 128)
            }
            if (x.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // A value of 256 in the onEvent slot means the caller or the check above flagged
                // onEvent as changed. Any of the three conditions rebuilds the lambda, so it never
                // keeps a stale onEvent, owner or tracker. The or is non-short-circuit, so both
                // changedInstance calls always run.
                val invalid = x.changedInstance(tracker) or ((dirty and 0x380) == 256) or x.changedInstance(owner)
                var effect = x.rememberedValue()
                if (invalid || effect === ComposerDefaults.Empty) {
                    // The tag 15 is passed as given, and the lambda holds all three values.
                    effect = TripleCaptureLambda(owner, tracker, onEvent, 15.toByte())
                    x.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                Effects.disposableEffect(owner, tracker, effect as Function1<Any?, Any?>, x)
            } else {
                x.skipToGroupEnd()
            }
            val scope = x.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(owner, tracker, onEvent, changed, 15.toByte())
            }
        }

        // Composable-style layout: it creates or reuses a node, pushes a remembered default
        // measure policy, the current composition locals, the compound key hash and the
        // materialized modifier into it, then composes content inside it before ending the node. A
        // restart lambda with the same arguments is registered for recomposition.
        @JvmStatic
        fun layoutContainer(modifier: UiModifier, content: ComposableContent, composer: Composer, changed: Int) {
            val x = composer as ComposerImpl
            x.startRestartGroup(-1854833411)
            // Only the modifier is compared here; content's flag bits come only from the caller's
            // changed value. For example, changed = 0 with an equal modifier gives dirty = 2.
            val dirty = (if (x.changed(modifier)) 4 else 2) or changed
            if (x.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The default measure policy is remembered on the first pass and never replaced,
                // so later passes hand the same instance to setComposeValue and it is not
                // re-applied.
                var policy = x.rememberedValue()
                if (policy === ComposerDefaults.Empty) {
                    policy = MeasurePolicies.Default
                    x.updateRememberedValue(policy)
                }
                val measurePolicy = policy as UiMeasurePolicy
                // The Long compound key is folded into an Int hash with Long.hashCode, so distinct
                // keys can share a value.
                val keyHash = java.lang.Long.hashCode(x.compoundKeyHash)
                val locals = x.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(x, modifier)
                val factory = UiNodeSetters.nodeFactory
                x.startReusableNode()
                // A new node is created only while inserting; otherwise the existing node at this
                // position is reused, and the setters below update it only with values that
                // changed.
                if (x.inserting) {
                    x.createNode(factory)
                } else {
                    x.useNode()
                }
                // The order matters only in that everything, including the modifier, is applied
                // before content runs, so children are composed into a node that is already
                // configured.
                setComposeValue(x, measurePolicy, UiNodeSetters.setMeasurePolicy)
                setComposeValue(x, locals, UiNodeSetters.setLocals)
                setComposeValue(x, keyHash, UiNodeSetters.setKeyHash)
                reconcileNode(x, UiNodeSetters.reconcileHook)
                setComposeValue(x, materialized, UiNodeSetters.setModifier)
                // 6 is passed as content's changed value as given.
                content.invoke(x, 6)
                x.endNode(true)
            } else {
                x.skipToGroupEnd()
            }
            val scope = x.endRestartGroup()
            if (scope != null) {
                // The restart lambda is registered only when endRestartGroup returns a scope, and
                // it captures the caller's original changed bits.
                scope.block = ContentRestartLambda(modifier, content, changed, 6.toByte())
            }
        }

        /** Appends [count] comma separated "?" placeholders. */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // For count = 3 this appends "?,?,?". The comma is omitted after the last placeholder,
            // and a count of 0 or less appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        // A provider that is already a LazyValue is returned unchanged instead of being wrapped
        // twice. Any other provider is wrapped in a DoubleCheckLazy, which is left to call it when
        // the value is first needed.
        @JvmStatic
        fun <T> asLazy(provider: Provider<T>): LazyValue<T> {
            if (provider is LazyValue<*>) {
                @Suppress("UNCHECKED_CAST")
                return provider as LazyValue<T>
            }
            return DoubleCheckLazy(provider)
        }

        // Returns the argument when it is non-null. A null argument is reported through
        // RuntimeErrors.raise with "Inconsistent composition", followed by
        // Failures.throwNothingValue.
        @JvmStatic
        fun requireComposition(composition: CompositionRef?): CompositionRef? {
            var current = composition
            if (current == null) {
                current = null
            }
            if (current != null) {
                return current
            }
            RuntimeErrors.raise("Inconsistent composition")
            Failures.throwNothingValue()
            return null
        }

        // Builds the message for an index already known to be out of range: a negative index is
        // reported as negative, and otherwise it is reported as greater than size. A negative size
        // is itself an argument failure. For example, ("index", 7, 5) gives "index (7) must not be
        // greater than size (5)".
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String? {
            if (index < 0) {
                return CommonUtil.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size >= 0) {
                return CommonUtil.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
            ArgumentFailures.raise(StringConcat.withInt(size, "negative size: "))
            return null
        }

        // The template is formatted only on failure, so a passing check costs a single branch;
        // value fills the template's placeholder.
        @JvmStatic
        fun checkArgument(value: Long, template: String, expression: Boolean) {
            if (expression) {
                return
            }
            ArgumentFailures.raise(CommonUtil.lenientFormat(template, value))
        }

        // Fails with no message when expression is false.
        @JvmStatic
        fun checkState(expression: Boolean) {
            if (expression) {
                return
            }
            StateFailures.raise()
        }

        // Valid indexes run from 0 to size - 1. For index 5 and size 5, IndexOutOfBoundsException
        // carries "index (5) must be less than size (5)", and -1 gives "index (-1) must not be
        // negative".
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String?
            if (index >= 0) {
                // A negative size can only be seen here when the index is non-negative; for
                // example, index 0 with size -1 is reported as a negative-size argument failure
                // instead of an index failure.
                if (size < 0) {
                    ArgumentFailures.raise(StringConcat.withInt(size, "negative size: "))
                    return
                }
                message = CommonUtil.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = CommonUtil.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String) {
            if (reference != null) {
                return
            }
            NullFailures.raise(message)
        }

        // Unlike checkElementIndex, size itself is a valid position, so index 5 with size 5 passes
        // and 6 fails.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index >= 0 && index <= size) {
                return
            }
            IndexFailures.raise(badPositionIndex(index, size, "index"))
        }

        // The message is chosen in this order: a bad start first, then a bad end, then an end
        // before the start. For example, start 3, end 2 and size 5 gives "end index (2) must not
        // be less than start index (3)", and start 6 with size 5 reports the start.
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            CommonUtil.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start
                            )
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        // Adds and throws ArithmeticException on overflow instead of wrapping. For example,
        // Long.MAX_VALUE + 1 wraps to a negative sum whose sign differs from both operands, so it
        // throws; operands of opposite sign can never overflow. The message is built from a and b.
        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val sum = a + b
            // Overflow only when both operands share a sign that the sum does not.
            if (!(((a xor b) < 0L) or ((a xor sum) >= 0L))) {
                throw ArithmeticException(LongConcat.join(b, ")", LongWrap.wrap(a, "overflow: checkedAdd(", ", ")))
            }
            return sum
        }

        // min is tested before max, so when min exceeds max a value below min returns min. A NaN
        // value fails both comparisons and comes back as NaN.
        @JvmStatic
        fun clamp(value: Float, min: Float, max: Float): Float {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        // Tests min first, then max. clamp(5, 0, 3) gives 3 and clamp(-2, 0, 3) gives 0; if min >
        // max, values below min return min.
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        // Creates a fresh ConsentRepository for the context and registers three entries in its
        // registry, in this order: a ConsentPresenter that receives the registry itself, a
        // ConsentCheck and a DialogNavigator. Nothing is cached, so each call gives a new
        // repository.
        @JvmStatic
        fun createImageLoader(context: Context): ConsentRepository {
            val builder = ConsentRepository(context)

            builder.registry.apply {
                register(ConsentPresenter(this))
                register(ConsentCheck())
                register(DialogNavigator())
            }

            return builder
        }

        /** Divides [p] by [q], rounding as given by [mode]. */
        @JvmStatic
        fun divide(p: Long, q: Long, mode: RoundingMode): Long {
            // q = 0 makes this Long division throw ArithmeticException. Exact quotients return
            // before any rounding mode is consulted, so even UNNECESSARY passes for them.
            val div = p / q
            val rem = p - q * div
            if (rem == 0L) {
                return div
            }
            // Gives -1 when p and q have different signs and 1 otherwise, which is the direction
            // in which the truncated quotient must move to round away from zero.
            val signum = ((p xor q) shr 63).toInt() or 1
            when (mode) {
                // rem is already known to be non-zero here, so UNNECESSARY always throws at this
                // point.
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    return div
                }

                RoundingMode.DOWN -> return div
                // FLOOR keeps the truncated quotient for positive results and falls through to div
                // + signum for negative ones: -7 / 2 truncates to -3 and returns -4. CEILING is
                // the mirror case, and UP always falls through.
                RoundingMode.FLOOR -> {
                    if (signum >= 0) {
                        return div
                    }
                }

                RoundingMode.UP -> {}
                RoundingMode.CEILING -> {
                    if (signum <= 0) {
                        return div
                    }
                }

                // Compares |rem| with the other half of |q|. For 7 / 2, |rem| = 1 and 1 - (2 - 1)
                // = 0 is a tie: HALF_UP gives 4, HALF_DOWN gives 3, and HALF_EVEN gives 4 because
                // 3 is odd. A positive difference always rounds away from zero.
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    val increment = if (cmpRemToHalfDivisor == 0L) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and div) != 0L)
                    } else {
                        cmpRemToHalfDivisor > 0L
                    }
                    if (!increment) {
                        return div
                    }
                }

                else -> {
                    // All RoundingMode values are handled above, so this branch exists only to
                    // satisfy the when expression.
                    Logger4.unreachable()
                    return 0L
                }
            }
            // Moves the truncated quotient one step away from zero in the result's sign; for
            // example, UP on -7 / 2 gives -3 + (-1) = -4.
            return div + signum
        }

        @JvmStatic
        fun equal(a: Any?, b: Any?): Boolean {
            // Identity is tested first, so two nulls are equal. A null a with a non-null b is
            // unequal, and otherwise a.equals(b) decides.
            return a === b || (a != null && a.equals(b))
        }

        // Returns the nearest ancestor, starting from the parent, that is traversable and has a
        // traverseKey() equal to key, or null when none exists. It climbs node chains and parent
        // layouts in the same way as traverseAncestors, expanding delegating nodes through their
        // delegate chains.
        @JvmStatic
        fun findNearestAncestor(node: DelegatingUiNode, key: Any?): TraversableUiNode? {
            if (!node.node.isAttached) {
                IllegalStateFailures.raise("visitAncestors called on an unattached node")
            }
            var current: UiNode? = node.node.parent
            var layout: LayoutUiNode? = NodeTraversal.requireLayoutNode(node)
            while (layout != null) {
                if ((layout.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: UiNode? = current
                            var stack: GrowableArray<UiNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableUiNode) {
                                    if (key == candidate.traverseKey()) {
                                        return candidate
                                    }
                                }
                                // A plain if rather than else if: a node that is traversable but
                                // does not match is still searched for matching delegates.
                                if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingUiNode) {
                                    var delegate: UiNode? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<UiNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeTraversal.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layout = layout.parentNode()
                current = layout?.nodes?.tail
            }
            return null
        }

        /** Binary GCD of two non-negative values. */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Both inputs must be non-negative, and gcd(0, b) = b. For 12 and 18: twos 2 and 1,
            // odd parts 3 and 9. 3 - 9 = -6 leaves bOdd 3 and aOdd 6 >> 1 = 3. The result is 3 <<
            // min(2, 1) = 6.
            MathChecks.checkNonNegative(a, "a")
            MathChecks.checkNonNegative(b, "b")
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            val aTwos = a.countTrailingZeroBits()
            var aOdd = a shr aTwos
            val bTwos = b.countTrailingZeroBits()
            var bOdd = b shr bTwos
            while (aOdd != bOdd) {
                val delta = aOdd - bOdd
                // delta shr 63 is all ones when delta is negative, so minDeltaOrZero is delta when
                // negative and 0 otherwise. The next two lines then take |delta| and the smaller
                // odd value without branching.
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                bOdd += minDeltaOrZero
                aOdd = absDelta shr absDelta.countTrailingZeroBits()
            }
            // Shifts the common odd part back by the power of two shared by both inputs, which is
            // the smaller of the two trailing-zero counts.
            return aOdd shl Math.min(aTwos, bTwos)
        }

        // Returns the index of the named column when it exists. Otherwise it gathers every column
        // name, in column order, into a failure message listing the available columns. The 0
        // returned after raiseJoined is never a valid lookup result for a missing name.
        @JvmStatic
        fun getColumnIndexOrThrow(statement: SqlStatement, name: String): Int {
            val index = CommonUtil.columnIndexOf(statement, name)
            if (index >= 0) {
                return index
            }
            val columnCount = statement.getColumnCount()
            val columns = ArrayList<String?>(columnCount)
            for (i in 0 until columnCount) {
                columns.add(statement.getColumnName(i))
            }
            ArgumentFailures.raiseJoined(
                93,
                "Column '",
                name,
                "' does not exist. Available columns: [",
                columns.joinToString()
            )
            return 0
        }

        @JvmStatic
        fun getLayoutId(child: MeasuredChild): Any? {
            val data = child.parentData()
            // Parent data of any other type, or null, gives a null layout id.
            val idData: LayoutIdData? = if (data is LayoutIdData) data else null
            if (idData != null) {
                return idData.layoutId
            }
            return null
        }

        @JvmStatic
        fun applyWhenInserting(composer: Composer, value: Int?, block: Function2<Any?, Any?, Unit>) {
            // Applies block with value only while inserting, without storing a remembered value,
            // so later passes never re-apply it even if value changes.
            if ((composer as ComposerImpl).inserting) {
                composer.applyToNode(value, block)
            }
        }
    }
}
