/*
 * Turns one argument into a result chosen by a byte code fixed at construction, so a single
 * function type can carry many different conversions. Most codes rebuild text annotation and
 * paragraph or span style objects from saved lists, running the two restore helpers over list
 * slots in a fixed order, so slot positions must match whatever wrote them. Other codes pack or
 * unpack a two-float point as one Long, set up a serializer configuration, pass story requests to
 * view model mappers, or change a property receiver. Each branch casts its argument without
 * checking, so a wrong type throws ClassCastException.
 */
package unnamed

import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel
import zendesk.core.android.internal.serializer.AnySerializer
import zendesk.core.android.internal.serializer.DateSerializer
import zendesk.core.android.internal.serializer.LocalDateTimeSerializer
import java.time.LocalDateTime
import java.util.Date
import java.util.Objects

/**
 * typeCode is read on every call and picks the branch; any value without its own branch falls
 * through to the final one.
 */
class ClickHandlerStub(@JvmField val typeCode: Byte) : (Any?) -> Any? {

    // Saved values of `false` or null stand for "absent" and restore to null
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> restoreOrNull(saver: StateSaver, value: Any?): T? =
        if (value == false || value == null) null else (saver.restore as (Any) -> Any?)(value) as T?

    private inline fun <reified T> restoreValue(saver: ValueSaver, value: Any?): T? =
        if (value != null) saver.restore(value) as T? else null

    override fun invoke(p1: Any?): Any? {
        when (typeCode) {
            0.toByte() -> {
                return FloatValueB(p1 as Float)
            }

            1.toByte() -> {
                return IntValueF(p1 as Int)
            }

            2.toByte() -> {
                // The list needs at least five slots: 0 is the annotation kind, 1 the saved
                // payload, 2 the start, 3 the end and 4 the tag. The kind's ordinal picks which
                // saver restores slot 1.
                val entries = p1 as List<*>
                val tc = entries[0] as AnnotationType
                val start = entries[2] as Int
                val end = entries[3] as Int
                val tag = entries[4] as String
                return when (tc.ordinal) {
                    // For ordinals 0 to 5 the !! means a payload saved as false or null throws
                    // NullPointerException instead of giving a range.
                    0 -> AnnotationRange(
                        tag, start,
                        end, restoreOrNull<ParagraphAttributes>(FieldDescriptors.paragraphSaver, entries[1])!!
                    )

                    1 -> AnnotationRange(
                        tag, start,
                        end, restoreOrNull<Action2>(FieldDescriptors.spanSaver, entries[1])!!
                    )

                    2 -> AnnotationRange(
                        tag, start,
                        end, restoreOrNull<VerbatimTtsAnnotation>(FieldDescriptors.verbatimTtsSaver, entries[1])!!
                    )

                    3 -> AnnotationRange(
                        tag, start,
                        end, restoreOrNull<UrlAnnotation>(FieldDescriptors.urlSaver, entries[1])!!
                    )

                    4 -> AnnotationRange(
                        tag, start,
                        end, restoreOrNull<UrlLinkAnnotation>(FieldDescriptors.urlLinkSaver, entries[1])!!
                    )

                    5 -> AnnotationRange(
                        tag, start,
                        end, restoreOrNull<ClickableLinkAnnotation>(FieldDescriptors.clickableLinkSaver, entries[1])!!
                    )

                    // Ordinal 6 uses the payload as a plain string with no restore step.
                    6 -> AnnotationRange(
                        tag, start,
                        end, StringAnnotation(entries[1] as String)
                    )

                    else -> {
                        ByteDispatcher.throwUnreachable()
                        null
                    }
                }
            }

            3.toByte() -> {
                return IntValueG(p1 as Int)
            }

            4.toByte() -> {
                // requireNonNull makes a null string throw NullPointerException here and in code
                // 5, rather than building an annotation.
                return VerbatimTtsAnnotation(Objects.requireNonNull(p1 as String?))
            }

            5.toByte() -> {
                return UrlAnnotation(Objects.requireNonNull(p1 as String?))
            }

            6.toByte() -> {
                // The nine slots are read in a fixed order. Slots 0, 1, 2, 6 and 7 must restore to
                // non-null because their value is read through !!. Indent, platform options, line
                // height and motion may restore to null.
                val mapList = p1 as List<*>
                return ParagraphAttributes(
                    restoreValue<AlignmentValue>(FieldDescriptors.alignmentSaver, mapList[0])!!.value,
                    restoreValue<DirectionValue>(FieldDescriptors.directionSaver, mapList[1])!!.value,
                    restoreValue<SizeUnitValue>(FieldDescriptors.sizeUnitSaver, mapList[2])!!.value,
                    restoreOrNull<IndentValue>(FieldDescriptors.indentSaver, mapList[3]),
                    restoreOrNull<ParagraphPlatformOptions>(ExtraFieldDescriptors.platformOptionsSaver, mapList[4]),
                    restoreOrNull<LineHeightOptions>(FieldDescriptors.lineHeightSaver, mapList[5]),
                    restoreOrNull<LineBreakValue>(ExtraFieldDescriptors.lineBreakSaver, mapList[6])!!.value,
                    restoreValue<HyphenationValue>(FieldDescriptors.hyphenationSaver, mapList[7])!!.value,
                    restoreOrNull<MotionValue>(ExtraFieldDescriptors.motionSaver, mapList[8])
                )
            }

            7.toByte() -> {
                val mapList = p1 as List<*>
                return Action2(
                    (if (mapList[0] != null) {
                        if (mapList[0] == false) ColorValues(ColorValues.unspecified)
                        else ColorValues(SpacingModifiers.fromArgb(mapList[0] as Int))
                    } else null)!!.value,
                    restoreValue<SizeUnitValue>(
                        FieldDescriptors.sizeUnitSaver, mapList[1]
                    )!!.value, restoreOrNull<FontWeightValue>(
                        FieldDescriptors.fontWeightSaver, mapList[2]
                    ), restoreOrNull<FontStyleValue>(
                        FieldDescriptors.fontStyleSaver, mapList[3]
                    ), restoreOrNull<FontSynthesisValue>(
                        FieldDescriptors.fontSynthesisSaver, mapList[4]
                    ), null, mapList[6] as String?,
                    restoreValue<SizeUnitValue>(
                        FieldDescriptors.sizeUnitSaver, mapList[7]
                    )!!.value, restoreOrNull<BaselineShiftValue>(
                        FieldDescriptors.baselineShiftSaver, mapList[8]
                    ), restoreOrNull<GeometricTransformValue>(
                        FieldDescriptors.geometricTransformSaver, mapList[9]
                    ), restoreOrNull<LocaleListValue>(
                        FieldDescriptors.localeListSaver, mapList[10]
                    ),
                    (if (mapList[11] != null) {
                        if (mapList[11] == false) ColorValues(ColorValues.unspecified)
                        else ColorValues(SpacingModifiers.fromArgb(mapList[11] as Int))
                    } else null)!!.value,
                    restoreOrNull<DecorationValue>(FieldDescriptors.decorationSaver, mapList[12]),
                    restoreOrNull<ShadowValue>(FieldDescriptors.shadowSaver, mapList[13])
                )
            }

            8.toByte() -> {
                val primaryColor = p1 as List<*>
                // Slot 0 is the enabled flag; slot 1 is the saved platform mode, which must be
                // present.
                val enabled = primaryColor[0] as Boolean
                return ParagraphPlatformOptions(
                    restoreOrNull<PlatformModeValue>(ExtraFieldDescriptors.platformModeSaver, primaryColor[1])!!.value,
                    enabled
                )
            }

            9.toByte() -> {
                return PlatformModeValue(p1 as Int)
            }

            10.toByte() -> {
                return LineBreakValue(p1 as Int)
            }

            11.toByte() -> {
                val pairList = p1 as List<*>
                // The saved linearity in slot 0 must be present; slot 1 is a plain Boolean.
                return MotionValue(
                    restoreOrNull<LinearityValue>(ExtraFieldDescriptors.linearitySaver, pairList[0])!!.value,
                    pairList[1] as Boolean
                )
            }

            12.toByte() -> {
                return LinearityValue(p1 as Int)
            }

            13.toByte() -> {
                return DebugFlagState(p1 as Int)
            }

            14.toByte() -> {
                val status = p1 as StatusValue?
                return !(status != null && status.code == 2)
            }

            15.toByte() -> {
                val e1 = p1 as PackedOffset
                // With the sign bits cleared, both halves being NaN marks an unspecified point
                return if ((e1.packedValue and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) FloatPointDefaults.unspecified else FloatPoint(
                    Float.fromBits(
                        (e1.packedValue shr 32).toInt()
                    ),
                    Float.fromBits((e1.packedValue and 0xffff_ffffL).toInt())
                )
            }

            16.toByte() -> {
                val offset = p1 as FloatPoint
                // This is the reverse of code 15: x's raw bits go in the high half and y's in the
                // low half. Masking y with 0xffffffff keeps the sign extension of a negative y
                // from overwriting x; for example, x=1.0 (0x3f800000) and y=-1.0 (0xbf800000) give
                // 0x3f800000bf800000.
                return PackedOffset(
                    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits()
                        .toLong() and 0xffff_ffffL)
                )
            }

            17.toByte() -> return (p1 as Sequence<*>).iterator()

            18.toByte() -> {
                // True exactly when the argument is null.
                return p1 == null
            }

            19.toByte() -> {
                // Changes the passed configuration in place by setting four flags. It then
                // installs a module that registers serializers for LocalDateTime, Date and Any,
                // and returns Unit.
                val sr = p1 as SerializerConfig
                sr.ignoreUnknownKeys = true
                sr.isLenient = true
                sr.encodeDefaults = true
                sr.explicitNulls = false
                val builder = NetworkMonitor(22)
                builder.register(LocalDateTime::class, LocalDateTimeSerializer)
                builder.register(Date::class, DateSerializer)
                builder.register(Any::class, AnySerializer)
                sr.serializersModule = builder.build()

                return Unit
            }

            // Codes 20 to 23 only cast their argument, so a wrong type throws ClassCastException;
            // otherwise they do nothing and return Unit.
            20.toByte() -> {
                val off = p1 as Int
                return Unit
            }

            21.toByte() -> {
                val auth = p1 as Int
                return Unit
            }

            22.toByte() -> {
                val scope = p1 as RenderScope?
                return Unit
            }

            23.toByte() -> {
                val scope = p1 as LayoutScope?
                return Unit
            }

            24.toByte() -> {
                val delegate = p1 as PropertyReceiver
                delegate.applyTestTagsAsResourceId()
                return Unit
            }

            25.toByte() -> {
                val expr = p1 as StoryRequest
                // Codes 25 and 26 both take a StoryRequest and pass it to a static
                // StoryDetailViewModel mapper, mapStory here and mapStoryDetail in the next
                // branch.
                return StoryDetailViewModel.mapStory(expr)
            }

            26.toByte() -> {
                val claim = p1 as StoryRequest
                return StoryDetailViewModel.mapStoryDetail(claim)
            }

            27.toByte() -> {
                val zone = p1 as ZoneHolder
                return zone.value
            }

            28.toByte() -> {
                val ref = p1 as PropertyReceiver
                // Sets flagKey to true on the receiver. Like code 24, the result is Unit, so this
                // is used only for its side effect.
                ref.set(PropertyKeys.flagKey, true)
                return Unit
            }

            else -> {
                // Every code above 28 and any negative byte ends here. The cast allows null, so
                // only a non-null value of another type throws before Unit is returned.
                val off = p1 as AnimationHandle?
                return Unit
            }
        }
    }
}
