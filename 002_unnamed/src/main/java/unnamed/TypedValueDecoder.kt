/*
 * Maps a saved value back to a live object, choosing the kind of object by a one-byte code:
 * routes, fitness sessions, text styling values such as font weight, offsets, locales and shadows,
 * and lists of nested values. Composite kinds arrive as positional lists whose entries are
 * restored in turn through the shared Converters, so the order of entries must match the order
 * they were saved in. Each case casts its input directly, so a value of the wrong shape throws
 * ClassCastException, IndexOutOfBoundsException or NullPointerException instead of returning null.
 */
package unnamed

import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteImpl
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import java.util.Locale

// Restores a saved value of the kind selected by [type]; a saved `false` stands for an absent value.
class TypedValueDecoder(val type: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (type.toInt()) {
        0 -> {
            // The cast requires the RouteImpl implementation; only the id string is kept.
            val id: String = ((value as Route) as RouteImpl).h().id
            id
        }

        1 -> {
            // This only checks that the value is a String; the result is always Unit.
            value as String
            Unit
        }

        // The saved Throwable is rethrown, so this kind never returns a value.
        2 -> throw value as Throwable

        3 -> (value as UacfFitnessSession).let { session ->
            val builder = FitnessSessionBuilder()
            builder.loadFromSession(session, session.n())
            builder
        }

        4 -> (value as FitnessSessionBuilder).buildTemplate()

        // A null map is accepted because the cast targets a nullable type.
        5 -> MapValue(value as Map<*, *>?)

        6 -> value

        7 -> (value as List<*>).let {
            val restore = Converters.quadValueConverter.restore as (Any) -> Any?
            val startValue = it[0]
            // The list needs at least four entries, in start, top-end, bottom-end, bottom-start
            // order; a false or null entry leaves that corner null.
            val start = if (startValue == false || startValue == null) null else restore(startValue) as QuadValue
            val topEndValue = it[1]
            val topEnd = if (topEndValue == false || topEndValue == null) null else restore(topEndValue) as QuadValue
            val bottomEndValue = it[2]
            val bottomEnd =
                if (bottomEndValue == false || bottomEndValue == null) null else restore(bottomEndValue) as QuadValue
            val bottomStartValue = it[3]
            val bottomStart =
                if (bottomStartValue == false || bottomStartValue == null) null else restore(bottomStartValue) as QuadValue
            QuadValues(start, topEnd, bottomEnd, bottomStart)
        }

        8 -> (value as List<*>).let {
            val spanListValue = it[1]
            val spanList = if (spanListValue == false || spanListValue == null) null
            else (Converters.spanListConverter.restore as (Any) -> Any?)(spanListValue) as List<*>
            // The text is stored first and the spans second, although the constructor takes the
            // spans first.
            val annotatedString = it[0] as String
            TextFieldValue(spanList, annotatedString)
        }

        9 -> FontWeight(value as Int)

        10 -> (value as List<*>).let {
            // Casting through Number accepts any numeric type, unlike the strict Float casts in
            // other kinds.
            val float0 = (it[0] as Number).toFloat()
            val float1 = (it[1] as Number).toFloat()
            Size(float0, float1)
        }

        11 -> (value as List<*>).let {
            // Both entries must be non-null; the !! throws on a missing one.
            val first = (Converters.textUnitConverter.restore(it[0]!!) as TextUnit).packedValue
            val second = (Converters.textUnitConverter.restore(it[1]!!) as TextUnit).packedValue
            TextUnitPair(first, second)
        }

        12 -> TextAlign(value as Int)

        13 -> TextOverflow(value as Float)

        14 -> (value as List<*>).let {
            val start = it[0] as Int
            val end = it[1] as Int
            TextRange(RangePacking.pack(start, end))
        }

        15 -> (value as List<*>).let {
            val colorValue = it[0]!!
            // A saved false gives the unspecified colour; otherwise the entry must be an ARGB Int.
            val color = (if (colorValue == false) ColorValue(ColorValue.UNSPECIFIED)
            else ColorValue(ColorPacking.fromArgb(colorValue as Int))).color
            val offset = (Converters.offsetConverter.restore(it[1]!!) as OffsetValue).packedValue
            // The blur must already be a Float; a Double fails the cast.
            val blur = it[2] as Float
            ShadowStyle(color, offset, blur)
        }

        16 -> TextDirection(value as Int)

        17 -> (value as List<*>).let {
            val url = it[0] as String
            val contentValue = it[1]
            val content = if (contentValue != false && contentValue != null)
                (Converters.quadValuesConverter.restore as (Any) -> Any?)(contentValue) as QuadValues
            else null
            UrlAnnotationValue(url, content)
        }

        18 -> FontStyle(value as Int)

        19 -> FontSynthesis(value as Int)

        20 -> (value as List<*>).let {
            val actions = ArrayList<ActionHolder>(it.size)
            for (i in 0 until it.size) {
                val item = it[i]
                // Each entry must restore to an action; a false or null entry reaches !! and
                // throws NullPointerException.
                val action = if (item == false || item == null) null
                else (Converters.actionHolderConverter.restore as (Any) -> Any?)(item) as ActionHolder
                actions.add(action!!)
            }
            actions
        }

        21 -> TextDecoration(value as Int)

        22 -> Hyphens(value as Int)

        23 -> if (value == false) {
            TextUnit(TextUnit.UNSPECIFIED)
        } else {
            (value as List<*>).let {
                // The number and the unit come from positions 0 and 1 and are combined by
                // UnitPacking.
                val float = it[0] as Float
                val fontSizeUnit = (Converters.textUnitValueConverter.restore(it[1]!!) as TextUnitValue).value
                TextUnit(UnitPacking.pack(fontSizeUnit, float))
            }
        }

        // Only the Int values 0 and 1 pick distinct packed values; anything else, including a Long
        // 0, falls through to 0L.
        24 -> when (value) {
            0 -> TextUnitValue(8589934592L)
            1 -> TextUnitValue(4294967296L)
            else -> TextUnitValue(0L)
        }

        25 -> if (value == false) {
            // A saved false gives a fixed packed constant instead of a coordinate pair.
            OffsetValue(9205357640488583168L)
        } else {
            (value as List<*>).let {
                val x = it[0] as Float
                val y = it[1] as Float
                // x in the high 32 bits, y in the low 32 bits
                OffsetValue((y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32))
            }
        }

        26 -> (value as List<*>).let {
            val locales = ArrayList<LocaleValue>(it.size)
            for (i in 0 until it.size) {
                val item = it[i]
                val locale = if (item == false || item == null) null
                else (Converters.localeConverter.restore as (Any) -> Any?)(item) as LocaleValue
                // As with actions, a false or null entry throws at !!.
                locales.add(locale!!)
            }
            LocaleListValue(locales)
        }

        27 -> (value as String).let { value ->
            val locale = Locale.forLanguageTag(value)
            // A tag that does not parse resolves to the undetermined locale, whose tag is und; the
            // warning is printed, but that locale is still returned.
            if (locale.toLanguageTag() == "und") {
                System.err.println(
                    "The language tag $value is not well-formed. Locale is resolved to Undetermined." +
                        " Note that underscore '_'" +
                        " is not a valid subtag delimiter and must be replaced with '-'."
                )
            }
            LocaleValue(locale)
        }

        28 -> (value as List<*>).let {
            val string = it[0] as String
            val paramsValue = it[1]
            val params = if (paramsValue != false && paramsValue != null)
                (Converters.quadValuesConverter.restore as (Any) -> Any?)(paramsValue) as QuadValues
            else null
            NamedUrlAnnotation(string, params)
        }

        else -> (value as List<*>).let {
            val flags = (Converters.textFlagConverter.restore(it[0]!!) as TextFlagValue).value
            val mode = (Converters.trimModeConverter.restore(it[1]!!) as TrimModeValue).value
            val lineBreak = (Converters.lineBreakConverter.restore(it[2]!!) as LineBreakValue).value
            TextStyleValue(flags, mode, lineBreak)
        }
    }
}
